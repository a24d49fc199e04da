/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Can be scheduled twice here; Bukkit throws IllegalStateException when already scheduled.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Bukkit.getServer().getScheduler().schedule(this, delay, period);
	}
}
