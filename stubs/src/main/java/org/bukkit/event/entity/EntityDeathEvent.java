// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Cancellable here, unlike Bukkit's EntityDeathEvent.
 */
public class EntityDeathEvent extends Event {

	private final Entity entity;
	private final List<ItemStack> drops;
	public int exp;

	public EntityDeathEvent(Entity entity, List<ItemStack> drops, int exp) {
		this.entity = entity;
		this.drops = drops;
		this.exp = exp;
	}

	public Entity getEntity() {
		return entity;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public void setDroppedExp(int exp) {
		this.exp = exp;
	}
}
