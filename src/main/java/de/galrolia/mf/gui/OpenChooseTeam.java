/*
 * Builds and opens a nine-slot "Teams" menu for one player. Every slot first gets a filler pane,
 * then slots 1, 3, 5 and 7 are overwritten with wool items for blue, green, red and yellow.
 */
package de.galrolia.mf.gui;

import de.galrolia.mf.api.LobbyAPI;
import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class OpenChooseTeam {
	public static void openMenü(Player p) {

		Inventory inv = Bukkit.createInventory(null, 9, "Teams");
		
		for(int i = 0; i != 9; i++) {
			inv.setItem(i, LobbyAPI.createItem(Material.STAINED_GLASS_PANE, " ", null, 1, 15));
		}
		// The team list's current size is passed in the amount position, where the filler passes
		// 1, so each item shows how many players that team has.
		inv.setItem(1, LobbyAPI.createItem(Material.WOOL, "§7Blau", "§eTritt Team Blau bei", Minefighter.main.blue.size(), 11));
		inv.setItem(3, LobbyAPI.createItem(Material.WOOL, "§7Grün", "§eTritt Team Grün bei", Minefighter.main.green.size(), 13));
		inv.setItem(5, LobbyAPI.createItem(Material.WOOL, "§7Rot", "§eTritt Team Rot bei", Minefighter.main.red.size(), 14));
		inv.setItem(7, LobbyAPI.createItem(Material.WOOL, "§7Gelb", "§eTritt Team Gelb bei", Minefighter.main.yellow.size(), 4));
			
		p.openInventory(inv);
		
	}

}
