/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit;

public enum Sound {
	CLICK, ENDERDRAGON_DEATH, ENDERDRAGON_GROWL, NOTE_BASS, SUCCESSFUL_HIT, VILLAGER_NO
}
