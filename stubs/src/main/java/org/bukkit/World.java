// Stand-in for the Bukkit API: a world with a name and a spawn, and no blocks.
package org.bukkit;

public class World {

	private final String name;
	private boolean autoSave = true;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public void save() {
		Bukkit.out.println("world " + name + " saved, autosave " + (autoSave ? "on" : "off"));
	}

	/** Effects are drawn by the game client; the stand-in has none. */
	public void playEffect(Location location, Effect effect, int data) {
	}
}
