// Stand-in for the Bukkit API: a scoreboard team's prefix and members.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private String prefix = "";
	public final Set<String> entries = new HashSet<String>();

	public void addPlayer(Player player) {
		entries.add(player.getName());
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
