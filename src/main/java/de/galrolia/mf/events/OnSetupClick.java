/*
 * Handles clicks in the setup window, cancelling each, and chooses an action by the clicked item's
 * display name. Teams opens the team spawn window, and Lobby stores the clicker's position as the
 * lobby and marks the plugin configured. Check reports whether the world entries for all four
 * teams exist, and Close shuts the window.
 */
package de.galrolia.mf.events;

import de.galrolia.mf.gui.OpenTeams;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class OnSetupClick implements Listener{
	
	@EventHandler
	public void on(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("Minefighter - Setup")){
			e.setCancelled(true);
			// An empty slot or a click outside the window has no button.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null){
				return;
			}
			// Matching uses contains on the colored name, so any display name that includes this
			// text triggers the branch, and the first match wins.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Teams")){				
				OpenTeams.openTeams(p);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Lobby")){
				Minefighter.main.lm.setLocation("lobby", p.getLocation());
				p.sendMessage("§2Minefighter §b» Du hast erfolgreich die Lobby gesetzt");
				// The flag is written and saved to the config before the in-memory field is reread
				// from it, so the file and the field agree.
				Minefighter.main.fm.cfg.set("Minefighter.isconfigured", true);
				Minefighter.main.fm.saveCfg();
				Minefighter.main.isconfigured = Minefighter.main.fm.cfg.getBoolean("Minefighter.isconfigured");			
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Check")){
				// Only the world key of each team is tested, and any one missing gives the
				// incomplete message.
				if(!(Minefighter.main.lm.cfg.getString("yellow.world") == null) && !(Minefighter.main.lm.cfg.getString("blue.world") == null) && !(Minefighter.main.lm.cfg.getString("green.world") == null) && !(Minefighter.main.lm.cfg.getString("red.world") == null)){
					p.sendMessage("§2Minefighter §b» Du hast das Setup komplett");
				}else{
					p.sendMessage("§2Minefighter §b» Du hast noch nicht alle Spawns gesetzt");
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§7Schließen")){			
				p.closeInventory();
			}else{
				return;
			}
		}
	}
}
