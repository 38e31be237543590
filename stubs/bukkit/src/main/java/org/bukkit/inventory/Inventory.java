// Stand-in for the Bukkit API (org.bukkit.inventory.Inventory).
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	/** Adds the items; what did not fit is handed back, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
