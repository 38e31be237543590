// Stand-in for the Bukkit API (org.bukkit.event.entity.EntityDamageEvent): an entity is about to be hurt.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	/** The causes that the plug-ins name, and FREEZE, which none names. */
	public enum DamageCause {
		BLOCK_EXPLOSION, CONTACT, CRAMMING, CUSTOM, DRAGON_BREATH, DROWNING, DRYOUT, ENTITY_ATTACK, ENTITY_EXPLOSION,
		FALL, FALLING_BLOCK, FIRE, FIRE_TICK, FLY_INTO_WALL, FREEZE, HOT_FLOOR, LAVA, LIGHTNING, MAGIC, MELTING,
		POISON, PROJECTILE, STARVATION, SUFFOCATION, SUICIDE, THORNS, VOID, WITHER
	}

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
