/*
 * Strips each active potion effect from a player by its type, then logs the player's name to the
 * server console.
 */
package nordabex.souppvp.other;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class RemoveEffects {
	public void remove(Player player) {
		for(PotionEffect potionEffect : player.getActivePotionEffects()) {
			player.removePotionEffect(potionEffect.getType());
		}
		Bukkit.getConsoleSender().sendMessage("[Soup PvP] Removed all potion effects from " + player.getName());
	}

}
