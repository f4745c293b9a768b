// Stand-in Minecraft server (no registry serves one): it loads the jars in plugins/ and lets a
// person play through typed lines, one a line (see the README). It is the host, not a game: no
// blocks, physics or network; what a game client would show is printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	private final PrintStream out;
	private final boolean realTime;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/**
	 * Ops are held only for this run, while a real server also keeps them in ops.json.
	 */
	private final Set<String> ops = new HashSet<String>();
	private long nextTick = System.currentTimeMillis();
	private boolean stopped;

	/** realTime: 20 ticks a second by the clock; otherwise time passes only by "wait". */
	public StandInServer(PrintStream out, boolean realTime) {
		this.out = out;
		this.realTime = realTime;
		Bukkit.reset(out);
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out, true);
		server.start();
		server.run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
	}

	/** Loads each jar in plugins/ through its plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		File[] jars = new File("plugins").listFiles();
		jars = jars == null ? new File[0] : jars;
		// Plugins load in file-name order, without the depend and softdepend ordering a real
		// server applies.
		Arrays.sort(jars);
		for (File jar : jars) {
			if (!jar.getName().endsWith(".jar")) {
				continue;
			}
			Map<String, Object> yml;
			try (JarFile file = new JarFile(jar)) {
				yml = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
			}
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugin.name = (String) yml.get("name");
			Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
			for (String command : commands == null ? new HashSet<String>() : commands.keySet()) {
				plugin.commands.put(command.toLowerCase(), new PluginCommand(command));
			}
			out.println("Enabling " + plugin.name + " v" + yml.get("version"));
			try {
				plugin.onEnable();
				plugins.add(plugin);
			} catch (RuntimeException e) {
				out.println("Error while enabling " + plugin.name + ":");
				e.printStackTrace(out);
			}
		}
		out.println("Done: world " + Bukkit.world.getName() + ", " + plugins.size() + " plugin(s)");
	}

	/** Reads lines until "stop", the end of the input or a shutdown; ticks in between. */
	public void run(Reader input) throws InterruptedException {
		final BufferedReader in = new BufferedReader(input);
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread() {
			public void run() {
				try {
					for (String line = in.readLine(); line != null; line = in.readLine()) {
						lines.put(line);
					}
				} catch (Exception e) {
					e.printStackTrace(out);
				}
				lines.add("stop");
			}
		};
		reader.setDaemon(true);
		reader.start();
		while (!stopped) {
			String line = realTime ? lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS) : lines.take();
			if (line != null) {
				line(line);
			} else {
				tick();
			}
		}
	}

	public void tick() {
		if (realTime) {
			try {
				Thread.sleep(Math.max(0, nextTick - System.currentTimeMillis()));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			nextTick += 50;
		}
		Bukkit.scheduler.tick();
		if (Bukkit.stopping) {
			stop();
		}
	}

	public void stop() {
		if (!stopped) {
			stopped = true;
			Bukkit.stopping = true;
			// Plugins are disabled here in load order, while Bukkit disables them in reverse
			// order.
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
			out.println("server stopping");
		}
	}

	private Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return p;
	}

	private static void broadcast(String message) {
		if (message != null) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.sendMessage(message);
			}
		}
	}

	private void act(Player p, String what, Event event) {
		out.println("[" + p.getName() + "] " + what + (Bukkit.pluginManager.callEvent(event).isCancelled() ? " refused" : " allowed"));
	}

	/** Runs one typed line; an unknown line or player gets a one-line answer. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		if (stopped || w[0].isEmpty()) {
			return;
		}
		try {
			if (w[0].equals("join")) {
				join(w[1]);
			} else if (w[0].equals("op")) {
				ops.add(w[1]);
				if (Bukkit.getPlayer(w[1]) != null) {
					Bukkit.getPlayer(w[1]).op = true;
				}
			} else if (w[0].equals("ping")) {
				ServerListPingEvent e = Bukkit.pluginManager.callEvent(new ServerListPingEvent());
				out.println("ping: " + e.motd + " | max players " + e.maxPlayers);
			} else if (w[0].equals("wait")) {
				for (int i = (int) (Double.parseDouble(w[1]) * 20); i > 0 && !stopped; i--) {
					tick();
				}
			} else if (w[0].equals("stop")) {
				stop();
			} else {
				playerLine(w, line);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println("? " + line + ": " + e.getMessage());
		}
	}

	private void playerLine(String[] w, String line) {
		Player p = player(w[1]);
		String what = w[0];
		if (what.equals("quit")) {
			quit(p);
		} else if (what.equals("cmd")) {
			command(p, w[2], Arrays.copyOfRange(w, 3, w.length));
		} else if (what.equals("chat")) {
			String text = line.trim().split("\\s+", 3)[2];
			// The chat event is fired here on the main thread, while a real server fires player
			// chat asynchronously.
			if (!Bukkit.pluginManager.callEvent(new AsyncPlayerChatEvent(p, text)).isCancelled()) {
				// A real server builds the chat line from the display name, but this line uses the
				// plain name.
				broadcast("<" + p.getName() + "> " + text);
			}
		} else if (what.equals("use")) {
			Bukkit.pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.inventory.getItem(0)));
		} else if (what.equals("click")) {
			click(p, Integer.parseInt(w[2]));
		} else if (what.equals("sneak")) {
			Bukkit.pluginManager.callEvent(new PlayerToggleSneakEvent(p));
		} else if (what.equals("move")) {
			Location to = new Location(Bukkit.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			if (!Bukkit.pluginManager.callEvent(new PlayerMoveEvent(p)).isCancelled()) {
				p.location = to;
			}
		} else if (what.equals("hit")) {
			hit(p, player(w[2]), w.length > 3 ? Double.parseDouble(w[3]) : 4);
		} else if (what.equals("die")) {
			p.killer = null;
			die(p);
		} else if (what.equals("break")) {
			act(p, "break", new BlockBreakEvent(p));
		} else if (what.equals("place")) {
			act(p, "place", new BlockPlaceEvent(p));
		} else if (what.equals("pickup")) {
			PlayerPickupItemEvent e = new PlayerPickupItemEvent(p);
			act(p, "pickup", e);
			if (!e.isCancelled()) {
				p.inventory.addItem(new ItemStack(Material.APPLE));
			}
		} else if (what.equals("drop")) {
			PlayerDropItemEvent e = new PlayerDropItemEvent(p);
			act(p, "drop", e);
			if (!e.isCancelled()) {
				p.inventory.setItem(0, null);
			}
		} else if (what.equals("hunger")) {
			FoodLevelChangeEvent e = new FoodLevelChangeEvent(p, p.food - 1);
			act(p, "hunger", e);
			if (!e.isCancelled()) {
				p.food = e.level;
			}
		} else if (what.equals("board")) {
			board(p);
		} else if (what.equals("info")) {
			List<String> items = new ArrayList<String>();
			for (int slot = 0; slot < p.inventory.getSize(); slot++) {
				if (p.inventory.getItem(slot) != null) {
					items.add(p.inventory.describe(slot));
				}
			}
			p.show("health " + p.health + ", food " + p.food + ", level " + p.level + ", " + p.gameMode + ", flying "
					+ p.flying + ", at " + p.location + ", items " + items);
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	private void join(String name) {
		if (Bukkit.getPlayer(name) != null) {
			throw new IllegalArgumentException(name + " is online already");
		}
		Player p = new Player(name);
		p.op = ops.contains(name);
		PlayerLoginEvent login = Bukkit.pluginManager.callEvent(new PlayerLoginEvent(p));
		if (login.result != PlayerLoginEvent.Result.ALLOWED) {
			p.show("login refused: " + login.message);
			return;
		}
		Bukkit.players.put(name, p);
		broadcast(Bukkit.pluginManager.callEvent(new PlayerJoinEvent(p)).message);
	}

	/** The player leaves; the quit message goes to those who stay. */
	public void quit(Player p) {
		PlayerQuitEvent e = Bukkit.pluginManager.callEvent(new PlayerQuitEvent(p));
		Bukkit.players.remove(p.getName());
		broadcast(e.message);
	}

	private void command(Player p, String label, String[] args) {
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				try {
					command.execute(p, label, args);
				} catch (RuntimeException e) {
					p.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace(out);
				}
				return;
			}
		}
		p.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** Uncancelled, the clicked item is taken out into the player's own inventory. */
	private void click(Player p, int slot) {
		if (p.open == null || slot < 0 || slot >= p.open.getSize()) {
			throw new IllegalArgumentException(p.getName() + " has no such slot open");
		}
		InventoryClickEvent e = Bukkit.pluginManager.callEvent(new InventoryClickEvent(p, p.open, slot));
		ItemStack item = e.getCurrentItem();
		if (!e.isCancelled() && item != null) {
			e.getInventory().setItem(slot, null);
			p.inventory.addItem(item);
			p.show("takes " + item.getType());
		}
	}

	private void hit(Player damager, Player target, double damage) {
		EntityDamageByEntityEvent e = Bukkit.pluginManager.callEvent(new EntityDamageByEntityEvent(damager, target, damage));
		if (e.isCancelled()) {
			damager.show("hits " + target.getName() + ": refused");
			return;
		}
		// Damage comes off health whole, while a real server first reduces it by armor and
		// effects.
		target.health = Math.max(0, target.health - damage);
		target.killer = damager;
		damager.show("hits " + target.getName() + ": health " + target.health);
		if (target.health <= 0) {
			die(target);
		}
	}

	/** Drops are the player's items; his inventory is emptied after the event. */
	private void die(Player p) {
		p.health = 0;
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : p.inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		PlayerDeathEvent e = Bukkit.pluginManager.callEvent(new PlayerDeathEvent(p, drops, p.level));
		p.inventory.clear();
		broadcast(e.message);
		p.show("died, drops " + e.getDrops().size() + " item(s)");
	}

	private void board(Player p) {
		Objective sidebar = p.scoreboard.getSidebar();
		if (sidebar == null) {
			throw new IllegalArgumentException(p.getName() + " has no sidebar");
		}
		p.show("board " + sidebar.displayName);
		List<Map.Entry<String, Score>> lines = new ArrayList<Map.Entry<String, Score>>(sidebar.scores.entrySet());
		lines.sort((a, b) -> b.getValue().score - a.getValue().score);
		for (Map.Entry<String, Score> entry : lines) {
			p.show("  " + entry.getKey() + ": " + entry.getValue().score);
		}
	}
}
