// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cancellable here, unlike Bukkit's.
 */
public class PlayerQuitEvent extends PlayerEvent {

	public String message;

	public PlayerQuitEvent(Player player) {
		super(player);
		message = "§e" + player.getName() + " left the game";
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
