// Stand-in for the Bukkit API.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {

	public String motd = "A Minecraft Server";
	/**
	 * Fixed, not the server's maximum.
	 */
	public int maxPlayers = 20;

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
}
