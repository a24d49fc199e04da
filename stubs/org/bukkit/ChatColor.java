/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/**
	 * Keeps the code's case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alternate)) + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}

	/** Takes the colour codes out, for the stand-in server's console. */
	public static String stripColor(String text) {
		return text.replaceAll("\u00A7[0-9a-fk-orA-FK-OR]", "");
	}
}
