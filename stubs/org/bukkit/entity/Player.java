/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

/** An online player of the stand-in server; what the player would see is printed on its console. */
public class Player extends Entity implements OfflinePlayer, CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int fireTicks;
	private boolean dead;
	private Player lastAttacker;
	private Scoreboard scoreboard = new Scoreboard();
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	/** The UUID that an offline-mode server gives a name. */
	public static UUID offlineUniqueId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return offlineUniqueId(name);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.getServer().print("[" + name + "] (title) " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[" + name + "] (sound) " + sound);
	}

	/**
	 * Always a fresh Location, unlike Bukkit, which gives the player's position.
	 */
	public Location getLocation() {
		return new Location();
	}

	/**
	 * Only nodes given with addPermission count; Bukkit also applies permission defaults and op
	 * status.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	/** The stand-in's way to grant a permission. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The held slot's item, or AIR for an empty hand. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(inventory.getHeldItemSlot(), item);
	}

	public void openInventory(Inventory open) {
		openInventory = open;
		Bukkit.getServer().print("[" + name + "] (opens " + open.getName() + ")");
	}

	/**
	 * Null when nothing is open, unlike Bukkit, whose view is then the player's own inventory.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void addPotionEffect(PotionEffect effect) {
		// An existing effect of the type is always replaced; Bukkit keeps it unless forced.
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	/**
	 * Health 0 kills: PlayerDeathEvent gets the inventory and armour as drops and the last attacker as
	 * killer, and the inventory is emptied after it.
	 */
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
		if (health > 0 || dead) {
			return;
		}
		dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : inventory.getArmorContents()) {
			if (item != null && item.getType() != Material.AIR) {
				drops.add(item);
			}
		}
		PlayerDeathEvent event = new PlayerDeathEvent(this, drops, name + " died");
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) {
			Bukkit.broadcastMessage(event.getDeathMessage());
		}
		inventory.clear();
		inventory.setArmorContents(new ItemStack[4]);
	}

	/** Takes the damage, from an attacker who then counts as the killer, or from nothing. */
	public void damage(double amount, Entity source) {
		lastAttacker = source instanceof Player ? (Player) source : null;
		setHealth(Math.max(0, health - amount));
	}

	public Player getKiller() {
		return lastAttacker;
	}

	public boolean isDead() {
		return dead;
	}

	/** Back to life with full health; PlayerRespawnEvent follows. */
	public void respawn() {
		dead = false;
		health = maxHealth;
		Bukkit.getServer().getPluginManager().callEvent(new PlayerRespawnEvent(this));
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	/** One game tick: fire burns down. */
	public void tick() {
		fireTicks = Math.max(0, fireTicks - 1);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** What the stand-in's "show" line prints. */
	public String show() {
		return name + ": health " + health + "/" + maxHealth + ", food " + foodLevel + ", saturation " + saturation
				+ ", fire ticks " + fireTicks + (dead ? ", dead" : "") + "\neffects: " + effects.values()
				+ "\n" + inventory + "\nopen: " + openInventory
				+ "\nsidebar: " + scoreboard.getObjective(DisplaySlot.SIDEBAR);
	}
}
