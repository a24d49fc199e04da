/*
 * Stand-in for the Minecraft server, not the real one: it loads the plug-in that plugin.yml names,
 * keeps the online players, fires their events at the listeners, runs their commands and ticks the
 * scheduler, all from typed lines (see the README). What the players would see is printed without
 * its colour codes.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	/** Who left, as a server saves them: a rejoin brings back their health, maximum and effects. */
	private final Map<String, Player> left = new HashMap<>();
	private final File directory;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = message -> print("[console] " + message);
	private FileConfiguration description;
	private JavaPlugin plugin;

	/** A server in that directory, printing to out; it becomes the one that Bukkit serves. */
	public Server(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
		// Replaces any earlier server; Bukkit.setServer throws once one is set, while here each
		// test makes its own.
		Bukkit.server = this;
	}

	/** Loads the plug-in in the working directory, then plays the lines of standard input until "stop" or their end. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (line != null && server.line(line));
		server.stop();
	}

	/** As a server loads a plug-in: plugin.yml from the classpath, the class that main: names, then onEnable. */
	public void load() throws ReflectiveOperationException {
		description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		new File(directory, "plugins").mkdirs();
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		console.sendMessage("Enabled " + description.getString("name") + " v" + description.getString("version"));
	}

	public void stop() {
		plugin.onDisable();
		console.sendMessage("Disabled " + description.getString("name"));
	}

	/** Plays one typed line; false for "stop". */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty() || words[0].startsWith("#")) {
			return true;
		}
		print("> " + line.trim());
		if (words[0].equals("stop")) {
			return false;
		}
		if (words[0].equals("wait")) {
			for (int tick = 0; tick < Double.parseDouble(words[1]) * 20; tick++) {
				tick();
			}
			return true;
		}
		if (words[0].equals("join")) {
			// The same Player object comes back on rejoin; Bukkit builds a new one from saved
			// data.
			Player player = left.containsKey(words[1]) ? left.remove(words[1]) : new Player(words[1]);
			players.put(player.getName(), player);
			print("[broadcast] " + player.getName() + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return true;
		}
		Player player = players.get(words.length > 1 ? words[1] : "");
		if (player == null) {
			print("[server] no such line, or no such player online: " + line.trim());
			return true;
		}
		try {
			play(player, words);
		} catch (RuntimeException e) {
			print("[server] cannot play " + line.trim() + ": " + e);
		}
		return true;
	}

	private void play(Player player, String[] words) {
		switch (words[0]) {
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			left.put(player.getName(), players.remove(player.getName()));
			print("[broadcast] " + player.getName() + " left the game");
			break;
		case "cmd":
			command(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "perm":
			player.addPermission(words[2]);
			break;
		case "hit":
			Player victim = players.get(words[2]);
			if (victim.isDead()) {
				print("[server] " + victim.getName() + " is dead");
			} else if (!say("hit", new EntityDamageByEntityEvent(player, victim))) {
				victim.damage(Double.parseDouble(words[3]), player);
			}
			break;
		case "die":
			player.damage(player.getHealth(), null);
			break;
		case "respawn":
			player.respawn();
			break;
		case "use":
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			pluginManager.callEvent(new PlayerInteractEvent(player));
			break;
		case "click":
			Inventory clicked = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
			boolean outside = words[2].equals("outside");
			pluginManager.callEvent(new InventoryClickEvent(player, outside ? null : clicked,
					outside ? null : clicked.getItem(Integer.parseInt(words[2]))));
			break;
		case "drop":
			if (!say("drop", new PlayerDropItemEvent(player))) {
				player.setItemInHand(null);
			}
			break;
		case "hunger":
			if (!say("hunger", new FoodLevelChangeEvent())) {
				player.setFoodLevel(player.getFoodLevel() - 1);
			}
			break;
		case "break":
			say("break", new BlockBreakEvent(player));
			break;
		case "place":
			say("place", new BlockPlaceEvent(player));
			break;
		case "show":
			print(player.show());
			break;
		default:
			print("[server] no such line: " + words[0]);
		}
	}

	/** Fires the event and says whether it was cancelled. */
	private boolean say(String what, Event event) {
		pluginManager.callEvent(event);
		print("[server] " + what + (event.isCancelled() ? " cancelled" : " allowed"));
		return event.isCancelled();
	}

	/** A typed command: PlayerCommandPreprocessEvent first, then the executor of plugin.yml's command. */
	private void command(Player player, String message) {
		message = message.startsWith("/") ? message : "/" + message;
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		String[] words = event.getMessage().substring(1).split(" ");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// Bukkit first checks the command's plugin.yml permission and, on a false return,
			// sends its usage text; this stub does neither.
			command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			console.sendMessage("Unhandled exception executing command '" + message + "': " + e);
			e.printStackTrace(out);
		}
	}

	/** One game tick: the scheduler's tasks, and fire burning down. */
	public void tick() {
		scheduler.tick();
		for (Player player : players.values()) {
			player.tick();
		}
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public File getDirectory() {
		return directory;
	}

	public FileConfiguration getDescription() {
		return description;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
