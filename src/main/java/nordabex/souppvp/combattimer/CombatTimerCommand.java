/*
 * Tells a player how many seconds remain on their combat timer, read from the plugin's shared
 * combat map that CombatTag fills.
 */
package nordabex.souppvp.combattimer;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CombatTimerCommand implements CommandExecutor
{
	private Main plugin;
	
	public CombatTimerCommand(Main pl) {
		this.plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//Only players can use this command
		if (!(sender instanceof Player))
		{
			sender.sendMessage("You may not do this.");
			return true;
		}
		
		Player player = (Player)sender;
		
		// Without an entry the player is told they are out of combat. Because get is reached only
		// when the key exists, the unboxing to int never meets a null.
		if (!this.plugin.combat.containsKey(player))
		{
			player.sendMessage(ChatColor.RED + "You are not in combat.");
			return true;
		}
		
		//Get the value of the player from the HashMap
		int timer = this.plugin.combat.get(player);
		
		player.sendMessage(ChatColor.RED + "Your combat timer will run out in " + ChatColor.DARK_RED + timer + " seconds" + ChatColor.RED + ".");
		
		return true;
	}

}
