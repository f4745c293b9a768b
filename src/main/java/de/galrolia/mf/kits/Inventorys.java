/*
 * Holds five shared 36-slot inventories that serve as kit templates. They are created when the
 * class is initialised and filled by load(). Every kit puts its main item in slot 0 and one item
 * in slot 8. load() must run before any kit contents are read, or the templates are still empty.
 */
package de.galrolia.mf.kits;

import de.galrolia.mf.api.LobbyAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Inventorys {
	
	/**
	 * These are static fields, so every caller shares the same inventory objects, and KitNames
	 * captures these same references.
	 */
	public static Inventory Starter = Bukkit.createInventory(null, 36);
	public static Inventory Techniker = Bukkit.createInventory(null, 36);
	public static Inventory Sprengmeister = Bukkit.createInventory(null, 36);
	public static Inventory Babar = Bukkit.createInventory(null, 36);
	public static Inventory Bow = Bukkit.createInventory(null, 36);
	
	
	/**
	 * Only sets slots and never clears them, so a second call writes the same items into the same
	 * slots again.
	 */
	public static void load() {

		
	/*Starter*/	Starter.setItem(0, new ItemStack(Material.STONE_PICKAXE));
				Starter.setItem(1, LobbyAPI.createItem(Material.APPLE, null, null, 9, 0));
				Starter.setItem(8, new ItemStack(Material.WORKBENCH));
		/*Techniker*/
				Techniker.setItem(0, LobbyAPI.createItem(Material.REDSTONE_TORCH_ON, null, null, 1, 0));
				Techniker.setItem(1, LobbyAPI.createItem(Material.REDSTONE, null, null, 34, 0));
				Techniker.setItem(2, LobbyAPI.createItem(Material.TNT, null, null, 5, 0));
				Techniker.setItem(8, new ItemStack(Material.WORKBENCH));

		/*Sprengmeister*/
				Sprengmeister.setItem(0, LobbyAPI.createItem(Material.FLINT_AND_STEEL, null, null, 1, 0));
				Sprengmeister.setItem(1, LobbyAPI.createItem(Material.REDSTONE, null, null, 6, 0));
				Sprengmeister.setItem(2, LobbyAPI.createItem(Material.TNT, null, null, 16, 0));
				Sprengmeister.setItem(8, new ItemStack(Material.WORKBENCH));

		/*Babar*/
				Babar.setItem(0, new ItemStack(Material.STONE_SWORD));
				Babar.setItem(8, new ItemStack(Material.GOLDEN_APPLE));
				
				
	/*Bogenschütze*/
				Bow.setItem(0, new ItemStack(Material.BOW));
				Bow.setItem(8, new ItemStack(Material.ARROW, 64));
		
	}
}
