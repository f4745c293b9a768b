/*
 * Handles clicks in the team window, cancelling each, and stores the clicker's current position as
 * the spawn of blue, green, red or yellow, depending on the colored button clicked. The close
 * button returns to the setup window instead of closing.
 */
package de.galrolia.mf.events;

import de.galrolia.mf.gui.OpenSetup;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OnTeamClick implements Listener{

	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("Minefighter - Teams")){
			// Cancelling comes before the empty-slot check, so even a click on nothing moves
			// nothing.
			e.setCancelled(true);
			// An empty slot or a click outside the window has no button.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null){
				return;
			}
			// The keys passed here (blue, green, red, yellow) match the prefixes that the setup
			// check and the save command read .world from, so renaming one breaks that link.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Blau")){
				Minefighter.main.lm.setLocation("blue", p.getLocation());
				p.sendMessage("§2Minefighter §b» Du hast erfolgreich den Spawn für Team Blau gesetzt");		
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Grün")){
				Minefighter.main.lm.setLocation("green", p.getLocation());
				p.sendMessage("§2Minefighter §b» Du hast erfolgreich den Spawn für Team Grün gesetzt");	
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Rot")){
				Minefighter.main.lm.setLocation("red", p.getLocation());
				p.sendMessage("§2Minefighter §b» Du hast erfolgreich den Spawn für Team Rot gesetzt");	
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Gelb")){
				Minefighter.main.lm.setLocation("yellow", p.getLocation());
				p.sendMessage("§2Minefighter §b» Du hast erfolgreich den Spawn für Team Gelb gesetzt");	
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Schließen")){
				OpenSetup.openMenü(p);
			}else{
				return;
			}
		}
	}
}
