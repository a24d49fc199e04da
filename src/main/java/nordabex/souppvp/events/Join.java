package nordabex.souppvp.events;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * A joining player starts as after a respawn, with the Kit Selector in slot 0.
 */
public class Join implements Listener {

	private Death death;

	public Join(Main pl) {
		death = new Death(pl);
	}

	@EventHandler
	public void join(PlayerJoinEvent event) {
		// All of the join setup is Death.ready; nothing else runs here.
		death.ready(event.getPlayer());
	}
}
