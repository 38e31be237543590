/*
 * Tests for the Arrow Wand plug-in. Each test starts a StandInServer in a fresh temporary folder
 * and loads the plug-in from target/classes, after writing a config.yml first when one is given.
 * It then drives the server with console commands and checks the printed text. stop runs after
 * every test and shuts down whichever server the test started last.
 */
package net.callato.aiki.AW;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class ArrowWandTest {
	/**
	 * The help line that the tests look for; they only check that the output contains it, so other
	 * lines may come before or after it.
	 */
	static final String MENU = "[console] [Arrow Wand] /aw give <player> - Gives that player an Arrow Wand";

	@TempDir
	File dir;
	StandInServer server;

	/** Starts the server with the plug-in as built, after writing its config.yml when one is given. */
	void start(String config) throws Exception {
		File file = new File(dir, "plugins/ArrowWand/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		server = new StandInServer(dir, true);
		// Loads the plug-in from the build output, so the tests need the compiled classes and the
		// shipped config.yml in target/classes.
		server.load(new File("target/classes"));
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	static int count(String text, String part) {
		// Counts the occurrences of a regular expression, which is why callers escape the
		// brackets. The limit -1 keeps trailing empty pieces, so "a[item]b[item]" splits into "a",
		// "b" and "" and gives 3 - 1 = 2.
		return text.split(part, -1).length - 1;
	}

	@Test
	void enableWritesAndReadsConfig() throws Exception {
		start(null);
		File config = new File(dir, "plugins/ArrowWand/config.yml");
		// With no config given, the config.yml the plug-in writes must be exactly the one shipped
		// in target/classes.
		assertEquals(Files.readString(new File("target/classes/config.yml").toPath()), Files.readString(config.toPath()));
		server.stop();
		// Restarts in the same folder, so this config overwrites the one written by the first
		// start; Debug true makes the plug-in print the values it read.
		start("Fire-Amount: 5\nMPH: 2\nCheck-Player-Height: true\nDebug: true\n");
		assertTrue(server.printed().contains("[Arrow Wand][Debug] Amount of Arrows to Fire: 5\n"));
		assertTrue(server.printed().contains("[Arrow Wand][Debug] Minimum Height Above Ground: 2\n"));
	}

	@Test
	void giveHandsTheNamedPlayerAWand() throws Exception {
		start(null);
		String out = server.run("join Alice", "aw give Alice");
		// A known player gets the wand without the usage line.
		assertFalse(out.contains("/aw give <player>\n"), out);
		// For an unknown player the whole output is just the usage line.
		assertEquals("[console] /aw give <player>\n", server.run("aw give Nobody"));
		assertTrue(out.contains("[item] Alice got 1 x STICK {name=" + ChatColor.YELLOW + "Arrow Wand, lore=[" + ChatColor.GRAY + "Item#01, "
				+ ChatColor.GOLD + "Fires Arrows Endlessly], enchantments={ARROW_INFINITE=1}, unbreakable=true}"), out);
		// The command hands out exactly one item.
		assertEquals(1, count(out, "\\[item\\]"));
	}

	@Test
	void helpMenuForNoOrUnknownArguments() throws Exception {
		start(null);
		assertTrue(server.run("aw").contains(MENU));
		String out = server.run("aw foo");
		assertTrue(out.contains("Command Not Recognized. Displaying Help Menu") && out.contains(MENU), out);
		out = server.run("aw give Alice extra");
		assertTrue(out.contains("[Remote Commands][Error]") && out.contains(MENU), out);
		out = server.run("aw give");
		assertTrue(out.contains("More Arguments Required") && out.contains(MENU), out);
	}

	@Test
	void wandFiresOnlyHighAboveAir() throws Exception {
		start(null);
		// Bob holds a plain STICK, not the wand, so the plug-in must tell the two apart.
		server.run("join Alice", "aw give Alice", "join Bob", "give Bob STICK");
		// High above the ground, the default config fires three arrows, each named 001.
		String out = server.run("tp Alice 0.5 80 0.5", "use Alice");
		assertEquals(3, count(out, "\\[arrow\\] launched by Alice"));
		assertEquals(3, count(out, "\\[arrow\\] named 001"));
		// In the air, but the grass is within MPH (3) blocks below.
		assertEquals(0, count(server.run("tp Alice 0.5 66 0.5", "use Alice"), "\\[arrow\\]"));
		assertEquals(0, count(server.run("tp Alice 0.5 64 0.5", "use Alice"), "\\[arrow\\]"));
		// Using a plain stick fires nothing.
		assertEquals(0, count(server.run("tp Bob 0.5 80 0.5", "use Bob"), "\\[arrow\\]"));
	}

	@Test
	void withoutHeightCheckOneArrowAnywhere() throws Exception {
		// Fire-Amount is 3 here, yet with the height check off a single unnamed arrow fires even
		// at ground level.
		start("Fire-Amount: 3\nMPH: 3\nCheck-Player-Height: false\nDebug: false\n");
		String out = server.run("join Alice", "aw give Alice", "use Alice");
		assertEquals(1, count(out, "\\[arrow\\] launched by Alice"));
		assertEquals(0, count(out, "named"));
	}
}
