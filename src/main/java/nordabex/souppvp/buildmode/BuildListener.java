package nordabex.souppvp.buildmode;

import nordabex.souppvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Block placing is cancelled for players not in build mode.
 */
public class BuildListener implements Listener {

	private Main plugin;
	public BuildListener(Main pl) { plugin = pl; }

	@EventHandler
	public void blockplace(BlockPlaceEvent event) {
		// Same rule as BreakListener: placing is allowed only while the player is in
		// plugin.buildmode.
		if (!plugin.buildmode.contains(event.getPlayer())) {
			event.setCancelled(true);
		}
	}
}
