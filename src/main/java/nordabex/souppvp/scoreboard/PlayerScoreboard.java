package nordabex.souppvp.scoreboard;

import java.util.UUID;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Gives a player their own sidebar with the stats saved in player-data.yml; players in
 * scoreboardtoggle have it off and get none.
 */
public class PlayerScoreboard implements Listener {

	private Main plugin;
	public PlayerScoreboard(Main pl) { plugin = pl; }

	public void scoreboard(Player player) {
		// Returning leaves the player's current board as it is; nothing is removed here.
		if (plugin.scoreboardtoggle.contains(player)) {
			return;
		}
		UUID uuid = player.getUniqueId();
		// A new board on every call, so each player's sidebar is separate and a rerun redraws it
		// from the saved values.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective objective = board.registerNewObjective("souppvp", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&e&lSoup PvP"));
		// A 1.8 sidebar line holds at most 16 characters, so the labels are kept short.
		objective.getScore("Coins: " + plugin.playerdata.playerdata.getInt(uuid + ".coins")).setScore(4);
		objective.getScore("Killstreak: " + plugin.playerdata.playerdata.getInt(uuid + ".killstreak")).setScore(3);
		objective.getScore("Best streak: " + plugin.playerdata.playerdata.getInt(uuid + ".bestkillstreak")).setScore(2);
		// getString gives null for an unset kit, which would show as "Kit: null".
		objective.getScore("Kit: " + plugin.playerdata.playerdata.getString(uuid + ".kit")).setScore(1);
		player.setScoreboard(board);
	}
}
