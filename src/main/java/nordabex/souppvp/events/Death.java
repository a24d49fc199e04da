/*
 * Handles player death and respawn. On death it empties the drops and the death message, removes
 * the player from combat tracking and resets their kill streak. When another player made the kill,
 * the killer gets soup, random coins and a streak increment, and streaks of 10 or more are
 * announced server-wide. Scoreboards are redrawn one tick later, and on respawn ready() clears the
 * player and hands out the kit selector.
 */
package nordabex.souppvp.events;

import java.util.Random;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Death implements Listener {

	private Main plugin;

	public Death(Main pl) {
		plugin = pl;
	}

	@EventHandler
	public void death(PlayerDeathEvent event) {
		Player player = event.getEntity();
		event.getDrops().clear();
		event.setDeathMessage("");
		if (plugin.combat.containsKey(player)) {
			plugin.combat.remove(player);
		}
		if (plugin.playerdata.playerdata.getString(player.getUniqueId()
				+ ".kit").equals("Tactician")) {
			// Tactician raises max health to 40, so it is put back to 20 here on death.
			player.setMaxHealth(20);
		}
		// The streak is read before it is reset, so the broadcasts below can quote the value held
		// at death; a player who dies on a streak of 12 is announced with 12.
		int playerkillstreak = plugin.playerdata.playerdata.getInt(player
				.getUniqueId() + ".killstreak");
		plugin.playerdata.playerdata.set(player.getUniqueId() + ".killstreak",
				0);
		plugin.playerdata.saveKitPvPPlayerData();
		if (player.getKiller() instanceof Player) {
			Player killer = player.getKiller();
			for (int i = 0; i < 4; i++) {
				killer.getInventory().addItem(
						new ItemStack(Material.MUSHROOM_SOUP));
			}
			String message = plugin.getConfig().getString("died-to-player");
			message = message.replaceAll("%player%", killer.getName());
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					message));
			String killermessage = plugin.getConfig().getString("killed-player");
			killermessage = killermessage.replaceAll("%player%",
					player.getName());
			killer.sendMessage(ChatColor.translateAlternateColorCodes('&',
					killermessage));
			int currentcoins = plugin.playerdata.playerdata.getInt(killer
					.getUniqueId() + ".coins");
			Random random = new Random();
			// nextInt(25) yields 0 to 24, so a kill can pay nothing; a killer holding 100 coins
			// ends with 100 to 124.
			int coins = random.nextInt(25);
			plugin.playerdata.playerdata.set(killer.getUniqueId() + ".coins",
					currentcoins + coins);
			plugin.playerdata.saveKitPvPPlayerData();
			int currentks = plugin.playerdata.playerdata.getInt(killer
					.getUniqueId() + ".killstreak");
			plugin.playerdata.playerdata.set(killer.getUniqueId()
					+ ".killstreak", currentks + 1);
			plugin.playerdata.saveKitPvPPlayerData();
			// The streak is read back after the increment and compared with bestkillstreak; a
			// streak going from 4 to 5 against a best of 4 raises the best to 5.
			int currentkscount = plugin.playerdata.playerdata.getInt(killer
					.getUniqueId() + ".killstreak");
			int bestks = plugin.playerdata.playerdata.getInt(killer
					.getUniqueId() + ".bestkillstreak");
			if (currentkscount > bestks) {
				plugin.playerdata.playerdata.set(killer.getUniqueId()
						+ ".bestkillstreak", currentkscount);
				plugin.playerdata.saveKitPvPPlayerData();
			}
			if (playerkillstreak >= 10) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&4&l" + killer.getName() + " &c&lhas broken &4&l"
								+ player.getName() + "'s &c&lkillstreak of &4&l"
								+ playerkillstreak + "&c&l."));
			}
			// The killer's redraw runs one tick later, after this handler has returned and the
			// data changes above are in place.
			Bukkit.getServer().getScheduler()
					.scheduleSyncDelayedTask(plugin, new Runnable() {

						@Override
						public void run() {
							plugin.scoreboard.scoreboard(killer);
						}
					}, 1);
			Location loc = player.getLocation();
			killer.playSound(loc, Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
		} else {
			String message = plugin.getConfig().getString("died-message");
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					message));
			if (playerkillstreak >= 10) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes(
						'&',
						"&4&l" + player.getName()
								+ "'s &c&lkillstreak of &4&l" + playerkillstreak
								+ "&c&l has ended."));
			}
		}
		Bukkit.getServer().getScheduler()
				.scheduleSyncDelayedTask(plugin, new Runnable() {

					@Override
					public void run() {
						plugin.scoreboard.scoreboard(player);
					}
				}, 1);
	}

	@EventHandler
	public void respawn(PlayerRespawnEvent event) {
		ready(event.getPlayer());
	}

	/**
	 * Readies a player for a new life; Join readies a joining player the same way.
	 */
	public void ready(Player player) {
		// The player is taken out of the plugin's removeEffects collection, then health, food and
		// saturation are set to 20.
		plugin.removeEffects.remove(player);
		player.setHealth(20);
		player.setFoodLevel(20);
		player.setSaturation(20);
		// clear() is followed by explicit AIR in all four armour slots, leaving the player with
		// nothing but the kit selector placed in slot 0 below.
		player.getInventory().clear();
		player.getInventory().setBoots(new ItemStack(Material.AIR));
		player.getInventory().setLeggings(new ItemStack(Material.AIR));
		player.getInventory().setChestplate(new ItemStack(Material.AIR));
		player.getInventory().setHelmet(new ItemStack(Material.AIR));
		// Fire is put out one tick later, not now, so it is cleared after the current event has
		// finished.
		plugin.getServer().getScheduler()
				.scheduleSyncDelayedTask(plugin, new Runnable() {

					@Override
					public void run() {
						player.setFireTicks(0);
					}
				}, 1);
		ItemStack kitselector = new ItemStack(Material.EMERALD);
		ItemMeta kitselectormeta = kitselector.getItemMeta();
		kitselectormeta.setDisplayName(ChatColor.YELLOW + "Kit Selector");
		kitselector.setItemMeta(kitselectormeta);
		player.getInventory().setItem(0, kitselector);
	}
}
