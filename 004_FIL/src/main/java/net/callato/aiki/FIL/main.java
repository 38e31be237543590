/*
 * Kills any player who stands on a block that is not listed as safe. On enable, config.yml is
 * loaded from the plugin folder, or copied there from the jar if it is absent. Its count and
 * numbered keys fill a material array, and then the class registers itself for move events. Each
 * move made while on the ground checks the block under the player's feet: air or a listed material
 * spares them, and anything else sets their health to zero. The config is static and debug reads
 * it, so it must be loaded before the first debug call.
 */
package net.callato.aiki.FIL;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	private static final Material AIR = Material.AIR;
	Material[] safeBlocks;
	World[] safeWorld;
	int ListCount;
	int WorldCount;
	public File configf;
	public static FileConfiguration config;

	// Fired when plugin is first enabled
	@Override
	public void onEnable() {
		// Loading runs before the listener is registered, so the safe-block array is filled before
		// any move event can reach checkDeath.
		loadPlugin();
		// Register event handlers
		Bukkit.getPluginManager().registerEvents(this, this);
		System.out.println("[FloorisLava] Enabled");
	}

	// Fired when plugin is disabled
	@Override
	public void onDisable() {
		System.out.println("[FloorisLava] Disabled");
	}

	// Fired when any command from this plugin is used
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return true;
	}

	@EventHandler
	public void onPlayerLand(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		
			// Only moves made while grounded are checked, so jumping or falling past a block never
			// triggers the check.
			if (player.isOnGround()) {
				debug("[Floor is Lava][Debug] " + player + " is on Ground");
				checkDeath(player);
			}
	}

	public void loadPlugin() {
		loadConfigFile();
		getConfigData();
		debug("[FIL] starting load of safe Blocks");
		loadSafeBlocks();
	}

	public void loadSafeBlocks() {
		// The count decides how many numbered keys are read. For example, a count of 2 reads
		// Safe-Blocks.0 and Safe-Blocks.1, and any entries beyond the count are ignored.
		ListCount = config.getInt("Safe-Blocks-Count");
		safeBlocks = new Material[ListCount];
		debug("[Floor is Lava][Debug] Amount of Safe Blocks Found: " + ListCount);

		for (int g = 0; g < safeBlocks.length; g++) {
			debug("G is: " + g);
			String tempString = config.getString("Safe-Blocks." + g);
			debug("Safe Block Found: " + tempString);
			// An unknown name gives null, and that null entry matches no real block type, so it
			// adds no safe block.
			Material TempMat = Material.matchMaterial(tempString);
			debug("[Floor is Lava][Debug] Loading Safe Block Array in Location: " + g + " with Block: " + TempMat);
			safeBlocks[g] = TempMat;
		}
	}

	public void checkDeath(Player player) {
		Location location = player.getLocation().clone();
		// Moving one block down on the y axis gives the block directly under the player's feet.
		location.subtract(0, 1, 0);
		Material toCheck = location.getBlock().getType();
		debug("[Floor is Lava][Debug] Material Below " + player + " is " + toCheck);
		boolean inSafeBlocks = false;
		// Air below the player is treated as safe whether or not it appears in the list.
		if (toCheck == Material.AIR) {
			inSafeBlocks = true;
			debug("[Floor is Lava][Debug] Material is Confirmed Air "+player+" is Safe");
		}
		for (int x = 0; x < safeBlocks.length; x++) {
			debug("[Floor is Lava][Debug] Checking if " + toCheck + " Is " + safeBlocks[x]);
			if (toCheck == safeBlocks[x]) {
				debug("[Floor is Lava][Debug] Material is Confirmed Safe "+player+" is Safe");
				inSafeBlocks = true;
				break;
			}
		}
		if (!inSafeBlocks) {
			debug(player + " Has Been Killed");
			player.setHealth(0);
		}
	}
	
	public void debug(String Message) {
		// The flag is looked up on every call, so this needs config to be non-null.
		if (config.getBoolean("Debug")) {
			System.out.println(Message);
		}
	}

	public void getConfigData() {
		loadSafeBlocks();
	}

	public static boolean isAirBelow(Player player) {
		Location location = player.getLocation().clone();

		location.subtract(0, 1, 0);

		// This is the same one-block-down test that checkDeath uses, here as a static helper.
		if (location.getBlock().getType() == AIR)
			return true;

		return false;
	}

	public void loadConfigFile() {
		configf = new File(this.getDataFolder(), "config.yml");
	    if(!configf.exists()) {
	        // Creating the data folder first lets saveResource write the bundled default file into
	        // it.
	        configf.getParentFile().mkdirs();
	        this.saveResource("config.yml", false);
	    }
	    
		config = new YamlConfiguration();

		try {
			config.load(configf);
		} catch (IOException | InvalidConfigurationException e) {
			// On a read or parse failure the bundled config.yml is read instead, so the default
			// safe blocks load.
			e.printStackTrace();
			config = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8));
		}
		System.out.println("Config has been Loaded");
	}
}
