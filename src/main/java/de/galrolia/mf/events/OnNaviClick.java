/*
 * Handles clicks in the player navigator window, cancelling each so no item moves. Clicking an
 * entry teleports the clicker to the player whose name matches the item's display name, provided
 * that player is in the alive collection.
 */
package de.galrolia.mf.events;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OnNaviClick implements Listener{

	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("Spieler - Navigator")){
			e.setCancelled(true);
			// An empty slot or a click outside the window has no item to read a name from.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null){
				return;
			}
			String playerName = e.getCurrentItem().getItemMeta().getDisplayName();
			
			// The display name is used as the exact player name for the lookup, and the window
			// closes whether or not the teleport happens.
			if(Minefighter.main.alive.contains(Bukkit.getPlayer(playerName))){
				p.teleport(Bukkit.getPlayer(playerName));
				p.closeInventory();
			}else{
				p.closeInventory();
			}		
		}else{
			return;
		}	
	}
}
