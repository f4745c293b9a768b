/*
 * Runs the player lifecycle around a match through shared state on Minefighter.main. Lobby joiners
 * get an item and a team slot and may start the lobby countdown. Logins outside the lobby or past
 * the player cap are refused. Quits strip the player from the alive and team lists before
 * winndetection decides whether the match is over. The Gamestate on Minefighter.main picks every
 * branch, and the server-list MOTD mirrors it.
 */
package de.galrolia.mf.listener;

import de.galrolia.mf.api.SQL_Utils;
import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OnlineListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Every %player in the join text from MessageStrings is replaced by the joining name.
		String message = Minefighter.ms.join;
		message = message.replace("%player", p.getName());
		e.setJoinMessage(message);
		
		Minefighter.main.utils.clearPlayer(p);
		
			// Until setup is done, joiners are only sent to the world spawn with a hint, and no
			// team or alive entry is made.
			if(Minefighter.main.isconfigured) {
				if(Minefighter.main.state == Gamestate.LOBBY) {
										
					ItemStack i = new ItemStack(Material.BED);
					ItemMeta im = i.getItemMeta();
					im.setDisplayName("Teams");
					i.setItemMeta(im);
						
					ItemStack i_kit = new ItemStack(Material.CHEST);
					ItemMeta im_kit = i_kit.getItemMeta();
					im_kit.setDisplayName("Kits");
					i_kit.setItemMeta(im_kit);
					
					p.getInventory().addItem(new ItemStack(i));
					p.updateInventory();
					// Every lobby joiner counts toward alive, which onLogin compares against max
					// to refuse later logins.
					Minefighter.main.alive.add(p);
					
					// Teams fill in the order blue, green, red, yellow, each up to ppt players, so
					// with ppt 3 the seventh joiner lands in red. If all four are full the player
					// gets no team but stays in alive.
					if(Minefighter.main.blue.size() < Minefighter.main.ppt) {
						Minefighter.main.blue.add(p);
						p.sendMessage(Minefighter.ms.team_blau);
						
					} else {
						if(Minefighter.main.green.size() < Minefighter.main.ppt) {
							Minefighter.main.green.add(p);
							p.sendMessage(Minefighter.ms.team_green);
							
							} else {
								if(Minefighter.main.red.size() < Minefighter.main.ppt) {
									Minefighter.main.red.add(p);
									p.sendMessage(Minefighter.ms.team_red);
									
									} else {
										if(Minefighter.main.yellow.size() < Minefighter.main.ppt) {
											Minefighter.main.yellow.add(p);
											p.sendMessage(Minefighter.ms.team_yellow);
											
			
									}
									
								}
								
						}
						
					}
					
					p.teleport(Minefighter.main.lm.getLocation("lobby"));
					
					// With the default ppt of 3, min is 6, so the lobby countdown is asked to
					// start from the sixth online player on, and again on every later join.
					if(Bukkit.getOnlinePlayers().size() >= Minefighter.main.min) {
						Minefighter.main.cd.startLobbyCD();
						
					}
					
				} else {
					p.kickPlayer(Minefighter.ms.kick_start);
					
				}
				
			} else {
				p.teleport(p.getWorld().getSpawnLocation());
				p.sendMessage("§2Minefighter §b» Du musst das Spiel mit /setup einstellen");
				
			}
				
	}
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			e.setCancelled(true);
			
		}
		
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		// KICK_FULL is used for both refusals; only the message tells them apart.
		if(Minefighter.main.state != Gamestate.LOBBY) {
			e.disallow(PlayerLoginEvent.Result.KICK_FULL, Minefighter.ms.kick_start);
			return;
		}
		// Once alive holds max entries (12 with ppt 3), further logins are refused.
		if(Minefighter.main.alive.size() >= Minefighter.main.max) {
			e.disallow(PlayerLoginEvent.Result.KICK_FULL, Minefighter.ms.kick_full);
		}
	}
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		e.setMaxPlayers(Minefighter.main.max);
		
		if(Minefighter.main.state == Gamestate.LOBBY) {
			e.setMotd("§2Minefighter §b» Lobby");
			
			} else {
				if(Minefighter.main.state == Gamestate.INGAME) {
					e.setMotd("§2Minefighter §b» Ingame");
					
				} else {
					if(Minefighter.main.state == Gamestate.RESTARTING) {
						e.setMotd("§2Minefighter §b» Restarting");
						
					}
					
				}
				
		}
		
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		// This block only handles the last lobby player leaving; the team and alive removal in the
		// else branch below runs for every lobby quit anyway.
		if(Minefighter.main.state == Gamestate.LOBBY) {
			// The quitting player still counts as online during the quit event, so this means
			// nobody stays; the lobby countdown is then put back to its full length and cancelled.
			if(Bukkit.getOnlinePlayers().size() <= 1) {
				Minefighter.main.blue.remove(p);
				Minefighter.main.green.remove(p);
				Minefighter.main.red.remove(p);
				Minefighter.main.yellow.remove(p);
				
				Minefighter.main.cd.lobby = Minefighter.main.lobby;
				Bukkit.getScheduler().cancelTask(Minefighter.main.cd.lobbycd);
				Minefighter.main.cd.lobbystarted = false;
				
			}
			
		}
		
		// A quitter still in alive mid-match is dropped from every list and killed, so they no
		// longer count for winndetection.
		if(Minefighter.main.state == Gamestate.INGAME) {
			if(Minefighter.main.alive.contains(p)) {
				Minefighter.main.alive.remove(p);
				Minefighter.main.blue.remove(p);
				Minefighter.main.green.remove(p);
				Minefighter.main.red.remove(p);
				Minefighter.main.yellow.remove(p);
				
				p.setHealth(0);
				
			}
			
			// The death is recorded for any in-game quit, alive or already out, whenever MySQL is
			// enabled.
			if(Minefighter.main.mysql_en == true) {
				SQL_Utils.addDeaths(p.getUniqueId().toString(), 1);
				
			}
			
			String message = Minefighter.ms.leave;
			message = message.replace("%player", p.getName());
			e.setQuitMessage(message);
			
		} else {
			// Lobby and restart quits free the player's team slot and alive place for the next
			// login.
			Minefighter.main.alive.remove(p);
			Minefighter.main.blue.remove(p);
			Minefighter.main.green.remove(p);
			Minefighter.main.red.remove(p);
			Minefighter.main.yellow.remove(p);
			
			p.setHealth(0);
			
			String message = Minefighter.ms.leave;
			message = message.replace("%player", p.getName());
			e.setQuitMessage(message);
			
		}
		
		// Runs after the lists are updated so the check sees the reduced teams; it only acts while
		// INGAME.
		Minefighter.main.winndetection();
		
		if(Minefighter.main.state == Gamestate.INGAME) {
			if(Bukkit.getOnlinePlayers().size() < 1) {
				Minefighter.main.cd.startRestartCD();
				
			}
			
		}
		
	}
	
}
