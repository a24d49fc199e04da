/* Stand-in for the Bukkit API of a Minecraft 1.8 server, not the real one: only what this plug-in calls. */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents;
	private final String name;

	public Inventory(int size, String name) {
		contents = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}

	/** Each stack takes the first empty slot: every stack that this plug-in adds is one item of a kind that stacks to 1. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length; slot++) {
				// With no empty slot the item is lost; Bukkit returns it among the leftovers.
				if (contents[slot] == null) {
					contents[slot] = item.clone();
					break;
				}
			}
		}
	}

	/** The name, then the filled slots, a line each, a run of equal items as one range ("1-35 MUSHROOM_SOUP"). */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name + ":");
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null) {
				continue;
			}
			int last = slot;
			while (last + 1 < contents.length && String.valueOf(contents[last + 1]).equals(contents[slot].toString())) {
				last++;
			}
			text.append("\n  ").append(slot == last ? "" + slot : slot + "-" + last).append(' ').append(contents[slot]);
			slot = last;
		}
		return text.toString();
	}
}
