/*
 * Cancels every item drop by a player, so items can never be thrown away.
 */
package nordabex.souppvp.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class NoDrop implements Listener {

	@EventHandler
	public void drop(PlayerDropItemEvent event) {
		event.setCancelled(true);
	}
}
