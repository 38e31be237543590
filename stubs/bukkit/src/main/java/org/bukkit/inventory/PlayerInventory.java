// Stand-in for the Bukkit API (org.bukkit.inventory.PlayerInventory).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	/** The stack in hand, an AIR stack when the hand is empty. */
	ItemStack getItemInHand();
}
