/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the ticks of the stand-in server, 20 to a second. */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		schedule(runnable, delay, 0);
	}

	/** A period of 0 runs the task once; a delay of 0 runs it on the next tick. */
	public void schedule(Runnable runnable, long delay, long period) {
		// A timer with period 0 runs once here; Bukkit repeats it every tick.
		tasks.add(new Task(runnable, tick + Math.max(1, delay), period));
	}

	public void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next != tick) {
				continue;
			}
			if (task.period > 0) {
				task.next += task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Bukkit.getConsoleSender().sendMessage("Task generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
