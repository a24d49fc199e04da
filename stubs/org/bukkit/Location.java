/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit;

public class Location {
}
