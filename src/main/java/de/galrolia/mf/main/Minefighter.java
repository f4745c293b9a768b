/*
 * Plugin entry point and holder of shared match state. onEnable builds the player lists, managers,
 * tab-list teams, listeners and commands, and stores the instance in the static main that every
 * listener reads. Listeners move players between the alive list and the four team lists.
 * winndetection, called after quits, ends a match once no contest remains, clearing everyone and
 * starting the restart countdown. ppt sets the limits in min and max, which are recomputed after
 * the managers have run, and the player scoreboard is refreshed on join, sneak and move.
 */
package de.galrolia.mf.main;

import de.galrolia.mf.api.Coin_Utils;
import de.galrolia.mf.api.MySQL;
import de.galrolia.mf.api.SQL_Utils;
import de.galrolia.mf.cmds.Cmd_build;
import de.galrolia.mf.cmds.Cmd_coins;
import de.galrolia.mf.cmds.Cmd_save;
import de.galrolia.mf.cmds.Cmd_setup;
import de.galrolia.mf.cmds.Cmd_start;
import de.galrolia.mf.countdowns.Countdown;
import de.galrolia.mf.events.OnChooseClick;
import de.galrolia.mf.events.OnNaviClick;
import de.galrolia.mf.events.OnSearchPlayer;
import de.galrolia.mf.events.OnSetupClick;
import de.galrolia.mf.events.OnTeamClick;
import de.galrolia.mf.kits.Inventorys;
import de.galrolia.mf.listener.ChatListener;
import de.galrolia.mf.listener.DeathListener;
import de.galrolia.mf.listener.OnlineListener;
import de.galrolia.mf.listener.StuffListener;
import de.galrolia.mf.manager.FileManager;
import de.galrolia.mf.manager.LocationManager;
import de.galrolia.mf.manager.MessageManager;
import de.galrolia.mf.manager.MySQLManager;
import de.galrolia.mf.manager.ScoreboardManager;
import de.galrolia.mf.manager.StatsManager;
import de.galrolia.mf.mysql.Events;
import de.galrolia.mf.scoreboard.MinefighterScoreboard;
import de.galrolia.mf.scoreboard.Tablist;
import de.galrolia.mf.strings.MessageStrings;
import de.galrolia.mf.strings.ScoreboardStrings;
import de.galrolia.mf.strings.StatStrings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Minefighter extends JavaPlugin implements Listener{
	
	/**
	 * Set first thing in onEnable; static fields and listeners reach all state through it, so
	 * nothing may read it before enabling.
	 */
	public static Minefighter main;
	
	public Gamestate state;
	
	/**
	 * alive holds the players taking part; blue, green, red and yellow hold team members and are
	 * filled by OnlineListener.onJoin.
	 */
	public ArrayList<Player> alive;
	public ArrayList<Player> blue;
	public ArrayList<Player> green;
	public ArrayList<Player> red;
	public ArrayList<Player> yellow;
	/**
	 * Names of players exempt from StuffListener's protections outside a match.
	 */
	public List<String> buildon = new ArrayList<String>();
	
	public FileManager fm;
	public LocationManager lm;
	public Countdown cd;
	public Utils utils;
	
	public static MessageStrings ms;
	public static MessageManager mm;
	
	public static ScoreboardManager sm;
	public static ScoreboardStrings ss;
	
	public static MySQLManager mym;
	
	public static Inventorys invkits;
	
	public static StatsManager statsm;
	public static StatStrings statstrings;
	
	/**
	 * Cap for each team list during lobby joins; min and max derive from it, giving 6 and 12 with
	 * the default of 3.
	 */
	public int ppt = 3;
	public int min = ppt*2;
	public int max = ppt*4;
	
	public int boarder = 50;
	
	/**
	 * Starting value copied back into cd.lobby when the last lobby player leaves.
	 */
	public int lobby = 60;
	public int ingame = 1800;
	public int restart = 30;
	
	/**
	 * OnlineListener.onJoin assigns teams only while this is true; otherwise joiners are told to
	 * run /setup.
	 */
	public boolean isconfigured = false;
	public boolean isend = false;
	/**
	 * Gates the stats and coin commands, the database connection and every win, death and coin
	 * write.
	 */
	public boolean mysql_en = false;
	
	public String atall = "@all";
	public String allprefix = "§7[§6Global§7] ";
	public String mapname = "YourMapName";
	public String serverip = "spigotmc.org";
	
	/**
	 * Maps each victim to the last player who damaged them; filled by StuffListener.onEnt.
	 */
	public HashMap<Player, Player> lastdm = new HashMap<Player, Player>();
	
	public Scoreboard sb;
	public Tablist tabscore;
	
	public static MySQL mysql;
	
	/**
	 * Connection settings passed to MySQL in ConnectMySQL.
	 */
	public String hostname = "localhost";
	public String password = "password";
	public String database = "database-name";
	public String username = "root";
	
	public String fallback = "lobby";
	
	public void onEnable() {
		
		main = this;
		// Lobby is the starting phase, so logins are accepted right after enabling.
		state = Gamestate.LOBBY;
		alive = new ArrayList<Player>();
		blue = new ArrayList<Player>();
		green = new ArrayList<Player>();
		red = new ArrayList<Player>();
		yellow = new ArrayList<Player>();
		// lastdm is replaced here too, so each enable starts with an empty map.
		lastdm = new HashMap<Player, Player>();
		fm = new FileManager();
		lm = new LocationManager();
		cd = new Countdown();
		utils = new Utils();
		tabscore = new Tablist();
		invkits = new Inventorys();
		ms = new MessageStrings();
		mm = new MessageManager();
		sm = new ScoreboardManager();
		ss = new ScoreboardStrings();
		mym = new MySQLManager();
		statsm = new StatsManager();
		statstrings = new StatStrings();
		
		// The tab-list teams that Tablist.setPrefix reads, in the team colours of
		// ScoreboardStrings.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		sb.registerNewTeam("00000Blue").setPrefix("§9");
		sb.registerNewTeam("00001Green").setPrefix("§a");
		sb.registerNewTeam("00002Red").setPrefix("§c");
		sb.registerNewTeam("00003Yellow").setPrefix("§e");
		
		fm.saveCfg();
		lm.saveCfg();
		mm.saveCfg();
		sm.saveCfg();
		statsm.saveCfg();
		mym.saveCfg();
		
		fm.register();
		mm.register();
		sm.register();
		statsm.register();
		mym.register();

		Inventorys.load();
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new OnlineListener(), this);
		pm.registerEvents(new StuffListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new OnSearchPlayer(), this);
		pm.registerEvents(new OnSetupClick(), this);
		pm.registerEvents(new OnTeamClick(), this);
		pm.registerEvents(new OnChooseClick(), this);
		pm.registerEvents(new OnNaviClick(), this);
		pm.registerEvents(new Events(), this);
		pm.registerEvents(this, this);
		
		getCommand("setup").setExecutor(new Cmd_setup());
		getCommand("start").setExecutor(new Cmd_start());
		getCommand("build").setExecutor(new Cmd_build());
		getCommand("save").setExecutor(new Cmd_save());
		
		// mysql_en is read only after the managers above have run; with its default of false, the
		// stats and coin commands get no executor and no connection is opened.
		if(mysql_en == true) {
			getCommand("stats").setExecutor(new Events());
			getCommand("coins").setExecutor(new Cmd_coins());
			getCommand("coin").setExecutor(new Cmd_coins());
			getCommand("money").setExecutor(new Cmd_coins());
			
		}
		
		if(mysql_en == true) {
			ConnectMySQL();
			
		}
		
		Bukkit.getConsoleSender().sendMessage("§b» Minefighter loaded");
		Bukkit.getConsoleSender().sendMessage("§b» Minefighter coded by ExampleDev");
		
		// Registers the BungeeCord outgoing channel so plugin messages can be sent through a
		// proxy.
		Bukkit.getMessenger().registerOutgoingPluginChannel(main, "BungeeCord");
		
		Metrics metrics;
		
		// A metrics failure is only printed, and enabling continues.
		try {
			metrics = new Metrics(this);
			metrics.start();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		
		// Turns off auto-save for the world named under blue.world, only when that key is set.
		if(main.lm.cfg.getString("blue.world") != null) {
			Bukkit.getWorld(main.lm.cfg.getString("blue.world")).setAutoSave(false);
			
		}
		
		// Recomputed so min and max follow whatever ppt holds after the managers above have run,
		// not only the declared default.
		min = ppt*2;
		max = ppt*4;
		
	}

	
	/**
	 * Opens the connection and creates the Stats and Coins tables if they are absent. Keys are
	 * UUID strings, matching the getUniqueId().toString() values passed to SQL_Utils and
	 * Coin_Utils.
	 */
	public void ConnectMySQL() {
		mysql = new MySQL(hostname, database, username, password);
		mysql.update("CREATE TABLE IF NOT EXISTS Stats(UUID varchar(64), KILLS int, DEATHS int, WINS int, COINS int);");
		mysql.update("CREATE TABLE IF NOT EXISTS Coins(UUID varchar(64), COINS int);");
	}

	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		MinefighterScoreboard.sendScoreboard(e.getPlayer());
		
		// Build mode never carries over a reconnect.
		buildon.remove(e.getPlayer().getName());
		
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e) {
		MinefighterScoreboard.updateScoreboard(e.getPlayer());
		
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		// The scoreboard is refreshed on every move event as well as on sneaking.
		MinefighterScoreboard.updateScoreboard(e.getPlayer());
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		buildon.remove(p.getName());
		
	}
	
	/**
	 * Ends a match when the team lists leave no contest. A team wins when it has 1 to 3 players
	 * and the other three are empty: blue 2 with red, green and yellow at 0 gives a blue win,
	 * while blue 1 and red 1 returns without ending. If every team is empty the match ends with no
	 * winner, and with nobody online only the restart countdown starts.
	 */
	public void winndetection() {
		
		if(state == Gamestate.INGAME) {
			if(Bukkit.getOnlinePlayers().size() >= 1) {
				if(blue.size() <= 3 && blue.size() >= 1 && red.size() == 0 && green.size() == 0 && yellow.size() == 0) {
					// Keep the winners before the team lists are cleared below
					ArrayList<Player> winners = new ArrayList<Player>(blue);
					for(Player all : Bukkit.getOnlinePlayers()) {
						// Set inside the loop, which runs at least once here because someone is
						// online.
						isend = true;
						
						main.utils.clearPlayer(all);
						all.setAllowFlight(false);
						all.setFlying(false);
						all.updateInventory();
						all.sendMessage(ms.blue_won);
						
						main.blue.remove(all);
						main.green.remove(all);
						main.red.remove(all);
						main.yellow.remove(all);
						
						all.showPlayer(all);
						
					}
					
					// Each winner gets one win and 100 coins, but only when MySQL is enabled.
					for(Player all_won : winners) {
						if(main.mysql_en == true) {
							SQL_Utils.addWins(all_won.getUniqueId().toString(), 1);
							Coin_Utils.addCoins(all_won.getUniqueId().toString(), 100);
							
						}
						
					}
					
					// The return keeps the later team checks from running on the now emptied
					// lists.
					cd.startRestartCD();
					return;
					
				}
				
				if(red.size() <= 3 && red.size() >= 1 && blue.size() == 0 && green.size() == 0 && yellow.size() == 0) {
					ArrayList<Player> winners = new ArrayList<Player>(red);
					for(Player all : Bukkit.getOnlinePlayers()) {
						isend = true;
						
						main.utils.clearPlayer(all);
						all.setAllowFlight(false);
						all.setFlying(false);
						all.updateInventory();
						all.sendMessage(ms.red_won);
						
						main.blue.remove(all);
						main.green.remove(all);
						main.red.remove(all);
						main.yellow.remove(all);
						
						all.showPlayer(all);
						
					}
					
					for(Player all_won : winners) {
						if(main.mysql_en == true) {
							SQL_Utils.addWins(all_won.getUniqueId().toString(), 1);
							Coin_Utils.addCoins(all_won.getUniqueId().toString(), 100);
							
						}
						
					}
					
					cd.startRestartCD();
					return;
					
				}
				
				if(green.size() <= 3 && green.size() >= 1 && blue.size() == 0 && red.size() == 0 && yellow.size() == 0) {
					ArrayList<Player> winners = new ArrayList<Player>(green);
					for(Player all : Bukkit.getOnlinePlayers()) {
						isend = true;
						
						main.utils.clearPlayer(all);
						all.setAllowFlight(false);
						all.setFlying(false);
						all.updateInventory();
						all.sendMessage(ms.green_won);
						
						main.blue.remove(all);
						main.green.remove(all);
						main.red.remove(all);
						main.yellow.remove(all);
						
						all.showPlayer(all);
						
					}
					
					for(Player all_won : winners) {
						if(main.mysql_en == true) {
							SQL_Utils.addWins(all_won.getUniqueId().toString(), 1);
							Coin_Utils.addCoins(all_won.getUniqueId().toString(), 100);
							
						}
						
					}
					
					cd.startRestartCD();
					return;
					
				}
				
				if(yellow.size() <= 3 && yellow.size() >= 1 && blue.size() == 0 && red.size() == 0 && green.size() == 0) {
					ArrayList<Player> winners = new ArrayList<Player>(yellow);
					for(Player all : Bukkit.getOnlinePlayers()) {
						isend = true;
						
						main.utils.clearPlayer(all);
						all.setAllowFlight(false);
						all.setFlying(false);
						all.updateInventory();
						all.sendMessage(ms.yellow_won);
						
						main.blue.remove(all);
						main.green.remove(all);
						main.red.remove(all);
						main.yellow.remove(all);
						
						all.showPlayer(all);
						
					}
					
					for(Player all_won : winners) {
						if(main.mysql_en == true) {
							SQL_Utils.addWins(all_won.getUniqueId().toString(), 1);
							Coin_Utils.addCoins(all_won.getUniqueId().toString(), 100);
							
						}
						
					}
					
					cd.startRestartCD();
					return;
					
				}
				
				// While two or more teams still have players the game goes on; the no-winner ending
				// below is for when every team is empty.
				if(blue.size() + green.size() + red.size() + yellow.size() >= 1) {
					return;
				}
				
				// No team has players, so everyone is reset without a win message or rewards.
				for(Player all : Bukkit.getOnlinePlayers()) {
					isend = true;
					
					main.utils.clearPlayer(all);
					all.setAllowFlight(false);
					all.setFlying(false);
					all.updateInventory();
					
					main.blue.remove(all);
					main.green.remove(all);
					main.red.remove(all);
					main.yellow.remove(all);
					
					all.showPlayer(all);
					
				}
				
				cd.startRestartCD();
				return;
				
			} else {
				// Nobody is online, so this loop body never runs and only the restart countdown
				// starts.
				for(Player all : Bukkit.getOnlinePlayers()) {
					isend = true;
					
					main.utils.clearPlayer(all);
					all.setAllowFlight(false);
					all.setFlying(false);
					all.updateInventory();
					
					main.blue.remove(all);
					main.green.remove(all);
					main.red.remove(all);
					main.yellow.remove(all);
					
					all.showPlayer(all);
					
				}
				
				cd.startRestartCD();
				
			}
			
		}
		
	}
	
}
