/*
 * Tests for FloorIsLava: a player who moves while standing on a block outside the safe list dies,
 * while blocks on the list and air below the player do not kill. A config.yml is written before
 * start when one is given.
 */
package net.callato.aiki.FIL;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class FloorIsLavaTest {
	@TempDir
	File dir;
	StandInServer server;

	/** Starts the server with the plug-in as built, after writing its config.yml when one is given. */
	void start(String config) throws Exception {
		if (config != null) {
			File file = new File(dir, "plugins/FloorIsLava/config.yml");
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

	@Test
	void onlySafeBlocksAndAirAreSafe() throws Exception {
		start(null);
		assertTrue(new File(dir, "plugins/FloorIsLava/config.yml").exists());
		// Each block sits at y 63, right under a player standing at y 64.
		server.run("join Alice", "setblock 5 63 5 GOLD_BLOCK", "setblock 6 63 6 OBSIDIAN", "setblock 7 63 7 AIR");
		// Gold, obsidian, air below and high in the air at y 70 must all leave Alice alive, so the
		// default list covers both blocks.
		String out = server.run("move Alice 5.5 64 5.5", "move Alice 6.5 64 6.5", "move Alice 7.5 64 7.5", "move Alice 0.5 70 0.5");
		assertFalse(out.contains("[death]"), out);
		// The plain ground at 0, 0 is not on the list and kills.
		assertTrue(server.run("move Alice 0.5 64 0.5").contains("[death] Alice died"));
	}

	@Test
	void unknownBlockNameMatchesNoBlock() throws Exception {
		// NOT_A_BLOCK matches no material, yet OBSIDIAN still counts as safe, and Bob still dies
		// on other ground.
		start("Debug: false\nSafe-Blocks-Count: 2\nSafe-Blocks:\n  0: NOT_A_BLOCK\n  1: OBSIDIAN\n");
		server.run("join Alice", "join Bob", "setblock 6 63 6 OBSIDIAN");
		assertFalse(server.run("move Alice 6.5 64 6.5").contains("[death]"));
		assertTrue(server.run("move Bob 0.5 64 0.5").contains("[death] Bob died"));
	}
}
