/*
 * Checks that void damage costs no health and moves the player to y 258 at the same x and z, while
 * other damage still hurts.
 */
package net.callato.aiki.VP;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class VoidPortalTest {
	@TempDir
	File dir;

	@Test
	void voidDamageSendsThePlayerUpUnhurt() throws Exception {
		StandInServer server = new StandInServer(dir, true);
		server.load(new File("target/classes"));
		server.run("join Alice", "tp Alice 12.5 -70 -3.5", "damage Alice 5 VOID");
		Player alice = Bukkit.getServer().getPlayer("Alice");
		assertEquals(20.0, alice.getHealth());
		assertEquals("12.5 258.0 -3.5 in world", alice.getLocation().toString());
		server.run("damage Alice 5 FALL");
		// FALL damage of 5 takes health from 20 to 15.
		assertEquals(15.0, alice.getHealth());
		server.stop();
	}
}
