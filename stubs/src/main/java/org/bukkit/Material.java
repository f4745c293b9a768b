// Stand-in for the Bukkit API: the materials the plugin names.
package org.bukkit;

public enum Material {
	APPLE, ARROW, BED, BOW, CHEST, EMERALD, FIREBALL, FIREWORK, FLINT_AND_STEEL, GOLDEN_APPLE, REDSTONE,
	REDSTONE_BLOCK, REDSTONE_TORCH_ON, SKULL_ITEM, STAINED_GLASS_PANE, STONE_PICKAXE, STONE_SWORD, TNT,
	WOOL, WORKBENCH;

	public int getId() {
		return ordinal();
	}
}
