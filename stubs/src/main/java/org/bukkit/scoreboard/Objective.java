// Stand-in for the Bukkit API: one score for each entry, keyed by its text.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	public String displayName;
	public DisplaySlot slot;
	public final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}
}
