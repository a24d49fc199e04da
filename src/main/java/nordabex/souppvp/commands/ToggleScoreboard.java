/*
 * Toggles the sidebar scoreboard for the player who runs the command, using the plugin's shared
 * scoreboardtoggle collection, where being listed means the player has turned the sidebar off.
 */
package nordabex.souppvp.commands;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;

public class ToggleScoreboard implements CommandExecutor{
	
	private Main plugin;
	public ToggleScoreboard(Main pl) { plugin = pl; }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("You may not do this.");
			return true;
		}
		Player player = (Player) sender;
		// A listed player is switched back on: they are removed from the collection, then their
		// sidebar is rebuilt.
		if (plugin.scoreboardtoggle.contains(player)) {
			plugin.scoreboardtoggle.remove(player);
			plugin.scoreboard.scoreboard(player);
			player.sendMessage(ChatColor.GREEN + "Scoreboard has been enabled.");
			return true;
		}
		// Otherwise the player is added to the list and their sidebar slot is emptied.
		plugin.scoreboardtoggle.add(player);
		player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		player.sendMessage(ChatColor.RED + "Scoreboard has been disabled.");
		return true;
	}
}
