/*
 * Pays out a player's bounty to whoever kills them. When a player dies at the hands of another
 * player, it reads the victim's bounty entry from the plugin's shared player data. A task
 * scheduled one tick later then announces the claim and adds the amount to the killer's coins. The
 * same task removes the bounty entry, saves the data and refreshes the killer's scoreboard.
 */
package nordabex.souppvp.bounties;

import java.text.NumberFormat;
import java.util.Locale;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class BountyClaim implements Listener
{
	private Main plugin;
	
	public BountyClaim(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void bountyclaim( PlayerDeathEvent event )
	{
		final Player player = event.getEntity();
		
		if (player.getKiller() instanceof Player)
		{
			final Player killer = player.getKiller();
			
			// A bounty exists only while the victim's UUID has a bounty key, so a death without
			// one pays nothing.
			if (this.plugin.playerdata.playerdata.get(player.getUniqueId()+".bounty") != null)
			{
				// The amount is read now, before the delayed task runs, and the task credits
				// exactly this captured value.
				final double bountyamount = this.plugin.playerdata.playerdata.getDouble(player.getUniqueId()+".bounty");
				
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
				{
					@SuppressWarnings( "deprecation" )
					public void run()
					{
						String bountyclaimbroadcast = plugin.getConfig().getString("claimed-bounty-announcement");
						
						// The en-CA formatter groups thousands with commas and keeps at most three
						// decimals, so 1500.5 shows as 1,500.5.
						bountyclaimbroadcast = bountyclaimbroadcast .replaceAll("%player%", killer.getName()).replaceAll("%target%", player.getName())
								.replaceAll("%bounty%", String.valueOf(NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount)));
						
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', bountyclaimbroadcast));
						
						String messagetokiller = plugin.getConfig().getString("claimed-bounty");
						
						messagetokiller = messagetokiller.replaceAll("%player%", player.getName()).replaceAll("%bounty%", 
								String.valueOf(NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount)));
						
						killer.sendMessage(ChatColor.translateAlternateColorCodes('&', messagetokiller));
						
						Location loc = killer.getLocation();
						killer.playSound(loc, Sound.ENDERDRAGON_DEATH, 1.0F, 1.0F);
						
						// Worked example: a killer holding 250 coins who claims a 1,500 bounty
						// ends with 1,750. A missing coins key reads as 0 through getDouble's
						// default.
						double coins = plugin.playerdata.playerdata.getDouble(killer.getUniqueId()+".coins"); 
						
						plugin.playerdata.playerdata.set(killer.getUniqueId()+".coins", coins+bountyamount);
						
						// Setting the key to null removes the bounty, so a later death of the same
						// player pays nothing until a new bounty is set.
						plugin.playerdata.playerdata.set(player.getUniqueId()+".bounty", null);
						
                        plugin.playerdata.saveKitPvPPlayerData();
                        
                        plugin.scoreboard.scoreboard(killer);
                        killer.sendTitle("", ChatColor.translateAlternateColorCodes('&', "&a&lBOUNTY CLAIMED"));
					}
		        }, 1L);
			}
		}
	}

}
