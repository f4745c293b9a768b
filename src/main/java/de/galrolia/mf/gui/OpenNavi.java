/*
 * Opens a navigator menu for one player, with one player-head item for each entry in the alive
 * list, skinned and named after that player.
 */
package de.galrolia.mf.gui;

import de.galrolia.mf.main.Minefighter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class OpenNavi {

	public static void openNavi(Player p) {
		// Rows are the online count divided by nine, plus one: 8 online players give 1 row (9
		// slots), and 9 online players give 2 rows (18 slots).
		int lenght = Bukkit.getOnlinePlayers().size()/9 +1;	
		Inventory inv = Bukkit.createInventory(null, 9 * lenght, "Spieler - Navigator");
		
		for(Player all : Minefighter.main.alive) {

			ItemStack head = new ItemStack(Material.SKULL_ITEM,1,(short) 3);
			SkullMeta skull_meta = (SkullMeta) head.getItemMeta();
			skull_meta.setOwner(all.getName());
			skull_meta.setDisplayName(all.getName());
			head.setItemMeta(skull_meta);
			
			inv.addItem(head);
			
		}
		p.openInventory(inv);
	}
}
