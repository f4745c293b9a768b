/*
 * Opens a three-row kit menu for one player. All 27 slots get a filler pane, then slots 0, 2 and 4
 * show the Starter, Techniker and Sprengmeister kits with lore text.
 */
package de.galrolia.mf.kits.gui;

import de.galrolia.mf.api.LobbyAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class kitGUI {

	public static void openKits(Player p) {
		   Inventory inv = Bukkit.createInventory(null, 27, "Minefighter - Kits");
			
			for(int i = 0; i != 27; i++) {
				inv.setItem(i, LobbyAPI.createItem(Material.STAINED_GLASS_PANE, " ", null, 1, 15));
			}
			inv.setItem(0, LobbyAPI.createItem(Material.STONE_PICKAXE, "§6Starter Kit", "§31Stein Spitzhacke \n" + " §31Crafting Table", 1, 0));
			// These lore counts (34 redstone, 5 TNT) repeat the amounts that Inventorys.load gives
			// Techniker, so changing one means changing the other.
			inv.setItem(2, LobbyAPI.createItem(Material.REDSTONE, "§6Techniker", "§31Redstone Fackel \n" + " §334Redstone \n" + " §35TNT \n" + " §31Crafting Table", 1, 0));	
			inv.setItem(4, LobbyAPI.createItem(Material.TNT, "§6Sprengmeister", "§31Feuerzeug \n" + " §36Redstone \n" + " §316TNT \n" + " §31Crafting Table", 1, 0));
			
			
			p.openInventory(inv);
	}
}
