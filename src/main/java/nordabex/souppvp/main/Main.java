/*
 * Plugin entry point. onEnable registers commands and listeners, creates the shared helpers and
 * the player data store, starts two countdown tasks that run once a second, and refreshes
 * scoreboards for players already online; onDisable clears the per-player state and removes each
 * player's sidebar. Other classes reach this shared state through the public fields: kit names in
 * playerdata, the scoreboard-toggle and build-mode lists, and the bounty and combat countdown maps
 * keyed by Player.
 */
package nordabex.souppvp.main;

import java.util.ArrayList;
import java.util.HashMap;

import nordabex.souppvp.bounties.BountyClaim;
import nordabex.souppvp.bounties.BountyCommand;
import nordabex.souppvp.buildmode.BreakListener;
import nordabex.souppvp.buildmode.BuildListener;
import nordabex.souppvp.buildmode.BuildModeCommand;
import nordabex.souppvp.combattimer.CombatCommands;
import nordabex.souppvp.combattimer.CombatTag;
import nordabex.souppvp.combattimer.CombatTimerCommand;
import nordabex.souppvp.commands.ConfigReload;
import nordabex.souppvp.commands.ToggleScoreboard;
import nordabex.souppvp.data.JoinData;
import nordabex.souppvp.data.PlayerData;
import nordabex.souppvp.events.Death;
import nordabex.souppvp.events.Join;
import nordabex.souppvp.events.NoDrop;
import nordabex.souppvp.events.NoHunger;
import nordabex.souppvp.events.SoupEvent;
import nordabex.souppvp.kits.KitItems;
import nordabex.souppvp.kits.Kits;
import nordabex.souppvp.kitsabilities.FireMageAbility;
import nordabex.souppvp.other.RemoveEffects;
import nordabex.souppvp.scoreboard.PlayerScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;

public class Main extends JavaPlugin {
	
	//Variables
	public PlayerScoreboard scoreboard;
	public RemoveEffects removeEffects;
	public Kits kits;
	public PlayerData playerdata;
	
	/**
	 * Membership lists keyed by the Player object; they are held only in memory and emptied in
	 * onDisable.
	 */
	public ArrayList<Player> scoreboardtoggle = new ArrayList<Player>();
	public ArrayList<Player> buildmode = new ArrayList<Player>();
	/**
	 * Seconds left on each player's bounty cooldown; the bounty task below lowers each entry by
	 * one per run and removes it once it reaches zero.
	 */
	public HashMap<Player, Integer> bountycooldown = new HashMap<Player, Integer>();
	/**
	 * Seconds left in combat per player, counted down the same way by the combat task.
	 */
	public HashMap<Player, Integer> combat = new HashMap<Player, Integer>();

	public void onEnable() {
		//Registers
		registerCommands();
		registerEvents();
		registerScoreboard();
		loadPlayerData();
		registerRemoveEffects();
		registerKits();
		
		//Tasks
		bountycooldownrunnable();
		combattimerrunnable();
		
		//Configuration
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		
		//Misc
		if(Bukkit.getOnlinePlayers().size() > 0) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				scoreboard.scoreboard(player);
				player.sendMessage(ChatColor.GREEN + "Automatically refreshed scoreboard because the plugin reloaded.");
			}
		}
		
	}
	
	public void onDisable() {
		//ArrayList/HashMap clears
		combat.clear();
		bountycooldown.clear();
		scoreboardtoggle.clear();
		buildmode.clear();
		
		//Misc
		if(Bukkit.getOnlinePlayers().size() > 0) {
			for(Player player : Bukkit.getOnlinePlayers()) {
				player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			}
		}
		
	}
	
	public void registerCommands() {
		getCommand("reloadconfig").setExecutor(new ConfigReload(this));
		getCommand("togglescoreboard").setExecutor(new ToggleScoreboard(this));
		getCommand("buildmode").setExecutor(new BuildModeCommand(this));
		getCommand("bounty").setExecutor(new BountyCommand(this));
		getCommand("combattimer").setExecutor(new CombatTimerCommand(this));
	}
	
	public void registerEvents() {
		PluginManager manager = Bukkit.getServer().getPluginManager();
		manager.registerEvents(new Death(this), this);
		manager.registerEvents(new Join(this), this);
		// These listener objects are separate instances from the scoreboard and kits fields that
		// onEnable creates afterwards.
		manager.registerEvents(new PlayerScoreboard(this), this);
		manager.registerEvents(new JoinData(this), this);
		manager.registerEvents(new Kits(this), this);
		manager.registerEvents(new SoupEvent(), this);
		manager.registerEvents(new NoDrop(), this);	
		manager.registerEvents(new NoHunger(), this);
		manager.registerEvents(new KitItems(this), this);
		manager.registerEvents(new BreakListener(this), this);
		manager.registerEvents(new BuildListener(this), this);
		manager.registerEvents(new BountyClaim(this), this);
		manager.registerEvents(new CombatTag(this), this);
		manager.registerEvents(new CombatCommands(this), this);
		manager.registerEvents(new FireMageAbility(this), this);
	}
	
	public void registerScoreboard() {
		scoreboard = new PlayerScoreboard(this);
	}
	
	public void registerRemoveEffects() {
		removeEffects = new RemoveEffects();
	}
	
	public void registerKits() {
		kits = new Kits(this);
	}
	
	public void loadPlayerData() {
		playerdata = new PlayerData();
		// Setup, save and reload run in this order on the new store before any listener reads kit
		// names from it.
		playerdata.setupKitPvPData();

		playerdata.saveKitPvPPlayerData();
		playerdata.reloadKitPvPData();
	}
	public void bountycooldownrunnable() {
		new BukkitRunnable() {

			@Override
			public void run() {
				// Returns early so the online players are not scanned when nobody has a cooldown.
				if(bountycooldown.isEmpty()) {
					return;
				}
				// Looping over online players rather than over the map lets entries be removed
				// without breaking iteration. Entries of offline players are neither counted down
				// nor removed.
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(bountycooldown.containsKey(player)) {
						int timeleft = bountycooldown.get(player);
						bountycooldown.put(player, timeleft - 1);
						
						int newtimeleft = bountycooldown.get(player);
						// Example: an entry of 1 becomes 0 on this run and is removed with the
						// message, so a value of N expires after N runs.
						if(newtimeleft <= 0) {
							bountycooldown.remove(player);
							player.sendMessage(ChatColor.GREEN + "You bounty cooldown has expired!");
						}
					}
				}
			}
			
		}.runTaskTimer(this, 0, 20);
		
		
	}
	public void combattimerrunnable() {
		
		new BukkitRunnable() {

			@Override
			public void run() {
				if(combat.isEmpty()) {
					return;
				}
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(combat.containsKey(player)) {
						int timeleft = combat.get(player);
						combat.put(player, timeleft - 1);
						
						int newtimeleft = combat.get(player);
						// For ints, < 1 is the same test as <= 0. A tag of 10 ends on the tenth
						// run, about ten seconds later.
						if(newtimeleft < 1) {
							combat.remove(player);
							player.sendMessage(ChatColor.GREEN + "You are now out of combat!");
						}
					}
				}
				
			}
			
		}.runTaskTimer(this, 0, 20);
		
		
	}
}
