// Stand-in for the Bukkit API: a player's 36 slots and his armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** null takes the armour off. */
	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor == null ? new ItemStack[4] : armor;
	}
}
