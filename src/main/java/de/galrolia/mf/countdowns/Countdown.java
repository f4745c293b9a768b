/*
 * Runs three repeating scheduler tasks, one run per second, that drive a match: a lobby countdown,
 * an in-game timer and a restart countdown. Each task decrements its own counter, which is seeded
 * from the plugin's settings when the object is built. When the lobby counter reaches zero, the
 * game starts if enough players are online; otherwise the restart countdown begins. When the
 * in-game timer hits zero, the restart countdown also begins. The restart countdown sends everyone
 * to the fallback server over BungeeCord and shuts the server down.
 */
package de.galrolia.mf.countdowns;

import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Countdown {

	/**
	 * These flags stop startLobbyCD and startRestartCD from scheduling a second task, and nothing
	 * here resets them.
	 */
	public boolean lobbystarted = false;
	public boolean restartstarted = false;
	
	/**
	 * These are scheduler task ids, kept so each task can cancel itself.
	 */
	public int lobbycd;
	int gamecd;
	int restartcd;
	
	/**
	 * These counters are in seconds. They are read from Minefighter.main once, at construction,
	 * and other classes such as the start command change lobby directly.
	 */
	public int lobby = Minefighter.main.lobby;
	public int restart = Minefighter.main.restart;
	public int ingame = Minefighter.main.ingame;
	
	public void startLobbyCD(){
		if(!lobbystarted){
			lobbystarted = true;
			lobbycd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Minefighter.main, new Runnable() {
				
				public void run() {
					if(lobby >= 1){
						if(lobby <= 60){
							for(Player all : Bukkit.getOnlinePlayers()){
								all.setLevel(lobby);
							}		
							// Levels are shown from 60 down. The chat message goes out at 30, at
							// 15, and then every second from 10 to 1.
							if(lobby == 30 || lobby == 15 || lobby <= 10){
								for(Player all : Bukkit.getOnlinePlayers()){
									all.sendMessage("§2Minefighter §b» Das Spiel starte in §6" + lobby + "§b Sekunden");
								}
							}
						}
					}else if(lobby == 0){
						// Players are counted only on the zero tick. With too few players, the
						// lobby task stays scheduled and counts into negatives, where no branch
						// acts.
						if(Bukkit.getOnlinePlayers().size() >= Minefighter.main.min){
							for(Player all : Bukkit.getOnlinePlayers()){
								all.setHealth(20);
								all.setFoodLevel(20);
								all.setLevel(0);
								all.setExp(0);
								all.getInventory().clear();
								all.getInventory().setArmorContents(null);
								all.sendMessage(Minefighter.ms.coutdown_end);
							}
							Minefighter.main.lm.MapTeleportBlue();
							Minefighter.main.lm.MapTeleportGreen();
							Minefighter.main.lm.MapTeleportRed();
							Minefighter.main.lm.MapTeleportYellow();
							startGameCd();
							// Cancelling stops later runs, but the decrement below still runs for
							// this one.
							Bukkit.getScheduler().cancelTask(lobbycd);
						}else{
							startRestartCD();
						}
					}
					lobby--;
				}
			}, 0, 20);
		}
	}

	public void startRestartCD(){
		// The state is set on every call, even when the restart task is already running.
		Minefighter.main.state = Gamestate.RESTARTING;
		if(!restartstarted){
			restartstarted = true;
			restartcd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Minefighter.main, new Runnable() {
				
				public void run() {
					if(restart >= 1){
						// Because && binds tighter than ||, the last clause means 1 to 5. Starting
						// from 30, messages go out at 30, 25, 20, 15, and 5 down to 1.
						if(restart == 30 || restart == 25 ||restart == 20 || restart == 15 || restart <= 5 && restart >= 1){
							for(Player all : Bukkit.getOnlinePlayers()){
								all.sendMessage("§2Minefighter §b» Der Server starten in§6 " + restart + "§b Sekunden neu");
							}
						}
					}else if(restart == 0){
						
						// Send every player to the fallback server via BungeeCord
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						// The payload is the BungeeCord plugin-message pair: the subchannel
						// Connect, followed by the target server name.
						DataOutputStream out = new DataOutputStream(b);
						
						try {
							out.writeUTF("Connect");
							out.writeUTF(Minefighter.main.fallback);
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						for(Player all : Bukkit.getOnlinePlayers()){
							all.sendPluginMessage(Minefighter.main, "BungeeCord", b.toByteArray());
						}
						
						try {
							// This blocks the server thread for one second between sending the
							// messages and shutting down.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						Bukkit.shutdown();						
						Bukkit.getScheduler().cancelTask(restartcd);
					}
					restart--;
				}
			}, 0, 20);
		}
	}
	
	public void startGameCd(){
		Minefighter.main.state = Gamestate.INGAME;
		// The game task is never cancelled. When ingame is exactly 0 it calls startRestartCD once,
		// then keeps decrementing past zero.
		gamecd = Bukkit.getScheduler().scheduleSyncRepeatingTask(Minefighter.main, new Runnable() {
			
			public void run() {
				// For example, with ingame at 600, the restart starts on the 601st run, about ten
				// minutes in.
				if(ingame == 0){
					startRestartCD();
				}
				ingame--;
			}
		}, 0, 20);
	}
}
