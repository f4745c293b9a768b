// Stand-in for the Bukkit API: the base of a plugin, named and given its commands by plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	public String name;
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public String getName() {
		return name;
	}

	/** null for a command that plugin.yml lacks. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
