/*
 * Enum linking three kit names to the shared template inventories in Inventorys. getContents reads
 * the template's current items, so it reflects whatever load() has put there.
 */
package de.galrolia.mf.kits;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public enum KitNames {
	
	STARTER("STARTER", Inventorys.Starter) , BABAR("BABAR", Inventorys.Babar), BOW("BOW", Inventorys.Bow);

	String name;
	Inventory inventory;

	private KitNames(String name, Inventory inventory) {
		this.name = name;
		this.inventory = inventory;
	}
	
	public ItemStack[] getContents() {
		return inventory.getContents();
	}
	
	public String getName() {
		return name;
	}
	
}
