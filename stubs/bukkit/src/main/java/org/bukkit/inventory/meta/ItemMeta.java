// Stand-in for the Bukkit API (org.bukkit.inventory.meta.ItemMeta): name, lore, enchantments and unbreakable of a stack.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private boolean unbreakable;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	/**
	 * Ignores ignoreLevelRestriction and always returns true; Bukkit rejects out-of-range levels
	 * unless that flag is set.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	@Override
	public String toString() {
		return "{name=" + displayName + ", lore=" + lore + ", enchantments=" + enchants + ", unbreakable=" + unbreakable + "}";
	}
}
