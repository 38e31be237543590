/*
 * Teleports players to a random spot on the surface of their current world. On enable, loadPlugin
 * reads config.yml and Messages.yml from the plugin data folder, copying the bundled files first
 * if they are absent. It then colours the message strings, compares config versions and reads the
 * border. A command goes to RTP for the sender or RTPO for a named player. Both pick x and z, then
 * getLocation randomises their signs and finds the top block, and teleportPlayer centres the
 * player on that block.
 */
package net.callato.aiki.BRTP;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	/**
	 * Static and set by loadConfigFile; checkVersion and loadPlugin read it, so it must be loaded
	 * before either runs.
	 */
	public static FileConfiguration config;

	public File configf;

	public static FileConfiguration Messages;

	public File configm;

	// debugging

	static boolean Debug = false;

	// Versions

	double Version = 1.0;
	/**
	 * Starts equal to Version; checkVersion overwrites it with the file's Config-Version.
	 */
	double ConfigV = Version;

	// Start --- Config Loads ---

	// Borders

	int worldBorder = 100000;

	// Messages

	String Prefix;
	/**
	 * These and Prefix stay null until loadMessages fills them with colour codes already
	 * translated.
	 */
	String onTeleport;
	String noPerm;
	String PNF;
	String notPlayer;

	// end --- Config Loads ---

	// Start --- override Methods ---

	public void onEnable() {

		// Commands depend on the messages and worldBorder set here.
		loadPlugin();

		System.out.println("#########################");
		System.out.println("# BasicRTP v1.0 #");
		System.out.println("#########################");
		System.out.println("[BasicRTP] Made By Exampledev");
		System.out.println("[BasicRTP] Enabled");
	}

	// When the plugin disabled
	public void onDisable() {
		System.out.println("#########################");
		System.out.println("# BasicRTP v1.0 #");
		System.out.println("#########################");
		System.out.println("[BasicRTP] Made by Exampledev");
		System.out.println("[BasicRTP] Disabled");
	}

	// Commands

	// end --- override Methods ---

	// Without an argument the sender is teleported; with one, the named player is
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		try {
			// With no argument, args[0] throws ArrayIndexOutOfBoundsException, and the catch below
			// handles the self-teleport. A sender holding BRTP.Other gets PNF when the name
			// matches no online player, and one without it gets noPerm whatever the name.
			if (Bukkit.getServer().getPlayer(args[0]) != null && sender.hasPermission("BRTP.Other")) {
				RTPO(args[0]);
			} else if (sender.hasPermission("BRTP.Other")) {
				sender.sendMessage(Prefix + PNF);
			} else if (!sender.hasPermission("BRTP.Other")) {
				sender.sendMessage(Prefix + noPerm);
			}
		} catch (Exception e) {
			if (sender instanceof Player) {
				RTP(sender);
			} else {
				// The console with no argument cannot be teleported itself.
				sender.sendMessage(Prefix + notPlayer);
			}
		}

		// Each case above has sent its own message, so the usage text is not sent as well.
		return true;
	}

	public static String ColorMessage(String Message) {
		// Turns '&' codes into Minecraft colour codes, for example "&a" into green.
		return ChatColor.translateAlternateColorCodes('&', Message);
	}

	// This is load plugin method you can put sorter methods in here
	public void loadPlugin() {
		// Messages.yml must be loaded before loadMessages reads from it.
		loadConfigFile();
		loadMessageFile();// loads Messages config File
		loadMessages();// load messages from the Messages config
		checkVersion();

		// A missing key gives 0 here, so every roll would be 0.
		worldBorder = config.getInt("World-Border");

	}

	public void checkVersion() {

		ConfigV = config.getDouble("Config-Version");

		// Exact double comparison: a file value of 1.0 matches, while 1 read as a double also
		// gives 1.0.
		if (ConfigV == Version) {
			System.out.println("[BasicRTP] Config Up to Date");
		} else {
			System.out.println("[BasicRTP][Warning] Config OutDated");
			System.out.println("[BasicRTP][Warning] Current Version is: " + Version);
			System.out.println("[BasicRTP][Warning] Config Version is: " + ConfigV);
		}

	}

	// load messages
	public void loadMessages() {

		Prefix = ChatColor.translateAlternateColorCodes('&', Messages.getString("Prefix"));
		onTeleport = ChatColor.translateAlternateColorCodes('&', Messages.getString("onTeleport"));
		noPerm = ChatColor.translateAlternateColorCodes('&', Messages.getString("noPerm"));
		PNF = ChatColor.translateAlternateColorCodes('&', Messages.getString("PNF"));
		notPlayer = ChatColor.translateAlternateColorCodes('&', Messages.getString("notPlayer"));

	}

	// end load plugin

	public void RTP(CommandSender sender) {
		Player player = (Player) sender;
		// The upper bound of nextInt is exclusive, so +1 lets the roll reach worldBorder. With the
		// sign flip, 100000 gives a range of -100000 to 100000.
		int x = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);
		int z = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);

		Location loc = getLocation(player, x, z);
		sender.sendMessage(Prefix + onTeleport);
		teleportPlayer(player, loc);
	}

	public void RTPO(String PlayerString) {
		Player player = Bukkit.getServer().getPlayer(PlayerString);
		int x = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);
		int z = ThreadLocalRandom.current().nextInt(0, worldBorder + 1);
		Location loc = getLocation(player, x, z);
		// The message goes to the teleported player, not to the command sender.
		player.sendMessage(Prefix + onTeleport);
		teleportPlayer(player, loc);
	}

	public boolean Help(CommandSender sender) {

		return true;
	}

	// Reloads the Plugin
	public boolean Reload() {
		// Rereads both files from disk and resets every loaded value.
		loadPlugin();
		return true;
	}

	// teleport player to location
	public void teleportPlayer(Player player, Location loc) {

		// Whole block coordinates sit on a block corner, so adding 0.5 puts the player in the
		// middle of the column; loc is changed in place.
		loc.setX(loc.getX() + 0.5);
		loc.setZ(loc.getZ() + 0.5);

		player.teleport(loc);

	}

	// this is used to get the desired location
	public Location getLocation(Player player, int x, int z) {
		World world = player.getWorld();

		// Separate coin flips make the signs of x and z independent; a value of 0 stays 0.
		if (isNeg()) {
			x = x * -1;
		}

		if (isNeg()) {
			z = z * -1;
		}

		// One above the highest block, so the feet stand on its top face.
		int y = world.getHighestBlockYAt(x, z) + 1;

		return new Location(world, x, y, z);

	}

	public boolean isNeg() {
		return new Random().nextBoolean();
	}

	public void loadConfigFile() {
		// config.yml
		this.configf = new File(getDataFolder(), "config.yml");
		// saveResource with false copies the bundled default only when no file exists; mkdirs
		// creates the data folder first.
		if (!this.configf.exists()) {
			configf.getParentFile().mkdirs();
			saveResource("config.yml", false);
		}
		config = new YamlConfiguration();
		try {
			// If loading fails, the trace is printed and config stays empty, so getDouble and
			// getInt return 0 and checkVersion reports it as outdated.
			config.load(configf);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		System.out.println("[BasicRTP] Config has been Loaded");

	}

	public void loadMessageFile() {
		// Messages.yml
		this.configm = new File(getDataFolder(), "Messages.yml");
		if (!this.configm.exists()) {
			configm.getParentFile().mkdirs();
			saveResource("Messages.yml", false);
		}
		Messages = new YamlConfiguration();
		try {
			Messages.load(configm);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			// The bundled Messages.yml is read instead, so every message is still set.
			Messages = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("Messages.yml"), StandardCharsets.UTF_8));
		}
		// Printed even when the bundled fallback was used.
		System.out.println("[BasicRTP] Messages have been Loaded");
	}
}
