// Stand-in for the Bukkit API (org.bukkit.Material): the items the plug-ins name and the blocks that the stand-in world and the shipped configs use.
package org.bukkit;

import java.util.Locale;

public enum Material {
	AIR, STONE, GRASS_BLOCK, GOLD_BLOCK, OBSIDIAN, STICK, DIAMOND;

	/** The material of that name, whatever its case; null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
