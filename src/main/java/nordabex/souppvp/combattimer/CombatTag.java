/*
 * Tags both players in a player-on-player hit with a 20-second combat timer in the plugin's shared
 * combat map. It also kills any tagged player who quits. The combat timer command reads the same
 * map.
 */
package nordabex.souppvp.combattimer;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CombatTag implements Listener
{
	private Main plugin;
	
	public CombatTag(Main pl) {
		this.plugin = pl;
	}
	
	
	@EventHandler
	public void tag(EntityDamageByEntityEvent event)
	{
		//Make sure both players are in the event
		if (event.getEntity() instanceof Player && event.getDamager() instanceof Player)
		{
			Player victim = (Player)event.getEntity();
			Player attacker = (Player)event.getDamager();
			
			// The tag message goes only to a player without an entry, so repeated hits during a
			// fight don't resend it.
			if (!this.plugin.combat.containsKey(victim)) {
				String message = this.plugin.getConfig().getString("combat-tagged");
				victim.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			}
			if (!this.plugin.combat.containsKey(attacker)) {
				String message = this.plugin.getConfig().getString("combat-tagged");
				attacker.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			}
			
			//Combat tag length in seconds
			this.plugin.combat.put(victim, 20);
			// Each hit resets both timers to 20, even if one had counted lower.
			this.plugin.combat.put(attacker, 20);
		}
	}
	
	@EventHandler
	public void combatlog( PlayerQuitEvent event )
	{
		Player player = event.getPlayer();
		
		// A tagged quitter has health set to 0 and the quit is broadcast. The entry is then
		// removed, so the map keeps no player who has left.
		if (this.plugin.combat.containsKey(player))
		{
			//Making him die
			player.setHealth(0);
			//Broadcasting the message
			Bukkit.broadcastMessage(ChatColor.RED + player.getName() + ChatColor.GRAY + " has logged out while in combat.");
			//Remove the player from the map
			this.plugin.combat.remove(player);
		}
	}

}
