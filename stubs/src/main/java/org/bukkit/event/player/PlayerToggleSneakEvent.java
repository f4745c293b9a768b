// Stand-in for the Bukkit API: the stand-in only starts sneaking.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {

	public PlayerToggleSneakEvent(Player player) {
		super(player);
	}

	public boolean isSneaking() {
		return true;
	}
}
