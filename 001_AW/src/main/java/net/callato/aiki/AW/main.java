/*
 * Bukkit plugin that hands out a lore-tagged stick and makes it launch arrows when its holder
 * interacts. onEnable loads config.yml into the static config, then copies the fire amount,
 * minimum height and debug flag into fields. The config must be loaded before those reads happen.
 * Each interact event checks the held item's first lore line and passes matching players to
 * checkFire, which also reads Check-Player-Height from config on every call. The /aw give command
 * builds the wand in givePlayer.
 */
package net.callato.aiki.AW;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	Material[] safeBlocks;
	World[] safeWorld;
	int ListCount;
	int WorldCount;
	Material fireWand;
	/**
	 * Initial values stand only until onEnable overwrites them from config; a missing key reads as
	 * 0 or false.
	 */
	int FireAmount = 1;
	int minPlaHeight = 0;
	boolean Debug = false;
	public File configf;
	public static FileConfiguration config;
	
	public void onEnable(){
		
		loadConfigFile();
		Bukkit.getPluginManager().registerEvents(this, this);
		System.out.println("[Arrow Wand] Enabled");
		FireAmount = config.getInt("Fire-Amount");
		minPlaHeight = config.getInt("MPH");
		Debug = config.getBoolean("Debug");
		debug("[Arrow Wand][Debug] General Debug Information");
		debug("[Arrow Wand][Debug] Amount of Arrows to Fire: " + FireAmount);
		debug("[Arrow Wand][Debug] Minimum Height Above Ground: " + minPlaHeight);
	}
	
	public void onDisable(){
		System.out.println("[Arrow Wand] Disabled");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) throws IndexOutOfBoundsException{
		if(args.length == 0){
			return Help(sender);
		}
		else{
			String Argument0 = args[0];
			boolean checkBool = false;
			// Operator precedence groups this as more than two args, or fewer than two with Give,
			// so a lone non-Give word falls through to the unrecognized branch.
			if(args.length > 2 || args.length < 2 && Argument0.equalsIgnoreCase("Give")){
				sender.sendMessage("[Remote Commands][Error] More Arguments Required");
				checkBool = Help(sender);
			}
			else if(Argument0.equalsIgnoreCase("Give")){
				// Returns false when the named player is not found, which tells Bukkit the command
				// failed.
				checkBool = givePlayer(args[1]);
			}
			else{
				sender.sendMessage("[Remote Commands][Error] Command Not Recognized. Displaying Help Menu");
				checkBool = Help(sender);
			}
			return checkBool;
		}
	}
	
	public boolean Help(CommandSender sender){
		sender.sendMessage("[Arrow Wand] Help Menu");
		sender.sendMessage("[Arrow Wand] /aw give <player> - Gives that player an Arrow Wand");
		return true;
	}
	
	@EventHandler
	public void arrowFiring(PlayerInteractEvent e){
		Player player = e.getPlayer();
		Material inHand = player.getInventory().getItemInHand().getType();
		ItemStack item = player.getItemInHand();
		if(inHand == Material.STICK){
			if(item.hasItemMeta() && item.getItemMeta().hasLore()){
				// Must equal the gray-coded first lore line written in givePlayer exactly, colour
				// code included; renaming the item leaves the lore untouched.
				if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.GRAY + "Item#01")){
					checkFire(player);
				}
			}
		}
	}
	
	public void checkFire(Player player){
		if(config.getBoolean("Check-Player-Height") == true){
			Location location = player.getLocation().clone();
			// Probes the block minPlaHeight below the feet: with MPH 3 at y 70, the block at y 67
			// must be air.
			location.subtract(0.0, minPlaHeight, 0.0);
			Material toCheckGround = location.getBlock().getType();
			if(!player.isOnGround() && toCheckGround == Material.AIR){
				// Fires FireAmount arrows in one interaction; a value of 0 or less fires none.
				for(int x = 1; x <= FireAmount; x++){
					debug("[Arrow Wand][Debug] All Parameters Met. Firing Arrow");
					Arrow arrow = player.launchProjectile(Arrow.class);
					arrow.setCustomName("001");
				}
			}
		}
		else{
			// With the height check off, exactly one unnamed arrow fires, regardless of
			// FireAmount.
			player.launchProjectile(Arrow.class);
		}
	}
	
	public boolean givePlayer(String playerstring){
		Player player = Bukkit.getServer().getPlayer(playerstring);
		if(player != null && player.isOnline()){
			Inventory inv = player.getInventory();
			
			//Wand Creation
        	ItemStack item = new ItemStack(Material.STICK, 1);
        	ItemMeta itemMeta = item.getItemMeta();
        	itemMeta.setDisplayName(ChatColor.YELLOW + "Arrow Wand");
        	itemMeta.setLore(Arrays.asList(ChatColor.GRAY + "Item#01", ChatColor.GOLD + "Fires Arrows Endlessly"));
        	itemMeta.setUnbreakable(true);
        	// Infinity is added with the level restriction ignored; the stick carries it only as a
        	// marker.
        	itemMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
        
        	item.setItemMeta(itemMeta);
	
			inv.addItem(item);
			return true;
		}
		else{
			return false;
		}
		
	}
	
	public void debug(String Message){
		if(Debug){
			System.out.println(Message);
		}
	}

    public void loadConfigFile(){
        configf = new File(getDataFolder(), "config.yml");
        if(!configf.exists()){
            configf.getParentFile().mkdirs();
            // Copies the config.yml bundled in the plugin jar when no file exists yet.
            saveResource("config.yml", false);
        }
        config = new YamlConfiguration();
        try {
            // On a read or parse failure the stack trace is printed and config stays empty, so
            // every later lookup returns its type's default.
            config.load(configf);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
        debug("[Arrow Wand] Config has been Loaded");
    }

}
