package de.galrolia.mf.api;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbyAPI {
	
	/**
	 * An item of that material, amount and data value. Name and the one-line lore are set only
	 * where they are not null.
	 */
	public static ItemStack createItem(Material material, String name, String lore, int amount, int data) {
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		if(name != null) {
			meta.setDisplayName(name);
		}
		if(lore != null) {
			meta.setLore(Arrays.asList(lore));
		}
		item.setItemMeta(meta);
		return item;
		
	}

}
