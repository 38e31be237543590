// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitTask): a task the scheduler holds.
package org.bukkit.scheduler;

public interface BukkitTask {
}
