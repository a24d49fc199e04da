/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** The 36 slots of a player; clear() leaves the armour, as on a 1.8 server. */
public class PlayerInventory extends Inventory {
	private ItemStack[] armour = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public void setBoots(ItemStack item) {
		armour[0] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[1] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[2] = item;
	}

	public void setHelmet(ItemStack item) {
		armour[3] = item;
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		armour = items.clone();
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	/**
	 * Any slot is taken; Bukkit accepts only 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(super.toString() + "\narmour:");
		for (ItemStack item : armour) {
			if (item != null && item.getType() != Material.AIR) {
				text.append(' ').append(item);
			}
		}
		return text.toString();
	}
}
