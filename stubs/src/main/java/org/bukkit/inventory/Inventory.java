// Stand-in for the Bukkit API: numbered slots under a title.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Each item goes into the first free slot; what does not fit is lost. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = item;
					break;
				}
			}
		}
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	/** What a slot shows, or null for an empty slot or a filler pane. */
	public String describe(int slot) {
		ItemStack item = items[slot];
		if (item == null || item.getType() == Material.STAINED_GLASS_PANE) {
			return null;
		}
		String name = item.getItemMeta().getDisplayName();
		return item.getType() + " x" + item.getAmount() + (name == null ? "" : " " + name);
	}
}
