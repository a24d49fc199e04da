/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** The plug-in's base: the server that creates it has read its plugin.yml; its data folder is plugins/NAME. */
public class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

	private final Server server = Bukkit.getServer();
	private final FileConfiguration description = server.getDescription();
	private final File dataFolder = new File(server.getDirectory(), "plugins/" + description.getString("name"));
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		// A second instance replaces the first; Bukkit refuses to initialize a plug-in twice.
		plugins.put(getClass(), this);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		// An unregistered class gives null here; Bukkit throws.
		return type.cast(plugins.get(type));
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** A command that plugin.yml lists, or null. */
	public PluginCommand getCommand(String name) {
		return description.get("commands." + name) == null ? null : commands.computeIfAbsent(name, key -> new PluginCommand());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** config.yml from the data folder, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getClass().getResourceAsStream("/config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save config to " + configFile + ": " + e);
		}
	}
}
