/*
 * Shields the world and players outside a running match. Block breaking, placing, item pickup and
 * drops are cancelled unless the player's name is in Minefighter.main.buildon, and all damage is
 * cancelled. During INGAME, hits between members of the same team are cancelled, and other
 * player-on-player hits are recorded in lastdm.
 */
package de.galrolia.mf.listener;

import de.galrolia.mf.main.Gamestate;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class StuffListener implements Listener{
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			// buildon holds player names, matched by getName; Minefighter removes a name on join
			// and quit, so the exemption lasts one session.
			if(!(Minefighter.main.buildon.contains(p.getName()))) {
				try {
					e.setCancelled(true);
				} catch(Exception e1) {
					e1.printStackTrace();
				}
			
			}
		
		}
	
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			if(!(Minefighter.main.buildon.contains(p.getName()))) {
				try {
					e.setCancelled(true);
				} catch(Exception e1) {
					e1.printStackTrace();
				}
			
			}
		
		}
			
	}
	
	@EventHandler
	public void onPickUpItem(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			if(!(Minefighter.main.buildon.contains(p.getName()))) {
				try {
					e.setCancelled(true);
				} catch(Exception e1) {
					e1.printStackTrace();
				}
				
			}
			
		}
		
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			if(!(Minefighter.main.buildon.contains(p.getName()))) {
				try {
					e.setCancelled(true);
				} catch(Exception e1) {
					e1.printStackTrace();
				}
				
			}
			
		}
		
		// During a match, drops are also refused for anyone not in alive, whatever buildon says.
		if(!(Minefighter.main.alive.contains(e.getPlayer()))) {
			e.setCancelled(true);
			
		}
		
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			e.setCancelled(true);
			
		} else {
			// Every damage during a match shows the redstone block step effect at the hurt entity.
			e.getEntity().getWorld().playEffect(e.getEntity().getLocation(), Effect.STEP_SOUND,
					Material.REDSTONE_BLOCK.getId());
			
		}
		
	}
	
	@EventHandler
	public void onEnt(EntityDamageByEntityEvent e) {
		
		if(Minefighter.main.state != Gamestate.INGAME) {
			e.setCancelled(true);
			return;
			
		}
		
		if(Minefighter.main.state == Gamestate.INGAME) {
			// A hit is cancelled when victim and damager are in the same team list; the lists hold
			// only players, so hits involving other entities never match here.
			if(Minefighter.main.blue.contains(e.getEntity()) && Minefighter.main.blue.contains(e.getDamager())) {
				e.setCancelled(true);
				
			} else {
				if(Minefighter.main.green.contains(e.getEntity()) && Minefighter.main.green.contains(e.getDamager())) {
					e.setCancelled(true);
					
				} else {
					if(Minefighter.main.red.contains(e.getEntity()) && Minefighter.main.red.contains(e.getDamager())) {
						e.setCancelled(true);
						
					} else {
						if(Minefighter.main.yellow.contains(e.getEntity()) && Minefighter.main.yellow.contains(e.getDamager())) {
							e.setCancelled(true);
						
						} else {
							if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
								// lastdm maps each victim to the last player who hit them,
								// overwriting earlier entries; only direct Player-to-Player hits
								// are stored.
								Minefighter.main.lastdm.put((Player) e.getEntity(), (Player) e.getDamager());
								
							}
							
						}
						
					}
					
				}
				
			}
		
		}
		
	}
	
}
