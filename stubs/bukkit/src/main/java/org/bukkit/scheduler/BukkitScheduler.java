// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler); delays and periods are in ticks, 20 a second.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task on the server thread after delay ticks, then every period ticks; gives the task's id. */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	/** Runs the task on the server thread at the next tick. */
	BukkitTask runTask(Plugin plugin, Runnable task);

	/** Runs the task off the server thread. */
	BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
