/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static void broadcastMessage(String message) {
		server.print("[broadcast] " + message);
	}

	/**
	 * Owner is ignored here; in Bukkit it becomes the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** The online player of that name, or one who is offline, with the UUID an offline-mode server gives the name. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player online = server.players.get(name);
		if (online != null) {
			return online;
		}
		UUID uuid = Player.offlineUniqueId(name);
		return new OfflinePlayer() {
			public UUID getUniqueId() {
				return uuid;
			}

			public String getName() {
				return name;
			}
		};
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}
}
