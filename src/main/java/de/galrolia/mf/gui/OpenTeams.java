/*
 * Opens a three-row team-spawn menu. Every slot gets a filler pane, then slots 10, 12, 14 and 16
 * in the middle row hold wool items for blue, green, red and yellow, and the last slot, 26, holds
 * a close button.
 */
package de.galrolia.mf.gui;

import de.galrolia.mf.api.LobbyAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class OpenTeams {
	public static void openTeams(Player p) {
		
		Inventory inv = Bukkit.createInventory(null, 27, "Minefighter - Teams");
		
		for(int i = 0; i != 27; i++) {
			inv.setItem(i, LobbyAPI.createItem(Material.STAINED_GLASS_PANE, " ", null, 1, 15));
		}
		// The last argument for each colour (11, 13, 14, 4) matches the value used for the same
		// team in the team chooser menu.
		inv.setItem(10, LobbyAPI.createItem(Material.WOOL, "§7Blau", "§eSetzt den Blauen Spawnpoint", 1, 11));
		inv.setItem(12, LobbyAPI.createItem(Material.WOOL, "§7Grün", "§eSetzt den Grünen Spawnpoint", 1, 13));
		inv.setItem(14, LobbyAPI.createItem(Material.WOOL, "§7Rot", "§eSetzt den Roten Spawnpoint", 1, 14));
		inv.setItem(16, LobbyAPI.createItem(Material.WOOL, "§7Gelb", "§eSetzt den Gelben Spawnpoint", 1, 4));
		inv.setItem(26, LobbyAPI.createItem(Material.FIREBALL, "§7Schließen", "§eSchließt das Team Setup", 1, 0));
		
		
		p.openInventory(inv);
		
	}

}
