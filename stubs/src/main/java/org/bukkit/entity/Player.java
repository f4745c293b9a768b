// Stand-in for the Bukkit API: an online player. What the game client would show is printed.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, OfflinePlayer, CommandSender {

	private final String name;
	public boolean op;
	public double health = 20;
	public int food = 20;
	public int level;
	public float exp;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, flying;
	public Location location = Bukkit.world.getSpawnLocation();
	public final PlayerInventory inventory = new PlayerInventory();
	public Inventory open;
	public Scoreboard scoreboard = new Scoreboard();
	public String displayName;
	/** The last player who hit this one in this life. */
	public Player killer;
	private final Set<Player> hidden = new HashSet<Player>();

	public Player(String name) {
		this.name = name;
		this.displayName = name;
	}

	/** The UUID an offline-mode server gives a name. */
	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** A line that the player's game client shows. */
	public void show(String line) {
		Bukkit.out.println("[" + name + "] " + line);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return offlineId(name);
	}

	public void sendMessage(String message) {
		show(message);
	}

	public boolean hasPermission(String permission) {
		// Every permission follows op status, while Bukkit also grants default-true permissions to
		// non-ops and honours attachments.
		return op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		show("teleported to " + to);
	}

	public void teleport(Entity to) {
		teleport(to.getLocation());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here, while a server resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show("opens " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			String item = inventory.describe(slot);
			if (item != null) {
				show("  " + slot + ": " + item);
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			show("closes " + open.getName());
			open = null;
		}
	}

	/** The player leaves the server with this message. */
	public void kickPlayer(String message) {
		show("kicked: " + message);
		Bukkit.server.quit(this);
	}

	public void setHealth(double health) {
		// Has no range check and no death at zero, while Bukkit rejects values outside zero to max
		// health.
		this.health = health;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public void setFlying(boolean flying) {
		// Without allowFlight a request to fly is dropped silently, while Bukkit throws
		// IllegalArgumentException.
		this.flying = flying && allowFlight;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		show("game mode " + mode);
	}

	public void hidePlayer(Player other) {
		if (hidden.add(other)) {
			other.show("hidden from " + name);
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			other.show("shown to " + name);
		}
	}

	public Player getKiller() {
		return killer;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** Refused on a channel that the plugin did not register, as a server does. */
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if (!Bukkit.messenger.isRegistered(channel)) {
			throw new IllegalArgumentException("Channel not registered: " + channel);
		}
		StringBuilder text = new StringBuilder();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) {
				text.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			text.append(" (").append(message.length).append(" bytes)");
		}
		show("plugin message " + channel + ":" + text);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		/** The player comes back at the world spawn with full health. */
		public void respawn() {
			health = 20;
			killer = null;
			location = Bukkit.world.getSpawnLocation();
			Bukkit.pluginManager.callEvent(new PlayerRespawnEvent(Player.this));
		}
	}
}
