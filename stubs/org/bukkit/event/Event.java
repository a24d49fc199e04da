/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.event;

/** The stand-in keeps the cancelled flag here; the server leaves out what a cancelled event would do. */
public abstract class Event {
	private boolean cancelled;

	/**
	 * Any event can be cancelled here; in Bukkit only a Cancellable one.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
