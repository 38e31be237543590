// Stand-in for the Bukkit API (org.bukkit.World).
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();

	/** The y of the highest block at x, z that is not air. */
	int getHighestBlockYAt(int x, int z);

	Block getBlockAt(Location location);
}
