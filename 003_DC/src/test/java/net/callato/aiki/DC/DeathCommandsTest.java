/*
 * Tests for DeathCommands. Before each start, DeathActions.yml is written with ACTIONS, then any
 * extra plug-ins are loaded ahead of DeathCommands from target/classes. The tests join players,
 * damage them with a named cause and sometimes respawn them, then tick the server. They check
 * commands dispatched from the COD and COR lists and broadcasts from the BOD and BOR lists. Counts
 * are checked by reading PlayerData.yml from disk. edit followed by "dc reload" changes a file
 * under a running plug-in.
 */
package net.callato.aiki.DC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class DeathCommandsTest {
	/**
	 * Each section maps a cause (ALL, Player-Damage, Mob, Fire, Void, Else) to a Total and
	 * numbered lines. COD and COR lines are dispatched as commands at death and at respawn, while
	 * BOD and BOR lines are broadcast. Numeric keys are read as text, so the first line is at path
	 * COD.ALL.1.
	 */
	static final String ACTIONS = """
			Version: 2.2
			COD:
			  ALL: {Total: 1, 1: 'say %%Victim%% died'}
			  Player-Damage: {Total: 1, 1: 'give %%Attacker%% DIAMOND %%Attacker-Kills%%'}
			  Mob: {Total: 1, 1: 'say mob'}
			  Fire: {Total: 1, 1: 'say fire'}
			  Else: {Total: 1, 1: 'say else'}
			BOD:
			  ALL: {Total: 1, 1: '%%Prefix%% &c%%Victim%% %%Victim-X%% %%Victim-Y%% %%Victim-Z%% %%Victim-World%% %%Victim-Deaths%% %%Victim-K/D%%'}
			  Player-Damage: {Total: 1, 1: '%%Attacker%% %%Attacker-K/D%% %%Attacker-World%% %player_name%'}
			COR:
			  Fire: {Total: 1, 1: 'say respawn fire %%Victim%%'}
			  Void: {Total: 1, 1: 'say respawn void %%Victim%%'}
			  Player-Damage: {Total: 1, 1: 'say respawn %%Attacker%%'}
			BOR:
			  ALL: {Total: 1, 1: 'back %%Victim%% %%Victim-World%%'}
			""";

	@TempDir
	File dir;
	StandInServer server;

	/**
	 * A name of "" gives the plug-in folder itself, which start uses to create it.
	 */
	File file(String name) {
		return new File(dir, "plugins/DeathCommands/" + name);
	}

	/** Starts the server with the plug-ins given and DeathCommands as built, its DeathActions.yml set to ACTIONS. */
	void start(File... before) throws Exception {
		// The folder must exist before DeathActions.yml can be written into it.
		file("").mkdirs();
		Files.writeString(file("DeathActions.yml").toPath(), ACTIONS);
		server = new StandInServer(dir, true);
		// The plug-ins given are loaded before DeathCommands.
		for (File plugin : before) {
			server.load(plugin);
		}
		server.load(new File("target/classes"));
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Loads the file fresh on each call, so it shows what the plug-in has saved, not what it holds
	 * in memory.
	 */
	YamlConfiguration playerData() {
		return YamlConfiguration.loadConfiguration(file("PlayerData.yml"));
	}

	static String uuid(String player) {
		return Bukkit.getServer().getPlayer(player).getUniqueId().toString();
	}

	/** Edits a value in one of the plug-in's files. */
	void edit(String name, String path, Object value) throws Exception {
		// A null value removes the key; the plug-in sees the change only after "dc reload".
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file(name));
		config.set(path, value);
		config.save(file(name));
	}

	@Test
	void enableWritesItsFilesAndFirstJoinAddsThePlayer() throws Exception {
		// No DeathActions.yml is written here, so the plug-in has to create all three files
		// itself.
		new File(dir, "plugins/DeathCommands").mkdirs();
		server = new StandInServer(dir, true);
		server.load(new File("target/classes"));
		for (String name : new String[] { "config.yml", "DeathActions.yml", "PlayerData.yml" }) {
			assertTrue(file(name).exists(), name);
		}
		assertTrue(server.printed().contains("[Death Commands] Donate Here"));
		server.run("join Alice");
		assertEquals("Alice", playerData().getString(uuid("Alice") + ".Player"));
		// A fall death, then a rejoin, leaves Deaths at 1 on disk.
		server.run("damage Alice 30 FALL", "join Alice");
		assertEquals(1, playerData().getInt(uuid("Alice") + ".Deaths"));
	}

	@Test
	void deathCountsAndRunsTheListsAtTheFlush() throws Exception {
		start();
		// Nothing is dispatched at the moment of death; the lists run only once the server ticks
		// on.
		assertFalse(server.run("join Alice", "join Bob", "damage Alice 30 ENTITY_ATTACK Bob").contains("[dispatch]"));
		assertEquals(1, playerData().getInt(uuid("Alice") + ".Deaths"));
		assertEquals(1, playerData().getInt(uuid("Bob") + ".Kills"));
		String out = server.tick(100);
		assertTrue(out.contains("[dispatch] say Alice died\n"), out);
		// Attacker-Kills is 1 after Bob's first kill, so the give command asks for 1 DIAMOND.
		assertTrue(out.contains("[dispatch] give Bob DIAMOND 1\n[item] Bob got 1 x DIAMOND\n"), out);
		// "&c" becomes the § code. Alice died at 0.5 64.0 0.5 in world with 1 death and a K/D of
		// 0.0.
		assertTrue(out.contains("[broadcast] \u00A76[Death Commands]\u00A7r \u00A7cAlice 0.5 64.0 0.5 world 1 0.0\n"), out);
		// Bob has no deaths, so his K/D reads Perfect. %player_name% stays as written when no
		// other plug-in fills it.
		assertTrue(out.contains("[broadcast] Bob Perfect world %player_name%\n"), out);
	}

	@Test
	void eachCausePicksItsLists() throws Exception {
		start();
		// FREEZE has no list of its own and takes Else, FIRE_TICK takes Fire, and ENTITY_ATTACK
		// with no attacker named takes Mob, so no give is dispatched.
		server.run("join Carol", "join Dan", "join Eve", "damage Carol 30 FREEZE", "damage Dan 30 FIRE_TICK", "damage Eve 30 ENTITY_ATTACK");
		String out = server.tick(100);
		assertTrue(out.contains("[dispatch] say else\n") && out.contains("[dispatch] say fire\n") && out.contains("[dispatch] say mob\n"), out);
		assertFalse(out.contains("give"), out);
	}

	@Test
	void respawnRunsTheListsOfTheStoredCause() throws Exception {
		start();
		server.run("join Alice", "damage Alice 30 FIRE");
		server.tick(100);
		server.run("respawn Alice");
		// A respawn after a fire death runs COR Fire together with BOR ALL.
		String out = server.tick(20);
		assertTrue(out.contains("[dispatch] say respawn fire Alice\n") && out.contains("[broadcast] back Alice world\n"), out);

		server.run("damage Alice 30 FIRE");
		// Deleting the stored cause (LDC) and reloading makes the plug-in log "LDC Missing for
		// Player" and run the Void lists instead.
		edit("PlayerData.yml", uuid("Alice") + ".LDC", null);
		out = server.run("dc reload", "respawn Alice") + server.tick(20);
		assertTrue(out.contains("LDC Missing for Player"), out);
		assertTrue(out.contains("[dispatch] say respawn void Alice\n") && out.contains("[broadcast] back Alice world\n"), out);

		server.run("join Bob", "damage Alice 30 ENTITY_ATTACK Bob", "respawn Alice");
		assertTrue(server.tick(20).contains("[dispatch] say respawn Bob\n"));
		// The killer has left: the respawn lists still run, the attacker placeholders unfilled.
		out = server.run("damage Alice 30 ENTITY_ATTACK Bob", "quit Bob", "respawn Alice") + server.tick(20);
		assertTrue(out.contains("[dispatch] say respawn %%Attacker%%\n") && out.contains("[broadcast] back Alice world\n"), out);
	}

	@Test
	void excludePermissionsAndWorldListSkipLists() throws Exception {
		start();
		// From the assertions below: DC.DBExclude skips only the broadcast lists for Alice, and
		// DC.DCExclude skips only the command lists for Bob.
		server.run("join Alice", "join Bob", "perm Alice DC.DBExclude", "perm Bob DC.DCExclude", "damage Alice 30 FALL", "damage Bob 30 FALL");
		String out = server.tick(100);
		assertTrue(out.contains("say Alice died") && !out.contains("\u00A7cAlice"), out);
		assertTrue(!out.contains("say Bob died") && out.contains("\u00A7cBob"), out);

		// With EW on and only world_nether listed, a death in world runs neither kind of list.
		edit("config.yml", "EW.Enabled", true);
		edit("config.yml", "EW.1", "world_nether");
		server.run("dc reload", "join Carol", "damage Carol 30 FALL");
		out = server.tick(20);
		assertFalse(out.contains("[dispatch]") || out.contains("[broadcast]"), out);
	}

	@Test
	void reloadRereadsTheFilesAndOtherSubcommandsFail() throws Exception {
		start();
		edit("DeathActions.yml", "COD.ALL.1", "say edited %%Victim%%");
		server.run("dc reload", "join Alice", "damage Alice 30 FALL");
		assertTrue(server.tick(100).contains("[dispatch] say edited Alice\n"));
		String out = server.run("dc foo");
		// An unknown subcommand prints an error and then the usage.
		assertTrue(out.contains("[console] [Death Commands] Command not recognized\n[console] /dc reload\n"), out);
	}

	@Test
	void placeholderApiFillsItsPlaceholders() throws Exception {
		// With this build loaded first, %player_name% is filled with Alice, the victim.
		start(new File("../stubs/placeholderapi/target/classes"));
		server.run("join Alice", "join Bob", "damage Alice 30 ENTITY_ATTACK Bob");
		assertTrue(server.tick(100).contains("[broadcast] Bob Perfect world Alice\n"));
	}

	/** Waits for the update check, which runs off the server thread. */
	void awaitPrinted(String text) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about five seconds, because UpdateChecker reads off the
		// server thread.
		for (int i = 0; i < 100 && !server.printed().contains(text); i++) {
			Thread.sleep(50);
		}
		assertTrue(server.printed().contains(text), server.printed());
	}

	@Test
	void updateCheckComparesTheLatestVersion() throws Exception {
		start();
		// With the address the test run starts with, the check must find no newer version.
		awaitPrinted("[Death Commands][UpdateChecker] There is not a new update available.");
		server.stop();
		File spigot = new File(dir, "spigot");
		spigot.mkdirs();
		// UpdateChecker appends the resource id to the property, so this file, named 74687, is
		// what the folder URI resolves to; its 2.3 must be reported as a new update.
		Files.writeString(new File(spigot, "74687").toPath(), "2.3\n");
		String address = System.getProperty("spigot.update.url");
		System.setProperty("spigot.update.url", spigot.toURI().toString());
		try {
			start();
			awaitPrinted("[Death Commands][UpdateChecker] There is a new update available.");
		} finally {
			// Puts the property back, so later tests see the original address.
			System.setProperty("spigot.update.url", address);
		}
	}

	@Test
	void disableSavesPlayerData() throws Exception {
		start();
		server.run("join Alice");
		// The file is deleted while the server runs, so stop must write PlayerData.yml again from
		// memory.
		file("PlayerData.yml").delete();
		server.stop();
		assertEquals("Alice", playerData().getString(uuid("Alice") + ".Player"));
	}
}
