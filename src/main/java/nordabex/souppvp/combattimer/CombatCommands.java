package nordabex.souppvp.combattimer;

import java.util.List;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Cancels configured commands for players currently in the combat map.
 */
public class CombatCommands implements Listener
{
	private Main plugin;
	
	public CombatCommands(Main pl) {
		this.plugin = pl;
	}
	
	@EventHandler
	public void onPreprocess( PlayerCommandPreprocessEvent event )
	{
		Player player = event.getPlayer();
		
		//Get the command the player used
		String command = event.getMessage();
		//Get the list of blocked commands in the config.yml file
		List<String> bCmds = this.plugin.getConfig().getStringList("combat-blocked-commands");
		
		if (this.plugin.combat.containsKey(player))
		{
			for (String bCmd: bCmds)
			{
				//If an command is blocked, alone or with arguments
				if (command.equalsIgnoreCase(bCmd) || command.toLowerCase().startsWith(bCmd.toLowerCase() + " "))
				{
					//Send the message
					player.sendMessage(ChatColor.RED + "You cannot use this command in combat.");
					//Cancel the command.
					event.setCancelled(true);
				}
			}
		}
	}

}
