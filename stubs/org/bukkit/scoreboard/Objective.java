/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private DisplaySlot displaySlot;
	private String displayName = "";

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		// Another objective keeps the same slot here; Bukkit moves it out.
		this.displaySlot = displaySlot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(scores, entry);
	}

	/** The title, then the entries from the highest score down, as a sidebar shows them. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(displayName);
		scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
				.forEach(entry -> text.append(" | ").append(entry.getKey()));
		return text.toString();
	}
}
