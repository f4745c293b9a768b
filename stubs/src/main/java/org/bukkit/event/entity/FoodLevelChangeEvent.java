// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

	public final Player entity;
	/**
	 * Final; Bukkit has setFoodLevel.
	 */
	public final int level;

	public FoodLevelChangeEvent(Player entity, int level) {
		this.entity = entity;
		this.level = level;
	}
}
