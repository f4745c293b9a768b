// Stand-in for the plugin-metrics class that plugins bundle; its metrics server is not rebuilt.
package de.galrolia.mf.main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	/** Sends nothing: there is no metrics server here. */
	public boolean start() {
		Bukkit.out.println("Metrics for " + plugin.getName() + " started (stand-in, nothing is sent)");
		return true;
	}
}
