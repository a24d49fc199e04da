/*
 * These tests use the same harness to check the refusals, exact prices, cooldowns and thresholds
 * behind the features. Where a request is refused, they check that stored coins, bounty and kit
 * are unchanged.
 */
package nordabex.souppvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** The rules and error paths behind those features, grouped by feature. */
class RulesTest extends Play {

	@Test
	void bountyRefusalsMoveNoCoins() {
		set("Bob", "coins", 150);
		has(play("join Alice", "join Bob", "cmd Bob /bounty", "cmd Bob /bounty view"),
				"[Bob] /bounty set (player) (amount) - Set a bounty on a player.", "[Bob] /bounty view (player)\n");
		// A missing or non-numeric amount gets the usage line.
		for (String line : new String[] { "cmd Bob /bounty set Alice", "cmd Bob /bounty set Alice abc" }) {
			has(play(line), "[Bob] /bounty set (player) (amount)\n");
		}
		// The minimum bounty is 100, so 99.99 is refused.
		has(play("cmd Bob /bounty set Alice 99.99"), "[Bob] You must bounty at least 100.00 Coins.");
		// 151 is more than Bob's 150 coins.
		has(play("cmd Bob /bounty set Alice 151"), "[Bob] You do not have enough Coins to bounty this player.");
		has(play("cmd Bob /bounty set Carol 100"), "[Bob] Carol has not joined before.");
		has(play("cmd Bob /bounty view Carol"), "[Bob] Carol has not joined before.");
		has(play("cmd Bob /bounty view Alice"), "[Bob] This player does not have a bounty!");
		has(play("cmd Bob /bounty set Alice 100"), "has placed a bounty");
		// 150 - 100 = 50; exactly the minimum is accepted.
		assertEquals(50, number("Bob", "coins"));
		assertEquals(100, number("Alice", "bounty"));
	}

	@Test
	void bountiesAddUpAndEachSetterWaitsSixtySeconds() {
		set("Bob", "coins", 300);
		set("Carol", "coins", 300);
		has(play("join Alice", "join Bob", "join Carol", "cmd Bob /bounty set Alice 100", "cmd Carol /bounty set Alice 150",
				"cmd Bob /bounty set Alice 100"), "Bob has placed a bounty of 100 Coins", "[Alice] Total Bounty: 250 Coins",
				"[Bob] You must wait 60 seconds before you set another bounty.");
		assertEquals(250, number("Alice", "bounty"));
		assertEquals(200, number("Bob", "coins"));
		// After 59 of the 60 seconds the message counts down to 1.
		has(play("wait 59", "cmd Bob /bounty set Alice 100"), "[Bob] You must wait 1 seconds");
		// At 60 seconds the cooldown has ended, and 250 + 100 = 350.
		has(play("wait 1", "cmd Bob /bounty set Alice 100"), "[Bob] You bounty cooldown has expired!", "[Alice] Total Bounty: 350 Coins");
	}

	@Test
	void aDeathWithNoKillerKeepsTheBounty() {
		set("Bob", "coins", 100);
		// A death with no killer claims nothing.
		lacks(play("join Alice", "join Bob", "cmd Bob /bounty set Alice 100", "die Alice", "wait 1"), "claimed");
		assertEquals(100, number("Alice", "bounty"));
	}

	@Test
	void paidKitsCostExactlyTheirPrice() {
		set("Alice", "coins", 399);
		// 399 coins is one short of the 400 price.
		String menu = play("join Alice", "use Alice 0", "show Alice", "click Alice 2");
		has(menu, "[Alice] You cannot afford this kit.");
		// The search starts at the Fire Mage item, so the Cost line checked belongs to it.
		has(menu.substring(menu.indexOf("\"Fire Mage\"")), "Cost: 400 Coins\n");
		assertEquals(399, number("Alice", "coins"));
		assertEquals("None", data("Alice", "kit"));
		set("Alice", "coins", 400);
		has(play("click Alice 2", "show Alice"), "You have chosen the Fire Mage kit!", "LEATHER_HELMET",
				"FIRE_RESISTANCE 1", "open: null");
		assertEquals(0, number("Alice", "coins"));
		assertEquals("Fire Mage", data("Alice", "kit"));
	}

	@Test
	void soupHealsOnlyBelowMaxAndNeverPastIt() {
		play("join Alice", "join Bob", "use Alice 0", "click Alice 0");
		// At full health the soup is not used.
		has(play("use Alice 1", "show Alice"), "health 20.0/20.0", "1-35 MUSHROOM_SOUP");
		// 20 - 3 = 17, and 17 + 7 = 24 is capped at 20.
		has(play("hit Bob Alice 3", "use Alice 1", "show Alice"), "health 20.0/20.0", "1 BOWL");
	}

	@Test
	void killStreaksAndTheirBroadcasts() {
		play("join Alice", "join Bob", "hit Bob Alice 20", "respawn Alice", "hit Bob Alice 20", "respawn Alice");
		assertEquals(2, data("Bob", "killstreak"));
		play("hit Alice Bob 20", "respawn Bob");
		// Dying resets the streak to 0 but keeps the best of 2.
		assertEquals(0, data("Bob", "killstreak"));
		assertEquals(2, data("Bob", "bestkillstreak"));
		assertEquals(1, data("Alice", "killstreak"));
		set("Bob", "killstreak", 9);
		// A streak of 9 is not announced, while the 10 below is.
		lacks(play("hit Alice Bob 20", "respawn Bob"), "killstreak of");
		set("Alice", "killstreak", 10);
		has(play("hit Bob Alice 20", "respawn Alice"), "[broadcast] Bob has broken Alice's killstreak of 10.");
		set("Alice", "killstreak", 10);
		// A death with no killer still ends and announces the streak.
		has(play("die Alice"), "[broadcast] Alice's killstreak of 10 has ended.");
	}

	@Test
	void quittingInCombatKillsAndOnlyInCombat() {
		has(play("join Alice", "join Bob", "hit Bob Alice 1", "quit Alice"),
				"[broadcast] Alice has logged out while in combat.", "[Bob] You killed Alice!");
		// Twenty seconds later combat is over, so /spawn works and quitting is not announced.
		lacks(play("join Alice", "wait 20", "cmd Bob /spawn", "quit Alice"), "logged out while in combat", "cannot use");
	}

	@Test
	void buildModeAndReloadNeedTheirPermissions() {
		has(play("join Alice", "cmd Alice /buildmode", "break Alice", "cmd Alice /reloadconfig"),
				"[Alice] No permissions.", "break cancelled", "[Alice] No permission.");
		lacks(play("cmd Alice /reloadconfig"), "Reloading");
	}

	@Test
	void aSidebarTurnedOffStaysOff() {
		set("Bob", "coins", 300);
		// The kill, the kit change and the reload each touch Bob's stats, yet the turned-off
		// sidebar must stay null.
		play("join Alice", "join Bob", "perm Bob Server.Reload", "cmd Bob /togglescoreboard", "hit Bob Alice 20", "wait 1",
				"use Bob 0", "click Bob 1", "cmd Bob /reloadconfig");
		assertEquals("Barbarian", data("Bob", "kit"));
		has(play("show Bob"), "sidebar: null");
	}
}
