/*
 * Cancels every food level change event, keeping each player's food level where it was.
 */
package nordabex.souppvp.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class NoHunger implements Listener {

	@EventHandler
	public void hungerchange(FoodLevelChangeEvent event) {
		event.setCancelled(true);
	}
}
