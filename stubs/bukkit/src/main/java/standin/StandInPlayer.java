// Stand-in: a player of the stand-in server, moved, hurt and killed by console lines; the player is its own inventory,
// whose first slot is the hand.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer implements Player, PlayerInventory {
	private final StandInServer server;
	private final String name;
	final Set<String> permissions = new HashSet<>();
	private final List<ItemStack> items = new ArrayList<>();
	private Location location;
	private double health = 20;
	private boolean dead;
	boolean playedBefore;
	boolean online = true;
	private EntityDamageEvent lastDamageCause;
	private Player killer;

	StandInPlayer(StandInServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	/** Fires EntityDamageEvent; unless it is cancelled, health drops, and at 0 the player dies. */
	void damage(double amount, DamageCause cause, Player attacker) {
		if (dead) {
			throw new IllegalStateException(name + " is dead");
		}
		EntityDamageEvent event = new EntityDamageEvent(this, cause, amount);
		server.callEvent(event);
		if (!event.isCancelled()) {
			lastDamageCause = event;
			killer = attacker;
			System.out.println("[damage] " + name + " took " + amount + " " + cause + (attacker == null ? "" : " from " + attacker.getName()));
			setHealth(Math.max(0, health - amount));
		}
	}

	/** Moves, then fires PlayerMoveEvent; cancelled, the player goes back. */
	void move(Location to) {
		Location from = location;
		location = to;
		PlayerMoveEvent event = new PlayerMoveEvent(this, from.clone(), to.clone());
		server.callEvent(event);
		if (event.isCancelled()) {
			location = from;
		}
		System.out.println("[move] " + name + " at " + location);
	}

	/** A dead player comes back where PlayerRespawnEvent says, with full health and no damage or killer on record. */
	void respawn(Location spawn) {
		if (!dead) {
			throw new IllegalStateException(name + " is not dead");
		}
		PlayerRespawnEvent event = new PlayerRespawnEvent(this, spawn);
		server.callEvent(event);
		dead = false;
		health = 20;
		lastDamageCause = null;
		killer = null;
		location = event.getRespawnLocation().clone();
		System.out.println("[respawn] " + name + " at " + location);
	}

	String info() {
		return "[info] " + name + " at " + location + ", health " + health + (isOnGround() ? ", on ground" : ", not on ground")
				+ (dead ? ", dead" : ", alive") + ", inventory " + items;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase(Locale.ROOT));
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void setCustomName(String customName) {
		// a player's name tag is not shown here
	}

	@Override
	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public PlayerInventory getInventory() {
		return this;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		for (ItemStack item : added) {
			items.add(item);
			System.out.println("[item] " + name + " got " + item);
		}
		return new HashMap<>();
	}

	@Override
	public ItemStack getItemInHand() {
		// The hand is the first stack ever added, not a selected hotbar slot as in Bukkit.
		return items.isEmpty() ? new ItemStack(Material.AIR, 0) : items.get(0);
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location to) {
		// Fires no PlayerTeleportEvent and always returns true; Bukkit fires that event and a
		// listener can refuse the teleport.
		location = to.clone();
		System.out.println("[teleport] " + name + " to " + location);
		return true;
	}

	@Override
	public boolean isOnGround() {
		return location.getY() == Math.floor(location.getY()) && getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR;
	}

	@Override
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		System.out.println("[arrow] launched by " + name);
		// Always makes an Arrow whatever class is asked for, so any other projectile class fails
		// the cast; Bukkit spawns the requested type.
		return projectile.cast(new Arrow() {
			@Override
			public World getWorld() {
				return location.getWorld();
			}

			@Override
			public void setCustomName(String customName) {
				System.out.println("[arrow] named " + customName);
			}

			@Override
			public EntityDamageEvent getLastDamageCause() {
				return null;
			}

			@Override
			public void sendMessage(String message) {
			}

			@Override
			public boolean hasPermission(String permission) {
				return false;
			}
		});
	}

	@Override
	public double getHealth() {
		return health;
	}

	/** 0 kills: PlayerDeathEvent. */
	@Override
	public void setHealth(double value) {
		// Takes any value; Bukkit throws IllegalArgumentException for health below zero or above
		// the maximum.
		health = value;
		if (value <= 0 && !dead) {
			dead = true;
			System.out.println("[death] " + name + " died");
			server.callEvent(new PlayerDeathEvent(this));
		}
	}
}
