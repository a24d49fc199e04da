/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, PROTECTION_ENVIRONMENTAL
}
