// Stand-in for the Bukkit API (org.bukkit.event.player.PlayerInteractEvent): a player right-clicks with the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(Player player) {
		super(player);
	}
}
