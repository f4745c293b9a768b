/*
 * Opens a three-row setup menu for one player. All 27 slots get a filler pane, then four slots are
 * overwritten with buttons for team spawns, lobby, setup check and closing.
 */
package de.galrolia.mf.gui;

import de.galrolia.mf.api.LobbyAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class OpenSetup {
	public static void openMenü(Player p) {
		
		Inventory inv = Bukkit.createInventory(null, 27, "Minefighter - Setup");
		
		// Filling every slot first leaves no empty gaps, because each later setItem replaces the
		// pane at its index.
		for(int i = 0; i != 27; i++) {
			inv.setItem(i, LobbyAPI.createItem(Material.STAINED_GLASS_PANE, " ", null, 1, 15));
		}
		inv.setItem(11, LobbyAPI.createItem(Material.BED, "§7Teams", "§eSetze die Teamspawns", 1, 0));
		inv.setItem(13, LobbyAPI.createItem(Material.EMERALD, "§7Lobby", "§eSetze die Lobby", 1, 0));	
		inv.setItem(15, LobbyAPI.createItem(Material.FIREWORK, "§7Check", "§eCheckt das Setup", 1, 0));
		inv.setItem(26, LobbyAPI.createItem(Material.FIREBALL, "§7Schließen", "§eSchließt das Minefighter Setup", 1, 0));
		
		
		p.openInventory(inv);
		
	}

}
