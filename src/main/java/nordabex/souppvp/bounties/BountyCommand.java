/*
 * Handles a bounty command with two subcommands: view reports a player's stored bounty, and set
 * moves coins from the sender into a bounty on another player. Both read and write the plugin's
 * shared player data keyed by UUID string. There, the UUID section marks a player who has joined,
 * the coins key holds a balance and the bounty key holds the accumulated bounty that BountyClaim
 * pays out on death. The set path also uses the plugin's bountycooldown map: it blocks the sender
 * while an entry exists and puts 60 after a successful bounty. Every path returns true, so Bukkit
 * never prints the command's usage text itself.
 */
package nordabex.souppvp.bounties;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BountyCommand implements CommandExecutor
{
	private Main plugin;
	
	public BountyCommand(Main pl)
	{
		this.plugin = pl;
	}

	@SuppressWarnings( "deprecation" )
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) 
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage("You may not do this.");
			return true;
		}
		
		Player player = (Player)sender;
		
		// With no subcommand only the usage text is sent; an unknown first argument falls through
		// every branch and gets no reply.
		if (args.length == 0)
		{
            player.sendMessage(ChatColor.RED + "/bounty set (player) (amount) - Set a bounty on a player.");
            player.sendMessage(ChatColor.RED + "/bounty view (player) - View a player's bounty.");
            return true;
		}
		
		if ((args[0].equalsIgnoreCase("view")))
		{
			if (args.length == 1)
			{
				player.sendMessage(ChatColor.RED + "/bounty view (player)");
				return true;
			}
			
			OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
			UUID targetuuid = target.getUniqueId();
			
			// A player counts as having joined only when a section exists under their UUID string.
			// getOfflinePlayer returns an object even for names never seen, so this check is what
			// rejects them.
			if (this.plugin.playerdata.playerdata.get(targetuuid.toString()) == null)
			{
				player.sendMessage(ChatColor.RED + target.getName() + " has not joined before.");
				return true;
			}
			
			if (this.plugin.playerdata.playerdata.get(targetuuid+".bounty") == null) {
                player.sendMessage(ChatColor.RED + "This player does not have a bounty!");
                return true;
            }
			
			double bountyamount = this.plugin.playerdata.playerdata.getDouble(targetuuid+".bounty");
			
            player.sendMessage(ChatColor.RED + "This player has a bounty of " + ChatColor.DARK_RED + NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount) + " Coins");
            return true;
		}
		
		if (args[0].equalsIgnoreCase("set"))
		{
			// The cooldown check runs before the argument checks, so a sender on cooldown gets the
			// cooldown message even for an incomplete command. The %amount% placeholder is filled
			// with the map's current value for the sender.
			if (this.plugin.bountycooldown.containsKey(player))
			{
				String message = plugin.getConfig().getString("bounty-cooldown");
				
				message = message.replaceAll("%amount%", String.valueOf(this.plugin.bountycooldown.get(player)));
				
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				return true;
			}
			
			 // With one or two arguments the amount is missing, so both cases print the same usage
			 // line.
			 if (args.length == 1) {
	                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
	                return true;
	            }
	            if (args.length == 2) {
	                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
	                return true;
	            }
	            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
	            UUID targetuuid = target.getUniqueId();
	            if (this.plugin.playerdata.playerdata.get(targetuuid.toString()) == null) {
	                player.sendMessage(ChatColor.RED + target.getName() + " has not joined before.");
	                return true;
	            }
            
	            double bountyamount;
	            try {
	                // Any text Double.parseDouble accepts gets through here, including NaN and
	                // Infinity, which the range check below then rejects.
	                bountyamount = Double.parseDouble(args[2]);
	            } catch (NumberFormatException e) {
	                player.sendMessage(ChatColor.RED + "/bounty set (player) (amount)");
	                return true;
	            }
	            double coinbalance = plugin.playerdata.playerdata.getDouble(player.getUniqueId()+".coins");
	            
	            // NaN and infinity are rejected, and so is anything below 100.
	            if (Double.isNaN(bountyamount) || Double.isInfinite(bountyamount) || bountyamount < 100)
	            {
	            	player.sendMessage(ChatColor.RED + "You must bounty at least 100.00 Coins.");
	                return true;
	            }
	            
	            // An amount equal to the balance is allowed and leaves the sender at 0 coins.
	            if (bountyamount > coinbalance)
	            {
	            	//
				    //	Not Enough Coins
				    //
	            	player.sendMessage(ChatColor.RED + "You do not have enough Coins to bounty this player.");
	                return true;
	            }
	            
	            // Example: a balance of 500 and a bounty of 150 leave 350. This deduction is held
	            // in memory here and is written to disk by the save in whichever branch below
	            // runs.
	            this.plugin.playerdata.playerdata.set(player.getUniqueId()+".coins", coinbalance-bountyamount);
	            this.plugin.scoreboard.scoreboard(player);
	            
	            String message = plugin.getConfig().getString("bounty-announcement");
				
				message = message.replaceAll("%player%", player.getName()).replaceAll("%target%", target.getName())
						.replaceAll("%bounty%", String.valueOf(NumberFormat.getInstance(new Locale("en", "CA")).format(bountyamount)));
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
				
				// The cooldown is put after the announcement and before the bounty is stored; its
				// value of 60 is what the cooldown message shows.
				this.plugin.bountycooldown.put(player, 60);
				
				 // Bounties accumulate: with 200 already on the target, a new 150 stores 350. With
				 // no entry, the new amount is stored as it is.
				 if (this.plugin.playerdata.playerdata.get(targetuuid + ".bounty") == null) {
	                    this.plugin.playerdata.playerdata.set(targetuuid + ".bounty", bountyamount);
	                    this.plugin.playerdata.saveKitPvPPlayerData();
	                } else {
	                    double amountbounty = plugin.playerdata.playerdata.getDouble(targetuuid + ".bounty");
	                    this.plugin.playerdata.playerdata.set(targetuuid + ".bounty", amountbounty + bountyamount);
	                    this.plugin.playerdata.saveKitPvPPlayerData();
	                }
				 
				 // The notice goes out only when the looked-up object is a Player. Its Total
				 // Bounty line reads the stored sum, so in the example above it shows 350, not
				 // 150.
				 if (target instanceof Player)
				 {
					 double totalbountyamount = plugin.playerdata.playerdata.getDouble(targetuuid+".bounty");
					 
					 Player targetplayer = (Player)target;
					 targetplayer.sendMessage("");
					 targetplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lBOUNTY!"));
					 targetplayer.sendMessage(ChatColor.RED + player.getName() + " has placed a bounty on you!");
					 targetplayer.sendMessage("");
					 targetplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&oWhen a player kills you, they will be given all the money that is on your head right now!"));
					 targetplayer.sendMessage("");
					 targetplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&oTotal Bounty: "
					 						  + "&4&o" + NumberFormat.getInstance(new Locale("en", "CA")).format(totalbountyamount) + " Coins"));
					 targetplayer.sendMessage("");
					 
					 Location loc = targetplayer.getLocation();
					 targetplayer.playSound(loc, Sound.ENDERDRAGON_GROWL, 1.0F, 1.0F);
				 }
		}
		
		return true;
	}
	
}
