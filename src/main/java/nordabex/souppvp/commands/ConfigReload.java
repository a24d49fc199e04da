/*
 * Handles a reload command, open only to player senders who hold the Server.Reload permission. It
 * clears every online player's sidebar, then reloads and re-saves both the plugin config and
 * player-data.yml. Finally it redraws the scoreboard of every online player and tells each of them
 * that this happened.
 */
package nordabex.souppvp.commands;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;

/**
 * Reloads config.yml and player-data.yml from disk, then redraws the sidebar of every online
 * player who has it on, so it shows the freshly loaded values.
 */
public class ConfigReload implements CommandExecutor {

	private Main plugin;

	public ConfigReload(Main pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("You may not do this.");
			return true;
		}
		Player player = (Player) sender;
		if (!player.hasPermission("Server.Reload")) {
			player.sendMessage(ChatColor.RED + "No permission.");
			return true;
		}
		player.sendMessage(ChatColor.YELLOW + "Reloading...");
		// Sidebars are cleared first and stay empty until the redraw loop below rebuilds them from
		// the reloaded data.
		if (Bukkit.getOnlinePlayers().size() > 0) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			}
		}
		// Each reload is followed by a save, which writes the values just read straight back to
		// disk.
		plugin.reloadConfig();
		plugin.saveConfig();
		plugin.playerdata.reloadKitPvPData();
		plugin.playerdata.saveKitPvPPlayerData();
		player.sendMessage(ChatColor.YELLOW + "Successfully reloaded!");
		Location loc = player.getLocation();
		player.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
		if (Bukkit.getOnlinePlayers().size() > 0) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				plugin.scoreboard.scoreboard(p);
				p.sendMessage(ChatColor.GREEN
						+ "Automatically refreshed scoreboard because the plugin reloaded.");
			}
		}
		return true;
	}
}
