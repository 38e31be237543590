// Stand-in for the Bukkit API (org.bukkit.plugin.PluginManager).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers the listener's @EventHandler methods for the plugin. */
	void registerEvents(Listener listener, Plugin plugin);

	/** The loaded plug-in of that name, or null. */
	Plugin getPlugin(String name);
}
