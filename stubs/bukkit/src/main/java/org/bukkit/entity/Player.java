// Stand-in for the Bukkit API (org.bukkit.entity.Player).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity {
	String getName();

	String getDisplayName();

	UUID getUniqueId();

	boolean hasPlayedBefore();

	boolean isOnline();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	/** A copy of where the player stands. */
	Location getLocation();

	boolean teleport(Location location);

	boolean isOnGround();

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);

	double getHealth();

	/** 0 kills the player. */
	void setHealth(double health);
}
