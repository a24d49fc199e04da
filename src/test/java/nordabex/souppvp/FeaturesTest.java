/*
 * Each test starts a fresh server in its own temporary folder, plays typed lines such as join,
 * hit, use, click and cmd, and checks the printed output with has or lacks. It also reads and
 * writes player-data through data, number and set. A set before the first join writes under the
 * UUID that getOfflinePlayer gives the name, so the join sees those coins.
 */
package nordabex.souppvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** One test for each thing the plug-in does. */
class FeaturesTest extends Play {

	@Test
	void startWritesTheFilesAndStopClearsCombatAndSidebars() throws Exception {
		File folder = new File(dir, "plugins/SoupPvP");
		assertTrue(new File(folder, "player-data.yml").exists());
		has(new String(Files.readAllBytes(new File(folder, "config.yml").toPath()), StandardCharsets.UTF_8),
				"combat-blocked-commands", "died-to-player", "purchased-kit");
		// Bob hits Alice so both are in combat when the server stops, which lets the check after
		// stop show that disabling empties the combat set.
		play("join Alice", "join Bob", "hit Bob Alice 1");
		server.stop();
		assertTrue(plugin.combat.isEmpty());
		has(play("show Alice"), "sidebar: null");
	}

	@Test
	void joinStoresDefaultsAndHandsTheKitSelector() {
		// A fresh join gives full health, the emerald named Kit Selector in slot 0, and a sidebar
		// of zeros with the kit None.
		has(play("join Alice", "show Alice"), "health 20.0/20.0", "0 EMERALD \"Kit Selector\"",
				"sidebar: Soup PvP | Coins: 0 | Killstreak: 0 | Best streak: 0 | Kit: None");
		assertEquals("None", data("Alice", "kit"));
		assertEquals(0, data("Alice", "bestkillstreak"));
	}

	@Test
	void kitSelectorOpensTheKitMenu() {
		has(play("join Alice", "use Alice 0", "show Alice"), "[Alice] (opens Kits)", "open: Kits:",
				"0 DIAMOND_SWORD \"Default\"", "3 STONE_SWORD \"Tactician\"");
	}

	@Test
	void defaultKitIsGivenFromTheMenu() {
		// Clicking slot 0 of the menu gives the Default kit: speed, the enchanted sword, soup in
		// slots 1 to 35, iron armour, and the menu closed.
		has(play("join Alice", "use Alice 0", "click Alice 0", "show Alice"), "You have chosen the Default kit!",
				"effects: [SPEED 1", "0 DIAMOND_SWORD {DAMAGE_ALL=1, DURABILITY=3}", "1-35 MUSHROOM_SOUP",
				"armour: IRON_BOOTS IRON_LEGGINGS IRON_CHESTPLATE IRON_HELMET", "open: null");
		assertEquals("Default", data("Alice", "kit"));
		set("Alice", "coins", 750);
		// Rejoining keeps health, maximum and effects, so after buying the kit in slot 3 and
		// rejoining, choosing Default must still leave 20.0/20.0.
		play("quit Alice", "join Alice", "use Alice 0", "click Alice 3", "quit Alice", "join Alice", "use Alice 0");
		has(play("click Alice 0", "show Alice"), "health 20.0/20.0");
	}

	@Test
	void soupHealsSevenAndLeavesABowl() {
		// Worked case: 20 - 10 = 10 health, plus 7 from the soup in slot 1, gives 17.0; only that
		// slot becomes a bowl.
		has(play("join Alice", "join Bob", "use Alice 0", "click Alice 0", "hit Bob Alice 10", "use Alice 1", "show Alice"),
				"health 17.0/20.0", "1 BOWL", "2-35 MUSHROOM_SOUP");
	}

	@Test
	void itemsNeverDropAndHungerNeverChanges() {
		has(play("join Alice", "drop Alice", "hunger Alice", "show Alice"), "drop cancelled", "hunger cancelled",
				"food 20", "0 EMERALD");
	}

	@Test
	void deathRewardsTheKillerAndRespawnResetsThePlayer() {
		// Twenty damage kills Alice from full health.
		has(play("join Alice", "join Bob", "use Alice 0", "click Alice 0", "hit Bob Alice 20", "show Bob"),
				"[Alice] You were killed by Bob.", "[Bob] You killed Alice!", "1-4 MUSHROOM_SOUP");
		double coins = number("Bob", "coins");
		// Only the bounds of the kill reward are checked, not an exact amount.
		assertTrue(coins >= 0 && coins <= 24, "coins " + coins);
		assertEquals(1, data("Bob", "killstreak"));
		// One second is 20 ticks, enough for the scheduled reset after respawn to run.
		String alice = play("respawn Alice", "wait 1", "show Alice");
		has(alice, "health 20.0/20.0", "effects: []", "0 EMERALD \"Kit Selector\"");
		lacks(alice, "SOUP", "IRON");
	}

	@Test
	void fireMageSetsSomeHitsOnFire() {
		set("Alice", "coins", 400);
		play("join Alice", "join Bob", "use Alice 0", "click Alice 2");
		// Only some hits set Bob on fire, so 300 zero-damage hits are played, and zero damage
		// keeps Bob alive throughout.
		String[] hits = new String[300];
		java.util.Arrays.fill(hits, "hit Alice Bob 0");
		has(play(hits), "[Alice] You have set Bob on fire!", "[Bob] You have been set on fire by Alice using the Fire Mage kit!");
		// No ticks pass before show, so the fire has not burned down.
		has(play("show Bob"), "fire ticks 100");
	}

	@Test
	void combatTagLastsTwentySecondsAndBlocksConfiguredCommands() {
		has(play("join Alice", "join Bob", "hit Bob Alice 1", "cmd Alice /combattimer", "cmd Alice /spawn"),
				"[Alice] You are now in combat!", "[Bob] You are now in combat!",
				"[Alice] Your combat timer will run out in 20 seconds.", "[Alice] You cannot use this command in combat.");
		// The block also covers a configured command that has arguments.
		has(play("cmd Alice /warp arena"), "[Alice] You cannot use this command in combat.");
		// Twenty seconds, or 400 ticks, ends combat for both players.
		has(play("wait 20", "cmd Alice /combattimer"), "[Alice] You are now out of combat!", "[Bob] You are now out of combat!",
				"[Alice] You are not in combat.");
	}

	@Test
	void bountyIsSetViewedAndClaimed() {
		set("Bob", "coins", 500);
		has(play("join Alice", "join Bob", "cmd Bob /bounty set Alice 150", "cmd Bob /bounty view Alice"),
				"[broadcast] Bob has placed a bounty of 150 Coins on Alice!", "[Alice] Total Bounty: 150 Coins",
				"[Bob] This player has a bounty of 150 Coins");
		// 500 - 150 = 350.
		assertEquals(350, number("Bob", "coins"));
		has(play("hit Bob Alice 20", "wait 1"), "[broadcast] Bob has claimed the bounty of 150 Coins on Alice!",
				"[Bob] You have claimed the bounty of 150 Coins on Alice!", "[Bob] (title)  / BOUNTY CLAIMED");
		// 350 + 150 from the bounty, plus a kill reward of zero or more, gives at least 500.
		assertTrue(number("Bob", "coins") >= 500);
		// Claiming removes the bounty key altogether.
		assertNull(data("Alice", "bounty"));
	}

	@Test
	void buildModeLetsBlocksBeBrokenAndPlaced() {
		has(play("join Alice", "break Alice", "place Alice"), "break cancelled", "place cancelled");
		has(play("perm Alice Server.BuildMode", "cmd Alice /buildmode", "break Alice", "place Alice"),
				"Build mode has been enabled.", "break allowed", "place allowed");
		has(play("cmd Alice /buildmode", "place Alice"), "Build mode has been disabled.", "place cancelled");
	}

	@Test
	void toggleScoreboardHidesAndShowsTheSidebar() {
		has(play("join Alice", "cmd Alice /togglescoreboard", "show Alice"), "Scoreboard has been disabled.", "sidebar: null");
		has(play("cmd Alice /togglescoreboard", "show Alice"), "Scoreboard has been enabled.", "sidebar: Soup PvP");
	}

	@Test
	void reloadConfigReadsBothFilesAgain() throws Exception {
		play("join Alice", "perm Alice Server.Reload");
		Path config = new File(dir, "plugins/SoupPvP/config.yml").toPath();
		// Both files are edited on disk, so the results below can only come from reading them
		// again.
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8)
				.replace("'&cYou died.'", "'&cGone.'").getBytes(StandardCharsets.UTF_8));
		Path data = new File(dir, "plugins/SoupPvP/player-data.yml").toPath();
		Files.write(data, new String(Files.readAllBytes(data), StandardCharsets.UTF_8)
				.replace("coins: 0", "coins: 77").getBytes(StandardCharsets.UTF_8));
		has(play("cmd Alice /reloadconfig", "show Alice", "die Alice"), "[Alice] Successfully reloaded!",
				"sidebar: Soup PvP | Coins: 77", "[Alice] Gone.");
	}

	@Test
	void sidebarShowsTheSavedStats() {
		set("Bob", "coins", 300);
		// 300 coins buys the kit in slot 1, and the kill then changes Bob's coins and streaks.
		play("join Alice", "join Bob", "use Bob 0", "click Bob 1", "hit Bob Alice 20", "wait 1");
		has(play("show Bob"), "sidebar: Soup PvP | Coins: " + (int) number("Bob", "coins")
				+ " | Killstreak: 1 | Best streak: 1 | Kit: Barbarian");
	}
}
