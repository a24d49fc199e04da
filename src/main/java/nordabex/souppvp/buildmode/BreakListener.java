package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Block breaking is cancelled for players not in build mode.
 */
public class BreakListener implements Listener {

	private Main plugin;
	public BreakListener(Main pl) { plugin = pl; }

	@EventHandler
	public void blockbreak(BlockBreakEvent event) {
		// Cancelled by default: a player breaks blocks only while held in plugin.buildmode,
		// whatever their permissions.
		if (!plugin.buildmode.contains(event.getPlayer())) {
			event.setCancelled(true);
		}
	}
}
