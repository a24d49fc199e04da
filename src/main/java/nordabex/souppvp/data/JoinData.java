/*
 * On each player join, fills in default player-data entries keyed by the player's UUID, then draws
 * that player's scoreboard.
 */
package nordabex.souppvp.data;

import java.util.UUID;

import nordabex.souppvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinData implements Listener{

	private Main plugin;
	public JoinData(Main pl) { plugin = pl; }
	
	@EventHandler
	public void join(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		// Each of the four keys is checked on its own, so existing values are kept and only
		// missing ones get defaults: 0 for coins, killstreak and bestkillstreak, and "None" for
		// kit; the file is saved after each default is written.
		if (plugin.playerdata.playerdata.get(uuid + ".coins") == null) {
			plugin.playerdata.playerdata.set(uuid + ".coins", 0);
			plugin.playerdata.saveKitPvPPlayerData();
		}
		if (plugin.playerdata.playerdata.get(uuid + ".killstreak") == null) {
			plugin.playerdata.playerdata.set(uuid + ".killstreak", 0);
			plugin.playerdata.saveKitPvPPlayerData();
		}
		if (plugin.playerdata.playerdata.get(uuid + ".bestkillstreak") == null) {
			plugin.playerdata.playerdata.set(uuid + ".bestkillstreak", 0);
			plugin.playerdata.saveKitPvPPlayerData();
		}
		if (plugin.playerdata.playerdata.get(uuid + ".kit") == null) {
			plugin.playerdata.playerdata.set(player.getUniqueId() + ".kit", "None");
			plugin.playerdata.saveKitPvPPlayerData();
		}
		plugin.scoreboard.scoreboard(player);
	}
}
