/*
 * Keeps players from dying in the void: once enabled it receives damage events, cancels each void
 * damage event on a player, and teleports that player to height 258 in the same world with x and z
 * kept.
 */
package net.callato.aiki.VP;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener
{
	String[] killComArr;
	String[] killBroArr;
	String[] deathComArr;
	String[] deathBroArr;
	String[] tempArray = new String[100];
	String Prefix = " ";
	double CurVersion = 2.0;

	public void onEnable()
	{
		// Registering this instance as both listener and owning plugin is what lets onDamageEvent
		// receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
		System.out.println("######################");
		System.out.println("#    Void Portal   #");
		System.out.println("######################");
		System.out.println("[Void Portal] Made by Mapleworth");
		System.out.println("[Void Portal] Enabling");
	}

	public void onDisable()
	{
		System.out.println("######################");
		System.out.println("#    Void Portal   #");
		System.out.println("######################");
		System.out.println("[Void Portal] Disabled");
	}

	@EventHandler
	public void onDamageEvent(EntityDamageEvent e)
	{
		if(e.getCause() == EntityDamageEvent.DamageCause.VOID){
			if(e.getEntity() instanceof Player){
				Player p = (Player)e.getEntity();
				// Cancelling stops this hit of void damage; other entities still take it.
				e.setCancelled(true);
				// Send the player back above the world at the same x/z.
				Location current = p.getLocation();
				double x = current.getX();
				// Fixed height, so falling at (10, -70, 5) lands the player at (10, 258, 5);
				// facing resets because the new Location gets no yaw or pitch.
				double y = 258;
				double z = current.getZ();
				Location newLoc = new Location(current.getWorld(), x, y, z);
				p.teleport(newLoc);
			}
		} 
	}
}
