/*
 * Handles deaths and respawns during a round. On a death it records SQL stats, removes the player
 * from alive and from all four teams, broadcasts a kill or death message, and calls winndetection.
 * It then hides the dead player from those still alive and forces a respawn. Respawned players are
 * cleared and set flying. Two further handlers strip drops outside the lobby state.
 */
package de.galrolia.mf.listener;

import de.galrolia.mf.api.Coin_Utils;
import de.galrolia.mf.api.SQL_Utils;
import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class DeathListener implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {


		Player p = e.getEntity();
		Player killer = p.getKiller();

		if(Minefighter.main.state == Gamestate.INGAME) {
			if(Minefighter.main.mysql_en == true) {
		SQL_Utils.addDeaths(p.getUniqueId().toString(), 1);
			}
		}
		
		Minefighter.main.alive.remove(p);
		
		
		
		e.setDeathMessage(null);
		// An entry in lastdm selects the kill branch. The kill and 20 coins are credited to
		// getKiller(), while the %killer name in the message comes from the lastdm entry.
		if(Minefighter.main.lastdm.containsKey(p)) {
			
			
			if(Minefighter.main.mysql_en == true) {
				SQL_Utils.addKills(killer.getUniqueId().toString(), 1);
				Coin_Utils.addCoins(killer.getUniqueId().toString(), 20);
			}
			
			
			// The team check runs once per recipient, so each online player gets one message
			// chosen by the victim's team, and a victim in no team produces none here.
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(Minefighter.main.blue.contains(p)) {
					
					String message = Minefighter.ms.death_blue;
					message = message.replace("%killed", p.getName());
					message = message.replace("%killer", Minefighter.main.lastdm.get(p).getName());
					all.sendMessage(message);
						
					
				}else {
					if(Minefighter.main.green.contains(p)) {
						
						String message = Minefighter.ms.death_green;
						message = message.replace("%killed", p.getName());
						message = message.replace("%killer", Minefighter.main.lastdm.get(p).getName());
						all.sendMessage(message);
						
						
					}else {
						if(Minefighter.main.red.contains(p)) {
							
							String message = Minefighter.ms.death_red;
							message = message.replace("%killed", p.getName());
							message = message.replace("%killer", Minefighter.main.lastdm.get(p).getName());
							all.sendMessage(message);
							
							
						}else {
							if(Minefighter.main.yellow.contains(p)) {
								
								String message = Minefighter.ms.death_yellow;
								message = message.replace("%killed", p.getName());
								message = message.replace("%killer", Minefighter.main.lastdm.get(p).getName());
								all.sendMessage(message);
								
							}
						}
					}
				}
			}
			// Leave the teams only after every player got the death message
			Minefighter.main.blue.remove(p);
			Minefighter.main.green.remove(p);
			Minefighter.main.red.remove(p);
			Minefighter.main.yellow.remove(p);
			// winndetection runs only after the victim has left alive and every team list, so it
			// sees the reduced counts.
			Minefighter.main.winndetection();
		}else {
			Minefighter.main.blue.remove(p);
			Minefighter.main.green.remove(p);
			Minefighter.main.red.remove(p);
			Minefighter.main.yellow.remove(p);
			String message = Minefighter.ms.death_noreason;
			message = message.replace("%player", p.getName());
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.sendMessage(message);
			}
			Minefighter.main.winndetection();
		}
				// This runs after alive has lost the victim, so the dead player is hidden from
				// everyone still alive.
				for(Player alive : Minefighter.main.alive) {
			 		alive.hidePlayer(p);
			 
		}	p.spigot().respawn();
		}
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
			
			// Both branches clear the player and enable flight. Only when isend is false does the
			// player also get the hint to sneak to open the teleporter.
			if(Minefighter.main.isend) {
				
				Minefighter.main.utils.clearPlayer(p);
				p.setAllowFlight(true);
				p.setFlying(true);
				p.updateInventory();
				
			}else {	
					Minefighter.main.utils.clearPlayer(p);
					p.setAllowFlight(true);
					p.setFlying(true);
					p.sendMessage("§2Minefighter §b» Um den Teleporter zu öffnen sneake kurz");
					p.updateInventory();

	}	
}
	/**
	 * Outside the lobby state, it empties the inventory and clears drops, experience and the death
	 * message, so the dead player leaves nothing behind.
	 */
	@EventHandler
	public void onDeathLobby(PlayerDeathEvent e) {
		Player p = e.getEntity();
			if(Minefighter.main.state != Gamestate.LOBBY) {
				
					p.getInventory().clear();
					p.setHealth(20);
					e.getDrops().clear();
					e.setDroppedExp(0);
					e.setDeathMessage(null);
					
		}
	}
	/**
	 * Covers every entity death, not only player deaths, and clears drops whenever the state is
	 * not LOBBY.
	 */
	@EventHandler
	public void forceDelete(EntityDeathEvent event) {
		if(Minefighter.main.state != Gamestate.LOBBY) {
		    event.getDrops().clear();
		}else {
		    return;
		  }
	  }
}
