// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** The stack's meta, or a new empty one that setItemMeta can store. */
	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}

	@Override
	public String toString() {
		return amount + " x " + type + (meta != null ? " " + meta : "");
	}
}
