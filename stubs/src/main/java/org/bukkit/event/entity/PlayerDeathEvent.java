// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {

	public String message;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int exp) {
		super(player, drops, exp);
		// Bukkit's default message varies with the death cause.
		message = player.getName() + " died";
	}

	public Player getEntity() {
		return (Player) super.getEntity();
	}

	public void setDeathMessage(String message) {
		this.message = message;
	}
}
