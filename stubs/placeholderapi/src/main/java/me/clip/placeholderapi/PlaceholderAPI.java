// Stand-in for PlaceholderAPI: a plug-in named PlaceholderAPI whose setPlaceholders fills the placeholders it knows
// (%player_name%) from the player given and leaves the others as written.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {
	public static String setPlaceholders(Player player, String text) {
		return text.replace("%player_name%", player.getName());
	}
}
