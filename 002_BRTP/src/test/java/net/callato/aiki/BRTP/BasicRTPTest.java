/*
 * Tests for the BasicRTP teleport command. Each test starts a StandInServer with the plug-in from
 * target/classes and, when one is given, a config.yml. The tests then issue rtp as a player or
 * from the console and read the player's position back. They cover landing height, the border
 * range, the permission to teleport others and the config version check.
 */
package net.callato.aiki.BRTP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class BasicRTPTest {
	/**
	 * Gold "[BasicRTP] " followed by the colour reset code, which starts every message the plug-in
	 * sends.
	 */
	static final String PREFIX = "\u00A76[BasicRTP] \u00A7r";

	@TempDir
	File dir;
	StandInServer server;

	/** Starts the server with the plug-in as built, after writing its config.yml when one is given. */
	void start(String config) throws Exception {
		if (config != null) {
			File file = new File(dir, "plugins/BasicRTP/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		server = new StandInServer(dir, true);
		server.load(new File("target/classes"));
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Reads the player's current position through the static Bukkit server.
	 */
	static Location at(String player) {
		return Bukkit.getServer().getPlayer(player).getLocation();
	}

	@Test
	void rtpLandsOneAboveTheHighestBlock() throws Exception {
		// A border of 0 leaves only the column at 0, 0, so the outcome is fixed.
		start("Config-Version: 1.0\nWorld-Border: 0\n");
		assertTrue(server.printed().contains("[BasicRTP] Config Up to Date"));
		String out = server.run("join Alice", "setblock 0 70 0 STONE", "sudo Alice rtp");
		assertTrue(out.contains("[to Alice] " + PREFIX + "\u00A7aTeleported to a random location"), out);
		assertFalse(out.contains("/rtp [player]"), out);
		// Stone at y 70 is the highest block there, so Alice lands at 71, centred at 0.5 on the
		// block.
		assertEquals("0.5 71.0 0.5 in world", at("Alice").toString());
	}

	@Test
	void rtpStaysWithinTheBorderOnBlockCentres() throws Exception {
		start("Config-Version: 1.0\nWorld-Border: 3\n");
		server.run("join Alice");
		// Repeated 50 times because the target is random, so each round may hit a different spot.
		for (int i = 0; i < 50; i++) {
			server.run("sudo Alice rtp");
			Location at = at("Alice");
			for (double coordinate : new double[] { at.getX(), at.getZ() }) {
				// For example, 2.5 passes because 2.5 - 0.5 equals floor(2.5) = 2, while 2.0 fails
				// because 1.5 is not 2. The range -2.5 to 3.5 covers block centres -3 to 3.
				assertTrue(coordinate >= -2.5 && coordinate <= 3.5 && coordinate - 0.5 == Math.floor(coordinate), at.toString());
			}
			assertEquals(64.0, at.getY());
		}
	}

	@Test
	void rtpOtherNeedsThePermissionAndAPlayer() throws Exception {
		start(null);
		// Only Alice gets BRTP.Other; Carol has no permissions.
		server.run("join Alice", "join Bob", "join Carol", "perm Alice BRTP.Other");
		String out = server.run("sudo Alice rtp Bob");
		assertTrue(out.contains("[to Bob] " + PREFIX + "\u00A7aTeleported") && out.contains("[teleport] Bob"), out);
		assertTrue(server.run("sudo Alice rtp Nobody").contains("[to Alice] " + PREFIX + "\u00A7cPlayer not found"));
		out = server.run("sudo Carol rtp Bob");
		// Without the permission no teleport happens at all.
		assertTrue(out.contains("[to Carol] " + PREFIX + "\u00A7cYou do not have permission") && !out.contains("[teleport]"), out);
	}

	@Test
	void consoleNeedsAPlayer() throws Exception {
		start(null);
		// rtp from the console with no player named is refused.
		assertTrue(server.run("rtp").contains("[console] " + PREFIX + "\u00A7cOnly a player can be teleported"));
	}

	@Test
	void otherConfigVersionWarns() throws Exception {
		start("Config-Version: 0.9\nWorld-Border: 10\n");
		// A version other than 1.0 gives two warning lines that name the current version.
		assertTrue(server.printed().contains("[BasicRTP][Warning] Config OutDated\n[BasicRTP][Warning] Current Version is: 1.0\n"));
	}
}
