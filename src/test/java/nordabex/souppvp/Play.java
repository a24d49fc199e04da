package nordabex.souppvp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import nordabex.souppvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a temporary folder, loading the plug-in from plugin.yml as the
 * start command does, and plays typed lines on it.
 */
abstract class Play {

	@TempDir
	File dir;
	Server server;
	Main plugin;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		// Each test starts a new server in its own temporary folder.
		server = new Server(dir, new PrintStream(out, true, "UTF-8"));
		server.load();
		plugin = Main.getPlugin(Main.class);
	}

	/** Plays the lines and returns what they printed. */
	String play(String... lines) {
		// Only this call's output is returned, so earlier lines cannot satisfy a later check.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		try {
			return out.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "no \"" + part + "\" in:\n" + out);
		}
	}

	static void lacks(String out, String... parts) {
		for (String part : parts) {
			assertTrue(!out.contains(part), "\"" + part + "\" in:\n" + out);
		}
	}

	/** The player's value under that key in player-data. */
	Object data(String name, String key) {
		// Keyed by the offline-mode UUID of the name, so data can be set before the player joins.
		return plugin.playerdata.playerdata.get(Bukkit.getOfflinePlayer(name).getUniqueId() + "." + key);
	}

	double number(String name, String key) {
		// A missing key gives null and throws here.
		return ((Number) data(name, key)).doubleValue();
	}

	void set(String name, String key, Object value) {
		plugin.playerdata.playerdata.set(Bukkit.getOfflinePlayer(name).getUniqueId() + "." + key, value);
	}
}
