// Stand-in for the Bukkit API: repeating tasks, run on the server thread at each tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Integer, long[]> times = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
	private long tick;
	private int lastId;

	/** The task runs after delay ticks, then every period ticks, until it is cancelled. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		lastId++;
		times.put(lastId, new long[] { tick + delay, period });
		tasks.put(lastId, task);
		return lastId;
	}

	public void cancelTask(int id) {
		times.remove(id);
		tasks.remove(id);
	}

	public void tick() {
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			long[] time = times.get(id);
			if (time != null && time[0] <= tick) {
				time[0] += time[1];
				try {
					tasks.get(id).run();
				} catch (RuntimeException e) {
					Bukkit.out.println("Task " + id + " failed:");
					e.printStackTrace(Bukkit.out);
				}
			}
		}
		tick++;
	}
}
