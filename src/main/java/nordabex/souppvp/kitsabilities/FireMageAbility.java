/*
 * Gives an attacker whose stored kit is "Fire Mage" a small chance, on each hit against another
 * player, to set the victim on fire and tell both players.
 */
package nordabex.souppvp.kitsabilities;

import java.util.Random;

import nordabex.souppvp.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class FireMageAbility implements Listener {
	
	private Main plugin;
	public FireMageAbility(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void hit(EntityDamageByEntityEvent event) {
		if(event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
		Player victim = (Player) event.getEntity();
		Player attacker = (Player) event.getDamager();
		// The kit name is read from the plugin's player data under the attacker's UUID followed by
		// ".kit".
		String kitname = plugin.playerdata.playerdata.getString(attacker.getUniqueId() + ".kit");
		if(kitname.equals("Fire Mage")) {
			Random random = new Random();
			int chance = random.nextInt(100);
			// nextInt(100) yields 0 to 99, so the values 0, 1, 2 and 3 pass: four outcomes in a
			// hundred, a 4% chance per hit.
			if(chance <= 3) {
				attacker.sendMessage(ChatColor.GOLD + "You have set " + ChatColor.YELLOW + victim.getName() + ChatColor.GOLD + " on fire!");
				victim.sendMessage(ChatColor.GOLD + "You have been set on fire by " + ChatColor.YELLOW + attacker.getName() + ChatColor.GOLD + " using the " + ChatColor.YELLOW + kitname + ChatColor.GOLD + " kit!");
				// 100 ticks is five seconds of burning at the server's normal 20 ticks per second.
				victim.setFireTicks(100);
				}
			}
		}
	}

}
