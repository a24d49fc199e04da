/*
 * Owns player-data.yml and its in-memory YAML copy, which other classes read and write directly
 * through the public playerdata field. setupKitPvPData must run first: it creates the data folder
 * and the file when they are absent and sets both fields. saveKitPvPPlayerData and
 * reloadKitPvPData both rely on playerdatafile.
 */
package nordabex.souppvp.data;

import java.io.File;
import java.io.IOException;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

	private Main plugin = Main.getPlugin(Main.class);

	public FileConfiguration playerdata;
	public File playerdatafile;

	public void setupKitPvPData() {
		if (!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}
		playerdatafile = new File(plugin.getDataFolder(), "player-data.yml");
		// A failed create is only reported to the console, and loading still goes ahead below.
		if (!playerdatafile.exists()) {
			try {
				playerdatafile.createNewFile();
				Bukkit.getServer()
						.getConsoleSender()
						.sendMessage(
								ChatColor.GREEN
										+ "Secessfully created player-data.yml");
			} catch (IOException e) {
				Bukkit.getServer()
						.getConsoleSender()
						.sendMessage(
								ChatColor.RED
										+ "Could not create the player-data.yml file. Please contact the dev.");
			}
		}
		playerdata = YamlConfiguration.loadConfiguration(playerdatafile);
		Bukkit.getServer()
				.getConsoleSender()
				.sendMessage(
						ChatColor.GREEN
								+ "Secessfully loaded player-data.yml");
	}

	public FileConfiguration getPlayersData() {
		return playerdata;
	}

	public void saveKitPvPPlayerData() {
		try {
			playerdata.save(playerdatafile);
		} catch (IOException e) {
			Bukkit.getServer()
					.getConsoleSender()
					.sendMessage(
							ChatColor.RED
									+ "Could not save the player-data.yml file.");
		}
	}
	
	public void reloadKitPvPData() {
		// Replaces the whole in-memory object, so any change not yet saved is discarded.
		playerdata = YamlConfiguration.loadConfiguration(playerdatafile);
	}
}
