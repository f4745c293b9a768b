// Stand-in for the Bukkit API (no registry serves it): the server's state behind the static calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	public static PrintStream out = System.out;
	public static World world;
	public static Map<String, Player> players = new LinkedHashMap<String, Player>();
	public static PluginManager pluginManager;
	public static BukkitScheduler scheduler;
	public static Messenger messenger;
	public static boolean stopping;
	public static StandInServer server;

	private static final ScoreboardManager scoreboards = new ScoreboardManager();

	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/** Starts a new, empty server state: one world, no players, no tasks. */
	public static void reset(PrintStream output) {
		out = output;
		world = new World("world");
		players.clear();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		messenger = new Messenger();
		stopping = false;
	}

	/**
	 * This stub returns a modifiable copy; Bukkit's own list is a live, unmodifiable view.
	 */
	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public static Player getPlayer(String name) {
		// Only an exact, case-insensitive match is found here; Bukkit's getPlayer also returns the
		// closest player whose name starts with the given text.
		for (Player p : players.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		final UUID id = Player.offlineId(name);
		return new OfflinePlayer() {
			public UUID getUniqueId() {
				return id;
			}
		};
	}

	/** Throws for null, as a server does. */
	public static World getWorld(String name) {
		return name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	public static List<World> getWorlds() {
		List<World> worlds = new ArrayList<World>();
		worlds.add(world);
		return worlds;
	}

	public static Inventory createInventory(Object holder, int size) {
		return new Inventory(size, "Chest");
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Messenger getMessenger() {
		return messenger;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/** The server stops after the current tick. */
	public static void shutdown() {
		stopping = true;
	}
}
