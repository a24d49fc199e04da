package nordabex.souppvp.events;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Using a soup below max health heals 3.5 hearts, up to the max, and leaves a bowl in the hand.
 */
public class SoupEvent implements Listener {

	@EventHandler
	public void soup(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Any interact action counts, with no check of the click; at full health the soup is kept.
		if (player.getItemInHand().getType() == Material.MUSHROOM_SOUP && player.getHealth() < player.getMaxHealth()) {
			// 7 points is 3.5 hearts, capped: at 17 of 20 health the result is 20, not 24.
			player.setHealth(Math.min(player.getHealth() + 7, player.getMaxHealth()));
			player.setItemInHand(new ItemStack(Material.BOWL));
		}
	}
}
