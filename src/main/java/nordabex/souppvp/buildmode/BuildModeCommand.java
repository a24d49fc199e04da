/*
 * Toggles the sender in or out of the plugin's shared buildmode collection, but only for senders
 * holding the Server.BuildMode permission; each successful call flips membership and answers with
 * a message and a sound.
 */
package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BuildModeCommand implements CommandExecutor
{
	private Main plugin;
	
	public BuildModeCommand(Main pl) {
		this.plugin = pl;
	}

	@SuppressWarnings( "deprecation" )
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage("You may not do this.");
			return true;
		}
		
		Player player = (Player)sender;
		
		Location loc = player.getLocation();
		
		// The permission check runs before any change, so a player without it is never added or
		// removed.
		if (!player.hasPermission("Server.BuildMode"))
		{
			player.sendMessage(ChatColor.RED + "No permissions.");
			player.playSound(loc, Sound.NOTE_BASS, 1.0F, 1.0F);
			return true;
		}
		
		// Membership is the only state: if the player is absent the call enables build mode, and
		// if present it disables it.
		if (!this.plugin.buildmode.contains(player))
		{
			player.sendMessage(ChatColor.GREEN + "Build mode has been enabled.");
			player.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
			this.plugin.buildmode.add(player);
			return true;
		}
		
		player.sendMessage(ChatColor.RED + "Build mode has been disabled.");
		player.playSound(loc, Sound.CLICK, 1.0F, 1.0F);
		this.plugin.buildmode.remove(player);
		
		return true;
	}

}
