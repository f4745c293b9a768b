// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/** The data value (a colour) is not kept: nothing here shows it. */
	public ItemStack(Material type, int amount, short data) {
		this(type, amount);
	}

	public ItemStack(ItemStack other) {
		this(other.type, other.amount);
		meta = other.meta;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	/** A copy: it takes effect through setItemMeta. */
	public ItemMeta getItemMeta() {
		ItemMeta copy = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
		}
		return copy;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
