// Stand-in for the Bukkit API (org.bukkit.entity.Entity).
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity extends CommandSender {
	World getWorld();

	void setCustomName(String name);

	/** The last damage that hurt this entity, or null. */
	EntityDamageEvent getLastDamageCause();
}
