/*
 * Runs server commands and chat broadcasts when a player dies, and again when that player
 * respawns, choosing the text lists by the cause of death. Three YAML files in the plugin folder
 * are loaded in order: config.yml for the debug flag, prefix and world filter; DeathActions.yml,
 * whose COD, BOD, COR and BOR sections are read into one string array per cause; and
 * PlayerData.yml. On death, onDeath maps the last damage cause and any player killer to one cause
 * name, queues the AllDeaths lists and that cause's lists through addCOD and addBOD, and hands the
 * name to pd.addLastDeathCause, so onRespawn can read it back and pick the matching respawn lists.
 * Every template has its placeholders expanded and is checked against exclusion permissions and
 * the world list before it is appended to WCL or WBL. A synchronous repeating task drains both
 * queues once a second, so nothing is dispatched from inside the event itself.
 */
package net.callato.aiki.DC;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    /**
     * Static so that sdebug, called from the static savePlayerData, can test it too. It is set
     * from the Debug key of config.yml on every config load, and a missing key reads as false.
     */
    static boolean Debug = false;
    /**
     * Compared with == against the Version key of config.yml. YAML reads 2.2 as the same double as
     * this literal, so a matching file passes, while 2.21 or a missing key (read as 0.0) is
     * reported as outdated.
     */
    double CVersion = 2.2;
    /**
     * Compared the same way against the Version key of DeathActions.yml; a mismatch is reported
     * but the file is still used.
     */
    double DAVersion = 2.2;
    /**
     * Read from config.yml on each load and used only by messageRespawnModifications; the death
     * path reads the Prefix key from config directly.
     */
    String Prefix;
    /**
     * Set to true by loadPapi when PlaceholderAPI is installed; both message builders then pass
     * their text through PlaceholderAPI after the built-in placeholders.
     */
    boolean Papi = false;
    boolean isDev = false;

    /**
     * Both loggers start as the logger named Minecraft, and onEnable points both at the Bukkit
     * server logger.
     */
    Logger log = Logger.getLogger("Minecraft");
    /**
     * Static twin of log, so static methods such as sdebug have a logger.
     */
    static Logger slog = Logger.getLogger("Minecraft");
    static String CNR = "Command not recongized";
    /**
     * Replaced by the config PKDR value on load. The message builders compare an attacker's K/D
     * text with it to decide whether to print the word Perfect.
     */
    static String PKDR = "Perfect";

    /**
     * World names read from EW.1 to EW.Total; they are consulted only while checkWorlds is true.
     */
    String Worlds[];
    boolean checkWorlds = false;

    /*
     * The Database
     */
    String ComDBAllDeaths[];
    /**
     * With ComDBAllDeaths above, the ComDB arrays hold the command templates run on death, one
     * array per cause; the BroDB arrays hold the death broadcasts, and the RB arrays further down
     * hold the respawn ones. Each load replaces every array with a fresh one sized from its Total
     * key.
     */
    String ComDBPlayerDamage[];
    String ComDBPlayerProjectile[];
    String ComDBPlayerExplosion[];
    String ComDBPlayerMagic[];
    String ComDBPlayerFall[];
    String ComDBContact[];
    String ComDBCramming[];
    String ComDBCustom[];
    String ComDBDrowning[];
    String ComDBDragonBreath[];
    String ComDBDryout[];
    String ComDBMob[];
    String ComDBMobExplosion[];
    String ComDBBlockExplosion[];
    String ComDBFall[];
    String ComDBFallingBlock[];
    String ComDBFire[];
    String ComDBFireTick[];
    String ComDBFlyIntoWall[];
    String ComDBProjectile[];
    String ComDBPoison[];
    String ComDBLava[];
    String ComDBHotFloor[];
    String ComDBLightning[];
    String ComDBMagic[];
    String ComDBMelting[];
    String ComDBSuffocation[];
    String ComDBStarvation[];
    String ComDBSuicide[];
    String ComDBWither[];
    String ComDBVoid[];
    String ComDBThorns[];
    String ComDBElse[];
    /**
     * The BroDB arrays mirror the ComDB ones, but their entries are queued as chat broadcasts
     * through ExecuteBroadcast, not as console commands.
     */
    String BroDBAllDeaths[];
    String BroDBPlayerDamage[];
    String BroDBPlayerProjectile[];
    String BroDBPlayerExplosion[];
    String BroDBPlayerMagic[];
    String BroDBPlayerFall[];
    String BroDBContact[];
    String BroDBCramming[];
    String BroDBCustom[];
    String BroDBDrowning[];
    String BroDBDragonBreath[];
    String BroDBDryout[];
    String BroDBMob[];
    String BroDBMobExplosion[];
    String BroDBBlockExplosion[];
    String BroDBFall[];
    String BroDBFallingBlock[];
    String BroDBFire[];
    String BroDBFlyIntoWall[];
    String BroDBProjectile[];
    String BroDBPoison[];
    String BroDBLava[];
    String BroDBHotFloor[];
    String BroDBLightning[];
    String BroDBMagic[];
    String BroDBMelting[];
    String BroDBSuffocation[];
    String BroDBStarvation[];
    String BroDBSuicide[];
    String BroDBWither[];
    String BroDBVoid[];
    String BroDBThorns[];
    String BroDBElse[];

    /**
     * The respawn command lists are chosen by the cause name stored at death, not by a live damage
     * cause, because the respawn event carries none.
     */
    String ComRBAllDeaths[];
    String ComRBPlayerDamage[];
    String ComRBPlayerProjectile[];
    String ComRBPlayerExplosion[];
    String ComRBPlayerMagic[];
    String ComRBPlayerFall[];
    String ComRBContact[];
    String ComRBCramming[];
    String ComRBCustom[];
    String ComRBDrowning[];
    String ComRBDragonBreath[];
    String ComRBDryout[];
    String ComRBMob[];
    String ComRBMobExplosion[];
    String ComRBBlockExplosion[];
    String ComRBFall[];
    String ComRBFallingBlock[];
    String ComRBFire[];
    String ComRBFlyIntoWall[];
    String ComRBProjectile[];
    String ComRBPoison[];
    String ComRBLava[];
    String ComRBHotFloor[];
    String ComRBLightning[];
    String ComRBMagic[];
    String ComRBMelting[];
    String ComRBSuffocation[];
    String ComRBStarvation[];
    String ComRBSuicide[];
    String ComRBWither[];
    String ComRBVoid[];
    String ComRBThorns[];
    String ComRBElse[];
    /**
     * The respawn broadcast lists are picked the same way as the ComRB ones and checked against
     * the DC.RBExclude permission.
     */
    String BroRBAllDeaths[];
    String BroRBPlayerDamage[];
    String BroRBPlayerProjectile[];
    String BroRBPlayerExplosion[];
    String BroRBPlayerMagic[];
    String BroRBPlayerFall[];
    String BroRBContact[];
    String BroRBCramming[];
    String BroRBCustom[];
    String BroRBDrowning[];
    String BroRBDragonBreath[];
    String BroRBDryout[];
    String BroRBMob[];
    String BroRBMobExplosion[];
    String BroRBBlockExplosion[];
    String BroRBFall[];
    String BroRBFallingBlock[];
    String BroRBFire[];
    String BroRBFlyIntoWall[];
    String BroRBProjectile[];
    String BroRBPoison[];
    String BroRBLava[];
    String BroRBHotFloor[];
    String BroRBLightning[];
    String BroRBMagic[];
    String BroRBMelting[];
    String BroRBSuffocation[];
    String BroRBStarvation[];
    String BroRBSuicide[];
    String BroRBWither[];
    String BroRBVoid[];
    String BroRBThorns[];
    String BroRBElse[];

    /**
     * ExecuteCommand and ExecuteBroadcast set these flags, and the repeating task clears them
     * after draining, so an idle tick skips both loops.
     */
    boolean commandWaiting = false;
    boolean broadcastWaiting = false;

    /**
     * Index counts the queued commands in WCL and is also the next free slot; it is reset to 0
     * after each drain. Bindex does the same for WBL.
     */
    int Index = 0;
    int Bindex = 0;

    /**
     * Room for 40 entries per flush interval at first, for commands and broadcasts separately.
     * Each array is doubled when it is full.
     */
    String WCL[] = new String[40];
    /**
     * The broadcast queue grows and drains like WCL but on its own, so commands and broadcasts
     * never share slots or counters.
     */
    String WBL[] = new String[40];

    String argArray[];

    Messages M = new Messages();
    PlayerData pd = new PlayerData();

    /**
     * Each load method resets its file handle and parsed YAML. config, playerData and DA are
     * public static, so the static savePlayerData and other classes reach the same instances.
     */
    public File configf;
    public static FileConfiguration config;

    public static File configpd;
    public static FileConfiguration playerData;

    public static File configDA;
    public static FileConfiguration DA;

    public void onEnable() {
        // Listeners are registered before the files load. onEnable runs on the server thread that
        // fires these events, so no death or respawn is handled until loadPlugin below has filled
        // the arrays.
        Bukkit.getPluginManager().registerEvents(this, this);

        // From here on, debug and sdebug both write to the server's own logger.
        log = slog = Bukkit.getLogger();

        M.EnableMessage();

        loadPlugin();
    }

    public void onDisable() {
        // The in-memory player data is written to PlayerData.yml before the disable message; no
        // other method of this class calls savePlayerData.
        savePlayerData();
        M.DisableMessage();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // hasPlayedBefore is false only on a player's first join to the server, so pd.addnewPlayer
        // runs once per new player. Players who had joined before the plugin was installed are not
        // passed to it here.
        if (event.getPlayer().hasPlayedBefore() == false) {
            pd.addnewPlayer(event.getPlayer());
        }
    }

    /**
     * Returns false for a label other than DC or an unknown sub-command, and Bukkit then prints
     * the command's usage text. An empty argument list returns true and does nothing.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) throws IndexOutOfBoundsException {

        if (args.length != 0) {
            // label is the alias the sender typed, compared ignoring case, so both /dc reload and
            // /DC Reload reach the reload.
            if (label.equalsIgnoreCase("DC")) {
                String Argument0 = args[0];
                boolean checkBool = false;
                argArray = new String[args.length];

                for (int h = 0; h < args.length - 1; h++) {
                    argArray[h] = args[h + 1];
                }
                argArray[argArray.length - 1] = " ";

                // Reload is the only sub-command. Any other first argument goes to M.commandFail,
                // and checkBool stays false, so usage is printed as well.
                if (Argument0.equalsIgnoreCase("Reload")) {
                    checkBool = reloadPlugin();
                } else {
                    M.commandFail(sender);
                }
                return checkBool;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Sorts the death into exactly one cause, runs that cause's lists together with the AllDeaths
     * lists, and stores the cause name for onRespawn.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        debug("Death Event");
        if (event.getEntity() instanceof Player) {

            debug("Player Death Event");

            // player is the victim. Each branch below reads the killer from the event again rather
            // than keeping it in a variable.
            Player player = event.getEntity();

            //!!!!!!!!! PLAYER DEATH EVENT !!!!!!!!!\\

            pd.addPlayerDeath(player);
            // getKiller gives a Player or null, and instanceof is false for null, so a kill is
            // credited only when a player is recorded as the killer.
            if (event.getEntity().getKiller() instanceof Player) {
                pd.addPlayerKill(event.getEntity().getKiller());
            }

            // The last damage cause is read once. A death with none recorded, such as health set to
            // 0 by another plug-in, takes the Else lists.
            EntityDamageEvent dc = event.getEntity().getLastDamageCause();

            // The AllDeaths lists are queued before the cause-specific ones for every death, so
            // their commands and broadcasts are dispatched first in the next drain.
            addCOD(ComDBAllDeaths, event);
            addBOD(BroDBAllDeaths, event);

            debug("Last Death Cause: " + dc);

            if (dc == null) {

                addCOD(ComDBElse, event);
                addBOD(BroDBElse, event);

                pd.addLastDeathCause(player, "Else");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {

                // Each branch passes one cause name to pd.addLastDeathCause, and onRespawn matches
                // those names ignoring case, so a new cause needs the same name in both chains. A
                // melee death counts as PlayerDamage only when getKiller reports a player;
                // otherwise, as for a zombie kill with no player involved, it goes to Mob.
                if (event.getEntity().getKiller() instanceof Player) {

                    addCOD(ComDBPlayerDamage, event);
                    addBOD(BroDBPlayerDamage, event);

                    pd.addLastDeathCause(player, "PlayerDamage");
                    // The killer's name is stored so messageRespawnModifications can look the
                    // killer up again among online players at respawn.
                    pd.addKiller(player, event.getEntity().getKiller().getName());

                } else {

                    addCOD(ComDBMob, event);
                    addBOD(BroDBMob, event);

                    pd.addLastDeathCause(player, "Mob");
                }
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) {

                // Entity explosions follow the melee rule: PlayerExplosion when a player is
                // credited as killer, MobExplosion otherwise.
                if (event.getEntity().getKiller() instanceof Player) {

                    addCOD(ComDBPlayerExplosion, event);
                    addBOD(BroDBPlayerExplosion, event);

                    pd.addLastDeathCause(player, "PlayerExplosion");
                    pd.addKiller(player, event.getEntity().getKiller().getName());

                } else {

                    addCOD(ComDBMobExplosion, event);
                    addBOD(BroDBMobExplosion, event);

                    pd.addLastDeathCause(player, "MobExplosion");
                }
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) {

                // Block explosions use the BlockExplosion arrays, which the loaders fill from the
                // Explosion keys of each section.
                addCOD(ComDBBlockExplosion, event);
                addBOD(BroDBBlockExplosion, event);

                pd.addLastDeathCause(player, "BlockExplosion");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {

                // Projectile deaths split the same way into PlayerProjectile and Projectile.
                if (event.getEntity().getKiller() instanceof Player) {

                    addCOD(ComDBPlayerProjectile, event);
                    addBOD(BroDBPlayerProjectile, event);

                    pd.addLastDeathCause(player, "PlayerProjectile");
                    pd.addKiller(player, event.getEntity().getKiller().getName());
                } else {

                    addCOD(ComDBProjectile, event);
                    addBOD(BroDBProjectile, event);

                    pd.addLastDeathCause(player, "Projectile");
                }

            } else if (dc.getCause() == EntityDamageEvent.DamageCause.CONTACT) {

                addCOD(ComDBContact, event);
                addBOD(BroDBContact, event);

                pd.addLastDeathCause(player, "Contact");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.CRAMMING) {

                addCOD(ComDBCramming, event);
                addBOD(BroDBCramming, event);

                pd.addLastDeathCause(player, "Cramming");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.CUSTOM) {

                addCOD(ComDBCustom, event);
                addBOD(BroDBCustom, event);

                pd.addLastDeathCause(player, "Custom");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.DROWNING) {

                addCOD(ComDBDrowning, event);
                addBOD(BroDBDrowning, event);

                pd.addLastDeathCause(player, "Drowning");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.DRAGON_BREATH) {

                addCOD(ComDBDragonBreath, event);
                addBOD(BroDBDragonBreath, event);

                pd.addLastDeathCause(player, "DragonBreath");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.DRYOUT) {

                addCOD(ComDBDryout, event);
                addBOD(BroDBDryout, event);

                pd.addLastDeathCause(player, "Dryout");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.FALL) {

                // A fall counts as PlayerFall whenever getKiller reports a player, even though the
                // final damage was the fall itself; only a fall with no credited player uses the
                // Fall lists.
                if (event.getEntity().getKiller() instanceof Player) {

                    addCOD(ComDBPlayerFall, event);
                    addBOD(BroDBPlayerFall, event);

                    pd.addLastDeathCause(player, "PlayerFall");
                    pd.addKiller(player, event.getEntity().getKiller().getName());
                } else {
                    addCOD(ComDBFall, event);
                    addBOD(BroDBFall, event);

                    pd.addLastDeathCause(player, "Fall");
                }
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.FALLING_BLOCK) {

                addCOD(ComDBFallingBlock, event);
                addBOD(BroDBFallingBlock, event);

                pd.addLastDeathCause(player, "FallingBlock");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.LAVA) {

                addCOD(ComDBLava, event);
                addBOD(BroDBLava, event);

                pd.addLastDeathCause(player, "Lava");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.FIRE) {

                addCOD(ComDBFire, event);
                addBOD(BroDBFire, event);

                pd.addLastDeathCause(player, "Fire");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) {

                // FIRE_TICK shares the Fire lists and the stored name Fire, so after either burn
                // cause onRespawn runs the Fire respawn lists.
                addCOD(ComDBFire, event);
                addBOD(BroDBFire, event);

                pd.addLastDeathCause(player, "Fire");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.FLY_INTO_WALL) {

                addCOD(ComDBFlyIntoWall, event);
                addBOD(BroDBFlyIntoWall, event);

                pd.addLastDeathCause(player, "FlyIntoWall");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.POISON) {

                addCOD(ComDBPoison, event);
                addBOD(BroDBPoison, event);

                pd.addLastDeathCause(player, "Poison");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.SUFFOCATION) {

                addCOD(ComDBSuffocation, event);
                addBOD(BroDBSuffocation, event);

                pd.addLastDeathCause(player, "Suffocation");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.LIGHTNING) {

                addCOD(ComDBLightning, event);
                addBOD(BroDBLightning, event);

                pd.addLastDeathCause(player, "Lightning");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.HOT_FLOOR) {

                addCOD(ComDBHotFloor, event);
                addBOD(BroDBHotFloor, event);

                pd.addLastDeathCause(player, "HotFloor");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.STARVATION) {

                addCOD(ComDBStarvation, event);
                addBOD(BroDBStarvation, event);

                pd.addLastDeathCause(player, "Starvation");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.SUICIDE) {

                addCOD(ComDBSuicide, event);
                addBOD(BroDBSuicide, event);

                pd.addLastDeathCause(player, "Suicide");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.MAGIC) {

                // Magic deaths split into PlayerMagic and Magic by the same killer test.
                if (event.getEntity().getKiller() instanceof Player) {

                    addCOD(ComDBPlayerMagic, event);
                    addBOD(BroDBPlayerMagic, event);

                    pd.addLastDeathCause(player, "PlayerMagic");
                    pd.addKiller(player, event.getEntity().getKiller().getName());
                } else {
                    addCOD(ComDBMagic, event);
                    addBOD(BroDBMagic, event);

                    pd.addLastDeathCause(player, "Magic");
                }
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.MELTING) {

                addCOD(ComDBMelting, event);
                addBOD(BroDBMelting, event);

                pd.addLastDeathCause(player, "Melting");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.THORNS) {

                addCOD(ComDBThorns, event);
                addBOD(BroDBThorns, event);

                pd.addLastDeathCause(player, "Thorns");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.WITHER) {

                addCOD(ComDBWither, event);
                addBOD(BroDBWither, event);

                pd.addLastDeathCause(player, "Wither");
            } else if (dc.getCause() == EntityDamageEvent.DamageCause.VOID) {

                addCOD(ComDBVoid, event);
                addBOD(BroDBVoid, event);

                pd.addLastDeathCause(player, "Void");
            } else {

                // Deaths whose cause has no branch above land here, ENTITY_SWEEP_ATTACK among
                // them. A player's sweeping blow therefore uses the Else lists, not PlayerDamage.
                addCOD(ComDBElse, event);
                addBOD(BroDBElse, event);

                pd.addLastDeathCause(player, "Else");
            }
        }
    }

    /**
     * Runs the AllDeaths respawn lists and then the lists for the cause name that onDeath stored
     * for this player.
     */
    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {

        Player player = event.getPlayer();
        // Read once through pd and matched below ignoring case; a null result takes the first
        // branch.
        String LDC = pd.getLastDeathCause(player);

        debug("Respawn Last Damage Cause: " + LDC);

        addCOR(ComRBAllDeaths, event);
        addBOR(BroRBAllDeaths, event);

        // A null cause calls M.NoRespawnLDC and still runs the Void respawn lists, after the
        // AllDeaths ones above.
        if (LDC == null) {
            M.NoRespawnLDC(event);
            addCOR(ComRBVoid, event);
            addBOR(BroRBVoid, event);
        } else if (LDC.equalsIgnoreCase("PlayerDamage")) {

            // PlayerDamage is stored only by the ENTITY_ATTACK branch when a player was credited
            // as killer.
            addCOR(ComRBPlayerDamage, event);
            addBOR(BroRBPlayerDamage, event);
        } else if (LDC.equalsIgnoreCase("Mob")) {

            addCOR(ComRBMob, event);
            addBOR(BroRBMob, event);
        } else if (LDC.equalsIgnoreCase("playerExplosion")) {

            // The lower-case p does not matter here because the match ignores case, so this branch
            // still matches the PlayerExplosion name written by onDeath.
            addCOR(ComRBPlayerExplosion, event);
            addBOR(BroRBPlayerExplosion, event);
        } else if (LDC.equalsIgnoreCase("MobExplosion")) {

            addCOR(ComRBMobExplosion, event);
            addBOR(BroRBMobExplosion, event);
        } else if (LDC.equalsIgnoreCase("BlockExplosion")) {

            addCOR(ComRBBlockExplosion, event);
            addBOR(BroRBBlockExplosion, event);
        } else if (LDC.equalsIgnoreCase("PlayerProjectile")) {

            addCOR(ComRBPlayerProjectile, event);
            addBOR(BroRBPlayerProjectile, event);
        } else if (LDC.equalsIgnoreCase("Projectile")) {

            addCOR(ComRBProjectile, event);
            addBOR(BroRBProjectile, event);
        } else if (LDC.equalsIgnoreCase("Drowning")) {

            addCOR(ComRBDrowning, event);
            addBOR(BroRBDrowning, event);
        } else if (LDC.equalsIgnoreCase("Fall")) {

            // Fall is stored only when no player was credited; a credited fall arrives as
            // PlayerFall further down.
            addCOR(ComRBFall, event);
            addBOR(BroRBFall, event);
        } else if (LDC.equalsIgnoreCase("Fire")) {

            // Fire covers both FIRE and FIRE_TICK deaths, because onDeath stores Fire for both.
            addCOR(ComRBFire, event);
            addBOR(BroRBFire, event);
        } else if (LDC.equalsIgnoreCase("FlyIntoWall")) {

            addCOR(ComRBFlyIntoWall, event);
            addBOR(BroRBFlyIntoWall, event);
        } else if (LDC.equalsIgnoreCase("Suffocation")) {

            addCOR(ComRBSuffocation, event);
            addBOR(BroRBSuffocation, event);
        } else if (LDC.equalsIgnoreCase("HotFloor")) {

            addCOR(ComRBHotFloor, event);
            addBOR(BroRBHotFloor, event);
        } else if (LDC.equalsIgnoreCase("Starvation")) {

            addCOR(ComRBStarvation, event);
            addBOR(BroRBStarvation, event);
        } else if (LDC.equalsIgnoreCase("PlayerMagic")) {

            addCOR(ComRBPlayerMagic, event);
            addBOR(BroRBPlayerMagic, event);
        } else if (LDC.equalsIgnoreCase("PlayerFall")) {

            addCOR(ComRBPlayerFall, event);
            addBOR(BroRBPlayerFall, event);
        } else if (LDC.equalsIgnoreCase("Magic")) {

            addCOR(ComRBMagic, event);
            addBOR(BroRBMagic, event);
        } else if (LDC.equalsIgnoreCase("Wither")) {

            addCOR(ComRBWither, event);
            addBOR(BroRBWither, event);
        } else if (LDC.equalsIgnoreCase("Void")) {

            // A stored VOID death reaches these lists, and so does the null case at the top of the
            // chain.
            addCOR(ComRBVoid, event);
            addBOR(BroRBVoid, event);
        } else if (LDC.equalsIgnoreCase("Else")) {

            // Else covers both deaths with no damage cause and causes with no branch in onDeath.
            addCOR(ComRBElse, event);
            addBOR(BroRBElse, event);
        } else if (LDC.equalsIgnoreCase("Contact")) {

            addCOR(ComRBContact, event);
            addBOR(BroRBContact, event);
        } else if (LDC.equalsIgnoreCase("Lava")) {

            addCOR(ComRBLava, event);
            addBOR(BroRBLava, event);
        } else if (LDC.equalsIgnoreCase("Cramming")) {

            addCOR(ComRBCramming, event);
            addBOR(BroRBCramming, event);
        } else if (LDC.equalsIgnoreCase("Custom")) {

            addCOR(ComRBCustom, event);
            addBOR(BroRBCustom, event);
        } else if (LDC.equalsIgnoreCase("DragonBreath")) {

            addCOR(ComRBDragonBreath, event);
            addBOR(BroRBDragonBreath, event);
        } else if (LDC.equalsIgnoreCase("Dryout")) {

            addCOR(ComRBDryout, event);
            addBOR(BroRBDryout, event);
        } else if (LDC.equalsIgnoreCase("FallingBlock")) {

            addCOR(ComRBFallingBlock, event);
            addBOR(BroRBFallingBlock, event);
        } else if (LDC.equalsIgnoreCase("Poison")) {

            addCOR(ComRBPoison, event);
            addBOR(BroRBPoison, event);
        } else if (LDC.equalsIgnoreCase("Lightning")) {

            addCOR(ComRBLightning, event);
            addBOR(BroRBLightning, event);
        } else if (LDC.equalsIgnoreCase("Melting")) {

            addCOR(ComRBMelting, event);
            addBOR(BroRBMelting, event);
        } else if (LDC.equalsIgnoreCase("Suicide")) {

            addCOR(ComRBSuicide, event);
            addBOR(BroRBSuicide, event);
        } else if (LDC.equalsIgnoreCase("Thorns")) {

            addCOR(ComRBThorns, event);
            addBOR(BroRBThorns, event);
        } else {
            // Every name that onDeath writes has a branch above, so this is reached only for a
            // stored value onDeath never writes; then only the AllDeaths respawn lists have run.
            M.NoRespawnLDC(event);
        }

    }

    /**
     * With filtering on, the name of the victim's current world must equal one entry of Worlds
     * exactly, case included. For example, Worlds = {world, world_nether} lets a death in
     * world_nether through and blocks one in World, and with EW.Enabled true and EW.Total 0 no
     * death passes.
     */
    public boolean isValidWorldEDE(EntityDeathEvent e) {
        if (checkWorlds) {
            for (int x = 0; x < Worlds.length; x++) {
                if (Worlds[x].equals(e.getEntity().getWorld().getName())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same test as isValidWorldEDE, but to the world of the respawn location. A player
     * who dies in a listed world and respawns in an unlisted one gets the death lists but not the
     * respawn lists.
     */
    public boolean isValidWorldPRE(PlayerRespawnEvent e) {
        if (checkWorlds) {
            for (int x = 0; x < Worlds.length; x++) {
                if (Worlds[x].equals(e.getRespawnLocation().getWorld().getName())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Queues each template of the list in array order after placeholder expansion. A victim
     * holding DC.DCExclude, or a death outside the listed worlds, queues nothing, and an empty
     * array queues nothing either.
     */
    public void addCOD(String[] Commands, EntityDeathEvent e) {
        if (e.getEntity().hasPermission("DC.DCExclude") == false && isValidWorldEDE(e)) {
            for (int x = 0; x < Commands.length; x++) {
                // Every entry must be non-null. A slot left null by a missing numbered key makes
                // the first replaceAll in the message builder throw when such a death happens.
                ExecuteCommand(messageDeathModifications(Commands[x], e));
            }
        }
    }

    /**
     * Broadcast counterpart of addCOD, skipped when the victim holds DC.DBExclude; the permission
     * test and world test come before any text is built.
     */
    public void addBOD(String[] Broadcasts, EntityDeathEvent e) {
        if (e.getEntity().hasPermission("DC.DBExclude") == false && isValidWorldEDE(e)) {
            for (int x = 0; x < Broadcasts.length; x++) {
                ExecuteBroadcast(messageDeathModifications(Broadcasts[x], e));
            }
        }
    }

    /**
     * Respawn command lists, skipped when the player holds DC.RCExclude or the respawn location is
     * outside the listed worlds.
     */
    public void addCOR(String[] Commands, PlayerRespawnEvent e) {
        if (e.getPlayer().hasPermission("DC.RCExclude") == false && isValidWorldPRE(e)) {
            for (int x = 0; x < Commands.length; x++) {
                ExecuteCommand(messageRespawnModifications(Commands[x], e));
            }
        }
    }

    /**
     * Respawn broadcast lists, skipped when the player holds DC.RBExclude; the expanded text goes
     * to the broadcast queue.
     */
    public void addBOR(String[] Broadcasts, PlayerRespawnEvent e) {
        if (e.getPlayer().hasPermission("DC.RBExclude") == false && isValidWorldPRE(e)) {
            for (int x = 0; x < Broadcasts.length; x++) {
                ExecuteBroadcast(messageRespawnModifications(Broadcasts[x], e));
            }
        }
    }

    /**
     * Expands placeholders in a fixed order: victim values, attacker values when a player killer
     * exists, the prefix, PlaceholderAPI, and finally & color codes. Because colors are translated
     * last, codes inside the prefix and inside text inserted by PlaceholderAPI are converted too.
     */
    public String messageDeathModifications(String Message, EntityDeathEvent e) {

        // The cast holds for the PlayerDeathEvent that onDeath passes. An EntityDeathEvent for a
        // non-player entity would fail here with a ClassCastException.
        Player player = (Player) e.getEntity();

        // replaceAll treats its first argument as a regex and its second as a replacement pattern.
        // The placeholder texts contain no regex metacharacters, so each one matches literally.
        Message = Message.replaceAll("%%Victim%%", player.getName());
        // Coordinates print as full doubles, for example 104.5375 rather than 104.
        Message = Message.replaceAll("%%Victim-X%%", String.valueOf(player.getLocation().getX()));
        Message = Message.replaceAll("%%Victim-Y%%", String.valueOf(player.getLocation().getY()));
        Message = Message.replaceAll("%%Victim-Z%%", String.valueOf(player.getLocation().getZ()));
        Message = Message.replaceAll("%%Victim-World%%", player.getLocation().getWorld().getName());
        Message = Message.replaceAll("%%Victim-Deaths%%", String.valueOf(pd.getDeaths(player)));
        Message = Message.replaceAll("%%Victim-K/D%%", String.valueOf(pd.getKD(player)));

        // Without a player killer, the attacker placeholders stay in the text unchanged.
        if (e.getEntity().getKiller() instanceof Player) {

            Player killer = e.getEntity().getKiller();

            Message = Message.replaceAll("%%Attacker%%", killer.getName());
            // The match is case-sensitive, so on the death path templates must spell these three
            // keys with lower-case x, y and z.
            Message = Message.replaceAll("%%Attacker-x%%", String.valueOf(killer.getLocation().getX()));
            Message = Message.replaceAll("%%Attacker-y%%", String.valueOf(killer.getLocation().getY()));
            Message = Message.replaceAll("%%Attacker-z%%", String.valueOf(killer.getLocation().getZ()));
            Message = Message.replaceAll("%%Attacker-World%%", killer.getLocation().getWorld().getName());
            // The cast truncates health, so 7.5 prints as 7.
            Message = Message.replaceAll("%%Attacker-Health%%", String.valueOf((int) killer.getHealth()));
            Message = Message.replaceAll("%%Attacker-Kills%%", String.valueOf(pd.getKills(killer)));

            // The attacker's K/D is turned into text and compared with the configured PKDR string.
            // On a match the placeholder becomes the word Perfect; otherwise it becomes that text.
            if (String.valueOf(pd.getKD(killer)).equals(PKDR)) {
                Message = Message.replaceAll("%%Attacker-K/D%%", "Perfect");
            } else {
                Message = Message.replaceAll("%%Attacker-K/D%%", String.valueOf(pd.getKD(killer)));
            }

        }

        // The death path reads the prefix from the loaded config on every call, so it follows the
        // same file as the Prefix field used at respawn.
        Message = Message.replaceAll("%%Prefix%%", config.getString("Prefix"));

        // PlaceholderAPI runs after the built-in placeholders, so its own placeholders see text
        // that has already been expanded.
        if (Papi) {
            Message = PlaceholderAPI.setPlaceholders(player, Message);
        }
        
        Message = ChatColor.translateAlternateColorCodes('&', Message);
        return Message;
    }

    /**
     * Builds respawn text like the death version, except that the attacker is found from the name
     * stored at death and the prefix comes from the Prefix field.
     */
    public String messageRespawnModifications(String Message, PlayerRespawnEvent e) {

        Player player = e.getPlayer();

        Message = Message.replaceAll("%%Victim%%", player.getName());
        Message = Message.replaceAll("%%Victim-X%%", String.valueOf(player.getLocation().getX()));
        Message = Message.replaceAll("%%Victim-Y%%", String.valueOf(player.getLocation().getY()));
        Message = Message.replaceAll("%%Victim-Z%%", String.valueOf(player.getLocation().getZ()));
        Message = Message.replaceAll("%%Victim-World%%", player.getLocation().getWorld().getName());
        Message = Message.replaceAll("%%Victim-Deaths%%", String.valueOf(pd.getDeaths(player)));
        Message = Message.replaceAll("%%Victim-K/D%%", String.valueOf(pd.getKD(player)));

        // Attacker placeholders are filled only for PlayerDamage, PlayerExplosion,
        // PlayerProjectile and PlayerMagic, and only when the stored killer is online. PlayerFall
        // is not among them, so after a player-caused fall these placeholders stay as written.
        if (pd.getLastDeathCause(player) != null && (pd.getLastDeathCause(player).equalsIgnoreCase("PlayerDamage") || pd.getLastDeathCause(player).equalsIgnoreCase("PlayerExplosion") || pd.getLastDeathCause(player).equalsIgnoreCase("PlayerProjectile") || pd.getLastDeathCause(player).equalsIgnoreCase("PlayerMagic")) && Bukkit.getServer().getPlayer(pd.getLastKiller(player)) != null) {

            // The killer is found by the name stored at death, among online players only. When
            // that player is offline at the respawn, the attacker placeholders keep their text.
            Player killer = Bukkit.getServer().getPlayer(pd.getLastKiller(player));

            Message = Message.replaceAll("%%Attacker%%", killer.getName());
            // Here the coordinate keys use upper-case X, Y and Z; the match is case-sensitive, so
            // respawn templates must use this spelling.
            Message = Message.replaceAll("%%Attacker-X%%", String.valueOf(killer.getLocation().getX()));
            Message = Message.replaceAll("%%Attacker-Y%%", String.valueOf(killer.getLocation().getY()));
            Message = Message.replaceAll("%%Attacker-Z%%", String.valueOf(killer.getLocation().getZ()));
            Message = Message.replaceAll("%%Attacker-World%%", killer.getLocation().getWorld().getName());
            Message = Message.replaceAll("%%Attacker-Health%%", String.valueOf((int) killer.getHealth()));
            Message = Message.replaceAll("%%Attacker-Kills%%", String.valueOf(pd.getKills(killer)));

            if (String.valueOf(pd.getKD(killer)).equals(PKDR)) {
                Message = Message.replaceAll("%%Attacker-K/D%%", "Perfect");
            } else {
                Message = Message.replaceAll("%%Attacker-K/D%%", String.valueOf(pd.getKD(killer)));
            }
        }

        // Prefix holds the value from the last config load, whether at enable or at /DC Reload.
        Message = Message.replaceAll("%%Prefix%%", Prefix);
        if (Papi) {
            Message = PlaceholderAPI.setPlaceholders(player, Message);
        }
        Message = ChatColor.translateAlternateColorCodes('&', Message);
        return Message;
    }

    /**
     * Called only from loadPlugin, so one drain task runs for the plugin's lifetime. The delay is
     * 100 ticks and the period 20 ticks, which at the normal 20 ticks per second means a first run
     * 5 seconds after enable and then one run per second.
     */
    public void startRepeatingTask() {
        debug("Starting Command Tasker");

        // Every second, dispatch the queued commands and broadcasts and clear the queues
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {

            // The task is scheduled synchronously, so it runs on the main server thread that also
            // fires the death and respawn events. The queues and counters are therefore never used
            // by two threads at once.
            @Override
            public void run() {

                if (commandWaiting) {
                    // Reads slots 0 to Index-1 in insertion order. After a burst of 50 queued
                    // commands, WCL is 80 long but only the first 50 slots are read.
                    for (int x = 0; x < Index; x++) {
                        // Commands run as the console sender, so templates need no player
                        // permission to execute.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), WCL[x]);
                        // Cleared slots are overwritten by ExecuteCommand before they are read
                        // again, because the loop never reads past Index.
                        WCL[x] = " ";
                    }
                    commandWaiting = false;
                    Index = 0;
                }
                if (broadcastWaiting) {
                    for (int x = 0; x < Bindex; x++) {

                        // Each queued text goes out as one server-wide chat message, already
                        // colored by the message builder.
                        Bukkit.broadcastMessage(WBL[x]);
                        WBL[x] = " ";
                    }
                    broadcastWaiting = false;
                    Bindex = 0;
                }
            }
        }, 100, 20);
    }

    /**
     * Appends at slot Index and doubles the array first when it is full. With Index 40 and length
     * 40, the copy has 80 slots, the command lands in slot 40 and Index becomes 41.
     */
    public void ExecuteCommand(String Command) {
        commandWaiting = true;
        // Each queued command takes the next free slot of WCL, which is doubled when it is full.
        if (Index == WCL.length) {
            WCL = Arrays.copyOf(WCL, Index * 2);
        }
        WCL[Index] = Command;
        Index++;
    }

    /**
     * The same growth applies to WBL: the 41st broadcast before a drain doubles it from 40 to 80
     * slots.
     */
    public void ExecuteBroadcast(String Broadcast) {
        broadcastWaiting = true;
        // Broadcasts share the same rule through WBL.
        if (Bindex == WBL.length) {
            WBL = Arrays.copyOf(WBL, Bindex * 2);
        }
        WBL[Bindex] = Broadcast;
        Bindex++;
    }

    /**
     * Fills each ComDB array from the COD section of DeathActions.yml. The size comes from the
     * cause's Total key and entry i from key i, counted from 1, so with COD.Mob.Total 2 the keys
     * COD.Mob.1 and COD.Mob.2 land at indices 0 and 1.
     */
    public void loadCommandsOnDeath() {
        debug("");
        debug("");
        debug("#####################");
        debug("# Commands on Death #");
        debug("#####################");
        debug("");

        //########## DB's ##########\\

        ComDBAllDeaths = new String[DA.getInt("COD.ALL.Total")];

        // A missing Total key reads as 0 and gives an empty array, so that cause runs nothing. A
        // negative Total throws NegativeArraySizeException and stops the rest of the load.
        debug("[COD] Registering AllDeaths... Total: " + DA.getInt("COD.ALL.Total"));
        for (int x = 0; x < DA.getInt("COD.ALL.Total"); x++) {
            // Array indices start at 0 while config keys start at 1, hence y = x + 1.
            int y = x + 1;

            // A numbered key that is absent leaves null in this slot, and addCOD later hands that
            // null to the message builder.
            ComDBAllDeaths[x] = DA.getString("COD.ALL." + y);

            debug("Command Registered: " + DA.getString("COD.ALL." + y));
        }
        debug("");

        // Used when ENTITY_ATTACK damage kills a player and a player is credited as killer.
        ComDBPlayerDamage = new String[DA.getInt("COD.Player-Damage.Total")];

        debug("[COD] Registering Player-Damage... Total: " + DA.getInt("COD.Player-Damage.Total"));
        for (int x = 0; x < DA.getInt("COD.Player-Damage.Total"); x++) {
            int y = x + 1;

            ComDBPlayerDamage[x] = DA.getString("COD.Player-Damage." + y);

            debug("Command Registered: " + DA.getString("COD.Player-Damage." + y));
        }
        debug("");

        // Used for PROJECTILE deaths credited to a player.
        ComDBPlayerProjectile = new String[DA.getInt("COD.Player-Projectile.Total")];

        debug("[COD] Registering Player-Projectile... Total: " + DA.getInt("COD.Player-Projectile.Total"));
        for (int x = 0; x < DA.getInt("COD.Player-Projectile.Total"); x++) {
            int y = x + 1;

            ComDBPlayerProjectile[x] = DA.getString("COD.Player-Projectile." + y);

            debug("Command Registered: " + DA.getString("COD.Player-Projectile." + y));
        }
        debug("");

        // Used for ENTITY_EXPLOSION deaths credited to a player.
        ComDBPlayerExplosion = new String[DA.getInt("COD.Player-Explosion.Total")];

        debug("[COD] Registering Player-Explosion... Total: " + DA.getInt("COD.Player-Explosion.Total"));
        for (int x = 0; x < DA.getInt("COD.Player-Explosion.Total"); x++) {
            int y = x + 1;

            ComDBPlayerExplosion[x] = DA.getString("COD.Player-Explosion." + y);

            debug("Command Registered: " + DA.getString("COD.Player-Explosion." + y));
        }
        debug("");

        // Used for MAGIC deaths credited to a player.
        ComDBPlayerMagic = new String[DA.getInt("COD.Player-Magic.Total")];

        debug("[COD] Registering Player-Magic... Total: " + DA.getInt("COD.Player-Magic.Total"));
        for (int x = 0; x < DA.getInt("COD.Player-Magic.Total"); x++) {
            int y = x + 1;

            ComDBPlayerMagic[x] = DA.getString("COD.Player-Magic." + y);

            debug("Command Registered: " + DA.getString("COD.Player-Magic." + y));
        }
        debug("");

        // Used for FALL deaths while getKiller still reports a player.
        ComDBPlayerFall = new String[DA.getInt("COD.Player-Fall.Total")];

        debug("[COD] Registering Player-Fall... Total: " + DA.getInt("COD.Player-Fall.Total"));
        for (int x = 0; x < DA.getInt("COD.Player-Fall.Total"); x++) {
            int y = x + 1;

            ComDBPlayerFall[x] = DA.getString("COD.Player-Fall." + y);

            debug("Command Registered: " + DA.getString("COD.Player-Fall." + y));
        }
        debug("");

        // Used for ENTITY_ATTACK deaths with no player killer.
        ComDBMob = new String[DA.getInt("COD.Mob.Total")];

        debug("[COD] Registering Mob... Total: " + DA.getInt("COD.Mob.Total"));
        for (int x = 0; x < DA.getInt("COD.Mob.Total"); x++) {
            int y = x + 1;

            ComDBMob[x] = DA.getString("COD.Mob." + y);

            debug("Command Registered: " + DA.getString("COD.Mob." + y));
        }
        debug("");

        // The BlockExplosion array reads the Explosion keys and serves BLOCK_EXPLOSION deaths, not
        // entity explosions.
        ComDBBlockExplosion = new String[DA.getInt("COD.Explosion.Total")];

        debug("[COD] Registering Explosion... Total: " + DA.getInt("COD.Explosion.Total"));
        for (int x = 0; x < DA.getInt("COD.Explosion.Total"); x++) {
            int y = x + 1;

            ComDBBlockExplosion[x] = DA.getString("COD.Explosion." + y);

            debug("Command Registered: " + DA.getString("COD.Explosion." + y));
        }
        debug("");

        // Used for ENTITY_EXPLOSION deaths with no player killer.
        ComDBMobExplosion = new String[DA.getInt("COD.Mob-Explosion.Total")];

        debug("[COD] Registering Mob-Explosion... Total: " + DA.getInt("COD.Mob-Explosion.Total"));
        for (int x = 0; x < DA.getInt("COD.Mob-Explosion.Total"); x++) {
            int y = x + 1;

            ComDBMobExplosion[x] = DA.getString("COD.Mob-Explosion." + y);

            debug("Command Registered: " + DA.getString("COD.Mob-Explosion." + y));
        }
        debug("");

        // Used for FALL deaths with no player credited.
        ComDBFall = new String[DA.getInt("COD.Fall.Total")];

        debug("[COD] Registering Fall... Total: " + DA.getInt("COD.Fall.Total"));
        for (int x = 0; x < DA.getInt("COD.Fall.Total"); x++) {
            int y = x + 1;

            ComDBFall[x] = DA.getString("COD.Fall." + y);

            debug("Command Registered: " + DA.getString("COD.Fall." + y));
        }
        debug("");

        // Used for PROJECTILE deaths with no player killer.
        ComDBProjectile = new String[DA.getInt("COD.Projectile.Total")];

        debug("[COD] Registering Projectile... Total: " + DA.getInt("COD.Projectile.Total"));
        for (int x = 0; x < DA.getInt("COD.Projectile.Total"); x++) {
            int y = x + 1;

            ComDBProjectile[x] = DA.getString("COD.Projectile." + y);

            debug("Command Registered: " + DA.getString("COD.Projectile." + y));
        }
        debug("");

        ComDBDrowning = new String[DA.getInt("COD.Drowning.Total")];

        debug("[COD] Registering Drowning... Total: " + DA.getInt("COD.Drowning.Total"));
        for (int x = 0; x < DA.getInt("COD.Drowning.Total"); x++) {
            int y = x + 1;

            ComDBDrowning[x] = DA.getString("COD.Drowning." + y);

            debug("Command Registered: " + DA.getString("COD.Drowning." + y));
        }
        debug("");

        ComDBContact = new String[DA.getInt("COD.Contact.Total")];

        debug("[COD] Registering Contact... Total: " + DA.getInt("COD.Contact.Total"));
        for (int x = 0; x < DA.getInt("COD.Contact.Total"); x++) {
            int y = x + 1;

            ComDBContact[x] = DA.getString("COD.Contact." + y);

            debug("Command Registered: " + DA.getString("COD.Contact." + y));
        }
        debug("");

        ComDBLava = new String[DA.getInt("COD.Lava.Total")];

        debug("[COD] Registering Lava... Total: " + DA.getInt("COD.Lava.Total"));
        for (int x = 0; x < DA.getInt("COD.Lava.Total"); x++) {
            int y = x + 1;

            ComDBLava[x] = DA.getString("COD.Lava." + y);

            debug("Command Registered: " + DA.getString("COD.Lava." + y));
        }
        debug("");

        // Fire serves both FIRE and FIRE_TICK deaths.
        ComDBFire = new String[DA.getInt("COD.Fire.Total")];

        debug("[COD] Registering Fire... Total: " + DA.getInt("COD.Fire.Total"));
        for (int x = 0; x < DA.getInt("COD.Fire.Total"); x++) {
            int y = x + 1;

            ComDBFire[x] = DA.getString("COD.Fire." + y);

            debug("Command Registered: " + DA.getString("COD.Fire." + y));
        }
        debug("");

        ComDBFlyIntoWall = new String[DA.getInt("COD.FlyIntoWall.Total")];

        debug("[COD] Registering FlyIntoWall... Total: " + DA.getInt("COD.FlyIntoWall.Total"));
        for (int x = 0; x < DA.getInt("COD.FlyIntoWall.Total"); x++) {
            int y = x + 1;

            ComDBFlyIntoWall[x] = DA.getString("COD.FlyIntoWall." + y);

            debug("Command Registered: " + DA.getString("COD.FlyIntoWall." + y));
        }
        debug("");

        ComDBSuffocation = new String[DA.getInt("COD.Suffocation.Total")];

        debug("[COD] Registering Suffocation... Total: " + DA.getInt("COD.Suffocation.Total"));
        for (int x = 0; x < DA.getInt("COD.Suffocation.Total"); x++) {
            int y = x + 1;

            ComDBSuffocation[x] = DA.getString("COD.Suffocation." + y);

            debug("Command Registered: " + DA.getString("COD.Suffocation." + y));
        }
        debug("");

        // Used for HOT_FLOOR deaths, such as standing on magma blocks.
        ComDBHotFloor = new String[DA.getInt("COD.HotFloor.Total")];

        debug("[COD] Registering HotFloor ... Total: " + DA.getInt("COD.HotFloor.Total"));
        for (int x = 0; x < DA.getInt("COD.HotFloor.Total"); x++) {
            int y = x + 1;

            ComDBHotFloor[x] = DA.getString("COD.HotFloor." + y);

            debug("Command Registered: " + DA.getString("COD.HotFloor." + y));
        }
        debug("");

        ComDBStarvation = new String[DA.getInt("COD.Starvation.Total")];

        debug("[COD] Registering Starvation... Total: " + DA.getInt("COD.Starvation.Total"));
        for (int x = 0; x < DA.getInt("COD.Starvation.Total"); x++) {
            int y = x + 1;

            ComDBStarvation[x] = DA.getString("COD.Starvation." + y);

            debug("Command Registered: " + DA.getString("COD.Starvation." + y));
        }
        debug("");

        ComDBMagic = new String[DA.getInt("COD.Magic.Total")];

        debug("[COD] Registering Magic... Total: " + DA.getInt("COD.Magic.Total"));
        for (int x = 0; x < DA.getInt("COD.Magic.Total"); x++) {
            int y = x + 1;

            ComDBMagic[x] = DA.getString("COD.Magic." + y);

            debug("Command Registered: " + DA.getString("COD.Magic." + y));
        }
        debug("");

        ComDBWither = new String[DA.getInt("COD.Wither.Total")];

        debug("[COD] Registering Wither... Total: " + DA.getInt("COD.Wither.Total"));
        for (int x = 0; x < DA.getInt("COD.Wither.Total"); x++) {
            int y = x + 1;

            ComDBWither[x] = DA.getString("COD.Wither." + y);

            debug("Command Registered: " + DA.getString("COD.Wither." + y));
        }
        debug("");

        ComDBVoid = new String[DA.getInt("COD.Void.Total")];

        debug("[COD] Registering Void... Total: " + DA.getInt("COD.Void.Total"));
        for (int x = 0; x < DA.getInt("COD.Void.Total"); x++) {
            int y = x + 1;

            ComDBVoid[x] = DA.getString("COD.Void." + y);

            debug("Command Registered: " + DA.getString("COD.Void." + y));
        }
        debug("");

        // Else serves deaths with no recorded damage cause and every cause without its own branch
        // in onDeath.
        ComDBElse = new String[DA.getInt("COD.Else.Total")];

        debug("[COD] Registering Else... Total: " + DA.getInt("COD.Else.Total"));
        for (int x = 0; x < DA.getInt("COD.Else.Total"); x++) {
            int y = x + 1;

            ComDBElse[x] = DA.getString("COD.Else." + y);

            debug("Command Registered: " + DA.getString("COD.Else." + y));
        }
        debug("");

        ComDBCramming = new String[DA.getInt("COD.Cramming.Total")];

        debug("[COD] Registering Cramming... Total: " + DA.getInt("COD.Cramming.Total"));
        for (int x = 0; x < DA.getInt("COD.Cramming.Total"); x++) {
            int y = x + 1;

            ComDBCramming[x] = DA.getString("COD.Cramming." + y);

            debug("Command Registered: " + DA.getString("COD.Cramming." + y));
        }
        debug("");
        
        // Used for the CUSTOM damage cause.
        ComDBCustom = new String[DA.getInt("COD.Custom.Total")];

        debug("[COD] Registering Custom... Total: " + DA.getInt("COD.Custom.Total"));
        for (int x = 0; x < DA.getInt("COD.Custom.Total"); x++) {
            int y = x + 1;

            ComDBCustom[x] = DA.getString("COD.Custom." + y);

            debug("Command Registered: " + DA.getString("COD.Custom." + y));
        }
        debug("");
        
        ComDBDragonBreath = new String[DA.getInt("COD.DragonBreath.Total")];

        debug("[COD] Registering DragonBreath... Total: " + DA.getInt("COD.DragonBreath.Total"));
        for (int x = 0; x < DA.getInt("COD.DragonBreath.Total"); x++) {
            int y = x + 1;

            ComDBDragonBreath[x] = DA.getString("COD.DragonBreath." + y);

            debug("Command Registered: " + DA.getString("COD.DragonBreath." + y));
        }
        debug("");
        
        ComDBDryout = new String[DA.getInt("COD.Dryout.Total")];

        debug("[COD] Registering Dryout... Total: " + DA.getInt("COD.Dryout.Total"));
        for (int x = 0; x < DA.getInt("COD.Dryout.Total"); x++) {
            int y = x + 1;

            ComDBDryout[x] = DA.getString("COD.Dryout." + y);

            debug("Command Registered: " + DA.getString("COD.Dryout." + y));
        }
        debug("");
        
        ComDBFallingBlock = new String[DA.getInt("COD.FallingBlock.Total")];

        debug("[COD] Registering FallingBlock... Total: " + DA.getInt("COD.FallingBlock.Total"));
        for (int x = 0; x < DA.getInt("COD.FallingBlock.Total"); x++) {
            int y = x + 1;

            ComDBFallingBlock[x] = DA.getString("COD.FallingBlock." + y);

            debug("Command Registered: " + DA.getString("COD.FallingBlock." + y));
        }
        debug("");
        
        ComDBPoison = new String[DA.getInt("COD.Poison.Total")];

        debug("[COD] Registering Poison... Total: " + DA.getInt("COD.Poison.Total"));
        for (int x = 0; x < DA.getInt("COD.Poison.Total"); x++) {
            int y = x + 1;

            ComDBPoison[x] = DA.getString("COD.Poison." + y);

            debug("Command Registered: " + DA.getString("COD.Poison." + y));
        }
        debug("");
        
        ComDBLightning = new String[DA.getInt("COD.Lightning.Total")];

        debug("[COD] Registering Lightning... Total: " + DA.getInt("COD.Lightning.Total"));
        for (int x = 0; x < DA.getInt("COD.Lightning.Total"); x++) {
            int y = x + 1;

            ComDBLightning[x] = DA.getString("COD.Lightning." + y);

            debug("Command Registered: " + DA.getString("COD.Lightning." + y));
        }
        debug("");
        
        ComDBMelting = new String[DA.getInt("COD.Melting.Total")];

        debug("[COD] Registering Melting... Total: " + DA.getInt("COD.Melting.Total"));
        for (int x = 0; x < DA.getInt("COD.Melting.Total"); x++) {
            int y = x + 1;

            ComDBMelting[x] = DA.getString("COD.Melting." + y);

            debug("Command Registered: " + DA.getString("COD.Melting." + y));
        }
        debug("");
        
        ComDBSuicide = new String[DA.getInt("COD.Suicide.Total")];

        debug("[COD] Registering Suicide... Total: " + DA.getInt("COD.Suicide.Total"));
        for (int x = 0; x < DA.getInt("COD.Suicide.Total"); x++) {
            int y = x + 1;

            ComDBSuicide[x] = DA.getString("COD.Suicide." + y);

            debug("Command Registered: " + DA.getString("COD.Suicide." + y));
        }
        debug("");
        
        // This is the last COD list; nothing else is read after it.
        ComDBThorns = new String[DA.getInt("COD.Thorns.Total")];

        debug("[COD] Registering Thorns... Total: " + DA.getInt("COD.Thorns.Total"));
        for (int x = 0; x < DA.getInt("COD.Thorns.Total"); x++) {
            int y = x + 1;

            ComDBThorns[x] = DA.getString("COD.Thorns." + y);

            debug("Command Registered: " + DA.getString("COD.Thorns." + y));
        }

    }

    /**
     * Uses the same layout as loadCommandsOnDeath, but over the BOD section, and its entries are
     * broadcast rather than dispatched. With BOD.ALL.Total 3, every death broadcasts three lines
     * in key order 1, 2, 3 before its cause's lines.
     */
    public void loadBroadcastsOnDeath() {
        debug("");
        debug("");
        debug("#######################");
        debug("# Broadcasts on Death #");
        debug("#######################");
        debug("");
        
        //########## DB's ##########\\
        
        BroDBAllDeaths = new String[DA.getInt("BOD.ALL.Total")];

        // A missing BOD.ALL.Total reads as 0, so no broadcast goes out for every death.
        debug("[BOD] Registering AllDeaths... Total: " + DA.getInt("BOD.ALL.Total"));
        for (int x = 0; x < DA.getInt("BOD.ALL.Total"); x++) {
            int y = x + 1;

            BroDBAllDeaths[x] = DA.getString("BOD.ALL." + y);

            debug("Command Registered: " + DA.getString("BOD.ALL." + y));
        }
        debug("");

        BroDBPlayerDamage = new String[DA.getInt("BOD.Player-Damage.Total")];

        debug("[BOD] Registering Player-Damage... Total: " + DA.getInt("BOD.Player-Damage.Total"));
        for (int x = 0; x < DA.getInt("BOD.Player-Damage.Total"); x++) {
            int y = x + 1;

            BroDBPlayerDamage[x] = DA.getString("BOD.Player-Damage." + y);

            debug("Command Registered: " + DA.getString("BOD.Player-Damage." + y));
        }
        debug("");

        BroDBPlayerProjectile = new String[DA.getInt("BOD.Player-Projectile.Total")];

        debug("[BOD] Registering Player-Projectile... Total: " + DA.getInt("BOD.Player-Projectile.Total"));
        for (int x = 0; x < DA.getInt("BOD.Player-Projectile.Total"); x++) {
            int y = x + 1;

            BroDBPlayerProjectile[x] = DA.getString("BOD.Player-Projectile." + y);

            debug("Command Registered: " + DA.getString("BOD.Player-Projectile." + y));
        }
        debug("");

        BroDBPlayerExplosion = new String[DA.getInt("BOD.Player-Explosion.Total")];

        debug("[BOD] Registering Player-Explosion... Total: " + DA.getInt("BOD.Player-Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOD.Player-Explosion.Total"); x++) {
            int y = x + 1;

            BroDBPlayerExplosion[x] = DA.getString("BOD.Player-Explosion." + y);

            debug("Command Registered: " + DA.getString("BOD.Player-Explosion." + y));
        }
        debug("");

        BroDBPlayerMagic = new String[DA.getInt("BOD.Player-Magic.Total")];

        debug("[BOD] Registering Player-Magic... Total: " + DA.getInt("BOD.Player-Magic.Total"));
        for (int x = 0; x < DA.getInt("BOD.Player-Magic.Total"); x++) {
            int y = x + 1;

            BroDBPlayerMagic[x] = DA.getString("BOD.Player-Magic." + y);

            debug("Command Registered: " + DA.getString("BOD.Player-Magic." + y));
        }
        debug("");

        BroDBPlayerFall = new String[DA.getInt("BOD.Player-Fall.Total")];

        debug("[BOD] Registering Player-Fall... Total: " + DA.getInt("BOD.Player-Fall.Total"));
        for (int x = 0; x < DA.getInt("BOD.Player-Fall.Total"); x++) {
            int y = x + 1;

            BroDBPlayerFall[x] = DA.getString("BOD.Player-Fall." + y);

            debug("Command Registered: " + DA.getString("BOD.Player-Fall." + y));
        }
        debug("");

        BroDBMob = new String[DA.getInt("BOD.Mob.Total")];

        debug("[BOD] Registering Mob... Total: " + DA.getInt("BOD.Mob.Total"));
        for (int x = 0; x < DA.getInt("BOD.Mob.Total"); x++) {
            int y = x + 1;

            BroDBMob[x] = DA.getString("BOD.Mob." + y);

            debug("Command Registered: " + DA.getString("BOD.Mob." + y));
        }
        debug("");

        // The Explosion keys again feed the BlockExplosion array, which is broadcast only for
        // BLOCK_EXPLOSION deaths.
        BroDBBlockExplosion = new String[DA.getInt("BOD.Explosion.Total")];

        debug("[BOD] Registering Explosion... Total: " + DA.getInt("BOD.Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOD.Explosion.Total"); x++) {
            int y = x + 1;

            BroDBBlockExplosion[x] = DA.getString("BOD.Explosion." + y);

            debug("Command Registered: " + DA.getString("BOD.Explosion." + y));
        }
        debug("");

        BroDBMobExplosion = new String[DA.getInt("BOD.Mob-Explosion.Total")];

        debug("[BOD] Registering Mob-Explosion... Total: " + DA.getInt("BOD.Mob-Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOD.Mob-Explosion.Total"); x++) {
            int y = x + 1;

            BroDBMobExplosion[x] = DA.getString("BOD.Mob-Explosion." + y);

            debug("Command Registered: " + DA.getString("BOD.Mob-Explosion." + y));
        }
        debug("");

        BroDBFall = new String[DA.getInt("BOD.Fall.Total")];

        debug("[BOD] Registering Fall... Total: " + DA.getInt("BOD.Fall.Total"));
        for (int x = 0; x < DA.getInt("BOD.Fall.Total"); x++) {
            int y = x + 1;

            BroDBFall[x] = DA.getString("BOD.Fall." + y);

            debug("Command Registered: " + DA.getString("BOD.Fall." + y));
        }
        debug("");

        BroDBProjectile = new String[DA.getInt("BOD.Projectile.Total")];

        debug("[BOD] Registering Projectile... Total: " + DA.getInt("BOD.Projectile.Total"));
        for (int x = 0; x < DA.getInt("BOD.Projectile.Total"); x++) {
            int y = x + 1;

            BroDBProjectile[x] = DA.getString("BOD.Projectile." + y);

            debug("Command Registered: " + DA.getString("BOD.Projectile." + y));
        }
        debug("");

        BroDBDrowning = new String[DA.getInt("BOD.Drowning.Total")];

        debug("[BOD] Registering Drowning... Total: " + DA.getInt("BOD.Drowning.Total"));
        for (int x = 0; x < DA.getInt("BOD.Drowning.Total"); x++) {
            int y = x + 1;

            BroDBDrowning[x] = DA.getString("BOD.Drowning." + y);

            debug("Command Registered: " + DA.getString("BOD.Drowning." + y));
        }
        debug("");

        BroDBContact = new String[DA.getInt("BOD.Contact.Total")];

        debug("[BOD] Registering Contact... Total: " + DA.getInt("BOD.Contact.Total"));
        for (int x = 0; x < DA.getInt("BOD.Contact.Total"); x++) {
            int y = x + 1;

            BroDBContact[x] = DA.getString("BOD.Contact." + y);

            debug("Command Registered: " + DA.getString("BOD.Contact." + y));
        }
        debug("");

        BroDBLava = new String[DA.getInt("BOD.Lava.Total")];

        debug("[BOD] Registering Lava... Total: " + DA.getInt("BOD.Lava.Total"));
        for (int x = 0; x < DA.getInt("BOD.Lava.Total"); x++) {
            int y = x + 1;

            BroDBLava[x] = DA.getString("BOD.Lava." + y);

            debug("Command Registered: " + DA.getString("BOD.Lava." + y));
        }
        debug("");

        // Broadcast for FIRE and FIRE_TICK deaths alike.
        BroDBFire = new String[DA.getInt("BOD.Fire.Total")];

        debug("[BOD] Registering Fire... Total: " + DA.getInt("BOD.Fire.Total"));
        for (int x = 0; x < DA.getInt("BOD.Fire.Total"); x++) {
            int y = x + 1;

            BroDBFire[x] = DA.getString("BOD.Fire." + y);

            debug("Command Registered: " + DA.getString("BOD.Fire." + y));
        }
        debug("");

        BroDBFlyIntoWall = new String[DA.getInt("BOD.FlyIntoWall.Total")];

        debug("[BOD] Registering FlyIntoWall... Total: " + DA.getInt("BOD.FlyIntoWall.Total"));
        for (int x = 0; x < DA.getInt("BOD.FlyIntoWall.Total"); x++) {
            int y = x + 1;

            BroDBFlyIntoWall[x] = DA.getString("BOD.FlyIntoWall." + y);

            debug("Command Registered: " + DA.getString("BOD.FlyIntoWall." + y));
        }
        debug("");

        BroDBSuffocation = new String[DA.getInt("BOD.Suffocation.Total")];

        debug("[BOD] Registering Suffocation... Total: " + DA.getInt("BOD.Suffocation.Total"));
        for (int x = 0; x < DA.getInt("BOD.Suffocation.Total"); x++) {
            int y = x + 1;

            BroDBSuffocation[x] = DA.getString("BOD.Suffocation." + y);

            debug("Command Registered: " + DA.getString("BOD.Suffocation." + y));
        }
        debug("");

        BroDBHotFloor = new String[DA.getInt("BOD.HotFloor.Total")];

        debug("[BOD] Registering HotFloor ... Total: " + DA.getInt("BOD.HotFloor.Total"));
        for (int x = 0; x < DA.getInt("BOD.HotFloor.Total"); x++) {
            int y = x + 1;

            BroDBHotFloor[x] = DA.getString("BOD.HotFloor." + y);

            debug("Command Registered: " + DA.getString("BOD.HotFloor." + y));
        }
        debug("");

        BroDBStarvation = new String[DA.getInt("BOD.Starvation.Total")];

        debug("[BOD] Registering Starvation... Total: " + DA.getInt("BOD.Starvation.Total"));
        for (int x = 0; x < DA.getInt("BOD.Starvation.Total"); x++) {
            int y = x + 1;

            BroDBStarvation[x] = DA.getString("BOD.Starvation." + y);

            debug("Command Registered: " + DA.getString("BOD.Starvation." + y));
        }
        debug("");

        BroDBMagic = new String[DA.getInt("BOD.Magic.Total")];

        debug("[BOD] Registering Magic... Total: " + DA.getInt("BOD.Magic.Total"));
        for (int x = 0; x < DA.getInt("BOD.Magic.Total"); x++) {
            int y = x + 1;

            BroDBMagic[x] = DA.getString("BOD.Magic." + y);

            debug("Command Registered: " + DA.getString("BOD.Magic." + y));
        }
        debug("");

        BroDBWither = new String[DA.getInt("BOD.Wither.Total")];

        debug("[BOD] Registering Wither... Total: " + DA.getInt("BOD.Wither.Total"));
        for (int x = 0; x < DA.getInt("BOD.Wither.Total"); x++) {
            int y = x + 1;

            BroDBWither[x] = DA.getString("BOD.Wither." + y);

            debug("Command Registered: " + DA.getString("BOD.Wither." + y));
        }
        debug("");

        BroDBVoid = new String[DA.getInt("BOD.Void.Total")];

        debug("[BOD] Registering Void... Total: " + DA.getInt("BOD.Void.Total"));
        for (int x = 0; x < DA.getInt("BOD.Void.Total"); x++) {
            int y = x + 1;

            BroDBVoid[x] = DA.getString("BOD.Void." + y);

            debug("Command Registered: " + DA.getString("BOD.Void." + y));
        }
        debug("");

        // Broadcast for unclassified deaths and deaths with no damage cause.
        BroDBElse = new String[DA.getInt("BOD.Else.Total")];

        debug("[BOD] Registering Else... Total: " + DA.getInt("BOD.Else.Total"));
        for (int x = 0; x < DA.getInt("BOD.Else.Total"); x++) {
            int y = x + 1;

            BroDBElse[x] = DA.getString("BOD.Else." + y);

            debug("Command Registered: " + DA.getString("BOD.Else." + y));
        }
        debug("");

        BroDBCramming = new String[DA.getInt("BOD.Cramming.Total")];

        debug("[BOD] Registering Cramming... Total: " + DA.getInt("BOD.Cramming.Total"));
        for (int x = 0; x < DA.getInt("BOD.Cramming.Total"); x++) {
            int y = x + 1;

            BroDBCramming[x] = DA.getString("BOD.Cramming." + y);

            debug("Command Registered: " + DA.getString("BOD.Cramming." + y));
        }
        debug("");
        
        BroDBCustom = new String[DA.getInt("BOD.Custom.Total")];

        debug("[BOD] Registering Custom... Total: " + DA.getInt("BOD.Custom.Total"));
        for (int x = 0; x < DA.getInt("BOD.Custom.Total"); x++) {
            int y = x + 1;

            BroDBCustom[x] = DA.getString("BOD.Custom." + y);

            debug("Command Registered: " + DA.getString("BOD.Custom." + y));
        }
        debug("");

        BroDBDragonBreath = new String[DA.getInt("BOD.DragonBreath.Total")];

        debug("[BOD] Registering DragonBreath... Total: " + DA.getInt("BOD.DragonBreath.Total"));
        for (int x = 0; x < DA.getInt("BOD.DragonBreath.Total"); x++) {
            int y = x + 1;

            BroDBDragonBreath[x] = DA.getString("BOD.DragonBreath." + y);

            debug("Command Registered: " + DA.getString("BOD.DragonBreath." + y));
        }
        debug("");

        BroDBDryout = new String[DA.getInt("BOD.Dryout.Total")];

        debug("[BOD] Registering Dryout... Total: " + DA.getInt("BOD.Dryout.Total"));
        for (int x = 0; x < DA.getInt("BOD.Dryout.Total"); x++) {
            int y = x + 1;

            BroDBDryout[x] = DA.getString("BOD.Dryout." + y);

            debug("Command Registered: " + DA.getString("BOD.Dryout." + y));
        }
        debug("");

        BroDBFallingBlock = new String[DA.getInt("BOD.FallingBlock.Total")];

        debug("[BOD] Registering FallingBlock... Total: " + DA.getInt("BOD.FallingBlock.Total"));
        for (int x = 0; x < DA.getInt("BOD.FallingBlock.Total"); x++) {
            int y = x + 1;

            BroDBFallingBlock[x] = DA.getString("BOD.FallingBlock." + y);

            debug("Command Registered: " + DA.getString("BOD.FallingBlock." + y));
        }
        debug("");

        BroDBPoison = new String[DA.getInt("BOD.Poison.Total")];

        debug("[BOD] Registering Poison... Total: " + DA.getInt("BOD.Poison.Total"));
        for (int x = 0; x < DA.getInt("BOD.Poison.Total"); x++) {
            int y = x + 1;

            BroDBPoison[x] = DA.getString("BOD.Poison." + y);

            debug("Command Registered: " + DA.getString("BOD.Poison." + y));
        }
        debug("");

        BroDBLightning = new String[DA.getInt("BOD.Lightning.Total")];

        debug("[BOD] Registering Lightning... Total: " + DA.getInt("BOD.Lightning.Total"));
        for (int x = 0; x < DA.getInt("BOD.Lightning.Total"); x++) {
            int y = x + 1;

            BroDBLightning[x] = DA.getString("BOD.Lightning." + y);

            debug("Command Registered: " + DA.getString("BOD.Lightning." + y));
        }
        debug("");

        BroDBMelting = new String[DA.getInt("BOD.Melting.Total")];

        debug("[BOD] Registering Melting... Total: " + DA.getInt("BOD.Melting.Total"));
        for (int x = 0; x < DA.getInt("BOD.Melting.Total"); x++) {
            int y = x + 1;

            BroDBMelting[x] = DA.getString("BOD.Melting." + y);

            debug("Command Registered: " + DA.getString("BOD.Melting." + y));
        }
        debug("");

        BroDBSuicide = new String[DA.getInt("BOD.Suicide.Total")];

        debug("[BOD] Registering Suicide... Total: " + DA.getInt("BOD.Suicide.Total"));
        for (int x = 0; x < DA.getInt("BOD.Suicide.Total"); x++) {
            int y = x + 1;

            BroDBSuicide[x] = DA.getString("BOD.Suicide." + y);

            debug("Command Registered: " + DA.getString("BOD.Suicide." + y));
        }
        debug("");

        BroDBThorns = new String[DA.getInt("BOD.Thorns.Total")];

        debug("[BOD] Registering Thorns... Total: " + DA.getInt("BOD.Thorns.Total"));
        for (int x = 0; x < DA.getInt("BOD.Thorns.Total"); x++) {
            int y = x + 1;

            BroDBThorns[x] = DA.getString("BOD.Thorns." + y);

            debug("Command Registered: " + DA.getString("BOD.Thorns." + y));
        }
    }

    /**
     * Uses the same layout over the COR section. These arrays are picked by the cause name stored
     * at death, so COR.Fire serves both burn causes and COR.Else the unclassified ones.
     */
    public void loadCommandsOnRespawn() {
        debug("");
        debug("");
        debug("#######################");
        debug("# Commands on Respawn #");
        debug("#######################");
        debug("");
        
        //########## DB's ##########\\

        ComRBAllDeaths = new String[DA.getInt("COR.ALL.Total")];

        // The ALL respawn commands run before the cause-specific ones on every respawn that passes
        // the permission and world checks.
        debug("[COR] Registering AllDeaths... Total: " + DA.getInt("COR.ALL.Total"));
        for (int x = 0; x < DA.getInt("COR.ALL.Total"); x++) {
            int y = x + 1;

            ComRBAllDeaths[x] = DA.getString("COR.ALL." + y);

            debug("Command Registered: " + DA.getString("COR.ALL." + y));
        }
        debug("");

        ComRBPlayerDamage = new String[DA.getInt("COR.Player-Damage.Total")];

        debug("[COR] Registering Player-Damage... Total: " + DA.getInt("COR.Player-Damage.Total"));
        for (int x = 0; x < DA.getInt("COR.Player-Damage.Total"); x++) {
            int y = x + 1;

            ComRBPlayerDamage[x] = DA.getString("COR.Player-Damage." + y);

            debug("Command Registered: " + DA.getString("COR.Player-Damage." + y));
        }
        debug("");

        ComRBPlayerProjectile = new String[DA.getInt("COR.Player-Projectile.Total")];

        debug("[COR] Registering Player-Projectile... Total: " + DA.getInt("COR.Player-Projectile.Total"));
        for (int x = 0; x < DA.getInt("COR.Player-Projectile.Total"); x++) {
            int y = x + 1;

            ComRBPlayerProjectile[x] = DA.getString("COR.Player-Projectile." + y);

            debug("Command Registered: " + DA.getString("COR.Player-Projectile." + y));
        }
        debug("");

        ComRBPlayerExplosion = new String[DA.getInt("COR.Player-Explosion.Total")];

        debug("[COR] Registering Player-Explosion... Total: " + DA.getInt("COR.Player-Explosion.Total"));
        for (int x = 0; x < DA.getInt("COR.Player-Explosion.Total"); x++) {
            int y = x + 1;

            ComRBPlayerExplosion[x] = DA.getString("COR.Player-Explosion." + y);

            debug("Command Registered: " + DA.getString("COR.Player-Explosion." + y));
        }
        debug("");

        ComRBPlayerMagic = new String[DA.getInt("COR.Player-Magic.Total")];

        debug("[COR] Registering Player-Magic... Total: " + DA.getInt("COR.Player-Magic.Total"));
        for (int x = 0; x < DA.getInt("COR.Player-Magic.Total"); x++) {
            int y = x + 1;

            ComRBPlayerMagic[x] = DA.getString("COR.Player-Magic." + y);

            debug("Command Registered: " + DA.getString("COR.Player-Magic." + y));
        }
        debug("");

        // Used when the stored name is PlayerFall; the respawn text does not fill attacker
        // placeholders for this cause.
        ComRBPlayerFall = new String[DA.getInt("COR.Player-Fall.Total")];

        debug("[COR] Registering Player-Fall... Total: " + DA.getInt("COR.Player-Fall.Total"));
        for (int x = 0; x < DA.getInt("COR.Player-Fall.Total"); x++) {
            int y = x + 1;

            ComRBPlayerFall[x] = DA.getString("COR.Player-Fall." + y);

            debug("Command Registered: " + DA.getString("COR.Player-Fall." + y));
        }
        debug("");

        ComRBMob = new String[DA.getInt("COR.Mob.Total")];

        debug("[COR] Registering Mob... Total: " + DA.getInt("COR.Mob.Total"));
        for (int x = 0; x < DA.getInt("COR.Mob.Total"); x++) {
            int y = x + 1;

            ComRBMob[x] = DA.getString("COR.Mob." + y);

            debug("Command Registered: " + DA.getString("COR.Mob." + y));
        }
        debug("");

        // The Explosion keys feed ComRBBlockExplosion, chosen when the stored name is
        // BlockExplosion.
        ComRBBlockExplosion = new String[DA.getInt("COR.Explosion.Total")];

        debug("[COR] Registering Explosion... Total: " + DA.getInt("COR.Explosion.Total"));
        for (int x = 0; x < DA.getInt("COR.Explosion.Total"); x++) {
            int y = x + 1;

            ComRBBlockExplosion[x] = DA.getString("COR.Explosion." + y);

            debug("Command Registered: " + DA.getString("COR.Explosion." + y));
        }
        debug("");

        ComRBMobExplosion = new String[DA.getInt("COR.Mob-Explosion.Total")];

        debug("[COR] Registering Mob-Explosion... Total: " + DA.getInt("COR.Mob-Explosion.Total"));
        for (int x = 0; x < DA.getInt("COR.Mob-Explosion.Total"); x++) {
            int y = x + 1;

            ComRBMobExplosion[x] = DA.getString("COR.Mob-Explosion." + y);

            debug("Command Registered: " + DA.getString("COR.Mob-Explosion." + y));
        }
        debug("");

        ComRBFall = new String[DA.getInt("COR.Fall.Total")];

        debug("[COR] Registering Fall... Total: " + DA.getInt("COR.Fall.Total"));
        for (int x = 0; x < DA.getInt("COR.Fall.Total"); x++) {
            int y = x + 1;

            ComRBFall[x] = DA.getString("COR.Fall." + y);

            debug("Command Registered: " + DA.getString("COR.Fall." + y));
        }
        debug("");

        ComRBProjectile = new String[DA.getInt("COR.Projectile.Total")];

        debug("[COR] Registering Projectile... Total: " + DA.getInt("COR.Projectile.Total"));
        for (int x = 0; x < DA.getInt("COR.Projectile.Total"); x++) {
            int y = x + 1;

            ComRBProjectile[x] = DA.getString("COR.Projectile." + y);

            debug("Command Registered: " + DA.getString("COR.Projectile." + y));
        }
        debug("");

        ComRBDrowning = new String[DA.getInt("COR.Drowning.Total")];

        debug("[COR] Registering Drowning... Total: " + DA.getInt("COR.Drowning.Total"));
        for (int x = 0; x < DA.getInt("COR.Drowning.Total"); x++) {
            int y = x + 1;

            ComRBDrowning[x] = DA.getString("COR.Drowning." + y);

            debug("Command Registered: " + DA.getString("COR.Drowning." + y));
        }
        debug("");

        ComRBContact = new String[DA.getInt("COR.Contact.Total")];

        debug("[COR] Registering Contact... Total: " + DA.getInt("COR.Contact.Total"));
        for (int x = 0; x < DA.getInt("COR.Contact.Total"); x++) {
            int y = x + 1;

            ComRBContact[x] = DA.getString("COR.Contact." + y);

            debug("Command Registered: " + DA.getString("COR.Contact." + y));
        }
        debug("");

        ComRBLava = new String[DA.getInt("COR.Lava.Total")];

        debug("[COR] Registering Lava... Total: " + DA.getInt("COR.Lava.Total"));
        for (int x = 0; x < DA.getInt("COR.Lava.Total"); x++) {
            int y = x + 1;

            ComRBLava[x] = DA.getString("COR.Lava." + y);

            debug("Command Registered: " + DA.getString("COR.Lava." + y));
        }
        debug("");

        // Runs after both FIRE and FIRE_TICK deaths, since both store the name Fire.
        ComRBFire = new String[DA.getInt("COR.Fire.Total")];

        debug("[COR] Registering Fire... Total: " + DA.getInt("COR.Fire.Total"));
        for (int x = 0; x < DA.getInt("COR.Fire.Total"); x++) {
            int y = x + 1;

            ComRBFire[x] = DA.getString("COR.Fire." + y);

            debug("Command Registered: " + DA.getString("COR.Fire." + y));
        }
        debug("");

        ComRBFlyIntoWall = new String[DA.getInt("COR.FlyIntoWall.Total")];

        debug("[COR] Registering FlyIntoWall... Total: " + DA.getInt("COR.FlyIntoWall.Total"));
        for (int x = 0; x < DA.getInt("COR.FlyIntoWall.Total"); x++) {
            int y = x + 1;

            ComRBFlyIntoWall[x] = DA.getString("COR.FlyIntoWall." + y);

            debug("Command Registered: " + DA.getString("COR.FlyIntoWall." + y));
        }
        debug("");

        ComRBSuffocation = new String[DA.getInt("COR.Suffocation.Total")];

        debug("[COR] Registering Suffocation... Total: " + DA.getInt("COR.Suffocation.Total"));
        for (int x = 0; x < DA.getInt("COR.Suffocation.Total"); x++) {
            int y = x + 1;

            ComRBSuffocation[x] = DA.getString("COR.Suffocation." + y);

            debug("Command Registered: " + DA.getString("COR.Suffocation." + y));
        }
        debug("");

        ComRBHotFloor = new String[DA.getInt("COR.HotFloor.Total")];

        debug("[COR] Registering HotFloor ... Total: " + DA.getInt("COR.HotFloor.Total"));
        for (int x = 0; x < DA.getInt("COR.HotFloor.Total"); x++) {
            int y = x + 1;

            ComRBHotFloor[x] = DA.getString("COR.HotFloor." + y);

            debug("Command Registered: " + DA.getString("COR.HotFloor." + y));
        }
        debug("");

        ComRBStarvation = new String[DA.getInt("COR.Starvation.Total")];

        debug("[COR] Registering Starvation... Total: " + DA.getInt("COR.Starvation.Total"));
        for (int x = 0; x < DA.getInt("COR.Starvation.Total"); x++) {
            int y = x + 1;

            ComRBStarvation[x] = DA.getString("COR.Starvation." + y);

            debug("Command Registered: " + DA.getString("COR.Starvation." + y));
        }
        debug("");

        ComRBMagic = new String[DA.getInt("COR.Magic.Total")];

        debug("[COR] Registering Magic... Total: " + DA.getInt("COR.Magic.Total"));
        for (int x = 0; x < DA.getInt("COR.Magic.Total"); x++) {
            int y = x + 1;

            ComRBMagic[x] = DA.getString("COR.Magic." + y);

            debug("Command Registered: " + DA.getString("COR.Magic." + y));
        }
        debug("");

        ComRBWither = new String[DA.getInt("COR.Wither.Total")];

        debug("[COR] Registering Wither... Total: " + DA.getInt("COR.Wither.Total"));
        for (int x = 0; x < DA.getInt("COR.Wither.Total"); x++) {
            int y = x + 1;

            ComRBWither[x] = DA.getString("COR.Wither." + y);

            debug("Command Registered: " + DA.getString("COR.Wither." + y));
        }
        debug("");

        // Void respawn commands also run when no cause was stored for the player.
        ComRBVoid = new String[DA.getInt("COR.Void.Total")];

        debug("[COR] Registering Void... Total: " + DA.getInt("COR.Void.Total"));
        for (int x = 0; x < DA.getInt("COR.Void.Total"); x++) {
            int y = x + 1;

            ComRBVoid[x] = DA.getString("COR.Void." + y);

            debug("Command Registered: " + DA.getString("COR.Void." + y));
        }
        debug("");

        // Runs when the stored name is Else.
        ComRBElse = new String[DA.getInt("COR.Else.Total")];

        debug("[COR] Registering Else... Total: " + DA.getInt("COR.Else.Total"));
        for (int x = 0; x < DA.getInt("COR.Else.Total"); x++) {
            int y = x + 1;

            ComRBElse[x] = DA.getString("COR.Else." + y);

            debug("Command Registered: " + DA.getString("COR.Else." + y));
        }
        debug("");

        ComRBCramming = new String[DA.getInt("COR.Cramming.Total")];

        debug("[COR] Registering Cramming... Total: " + DA.getInt("COR.Cramming.Total"));
        for (int x = 0; x < DA.getInt("COR.Cramming.Total"); x++) {
            int y = x + 1;

            ComRBCramming[x] = DA.getString("COR.Cramming." + y);

            debug("Command Registered: " + DA.getString("COR.Cramming." + y));
        }
        debug("");
        
        ComRBCustom = new String[DA.getInt("COR.Custom.Total")];

        debug("[COR] Registering Custom... Total: " + DA.getInt("COR.Custom.Total"));
        for (int x = 0; x < DA.getInt("COR.Custom.Total"); x++) {
            int y = x + 1;

            ComRBCustom[x] = DA.getString("COR.Custom." + y);

            debug("Command Registered: " + DA.getString("COR.Custom." + y));
        }
        debug("");
        
        ComRBDragonBreath = new String[DA.getInt("COR.DragonBreath.Total")];

        debug("[COR] Registering DragonBreath... Total: " + DA.getInt("COR.DragonBreath.Total"));
        for (int x = 0; x < DA.getInt("COR.DragonBreath.Total"); x++) {
            int y = x + 1;

            ComRBDragonBreath[x] = DA.getString("COR.DragonBreath." + y);

            debug("Command Registered: " + DA.getString("COR.DragonBreath." + y));
        }
        debug("");
        
        ComRBDryout = new String[DA.getInt("COR.Dryout.Total")];

        debug("[COR] Registering Dryout... Total: " + DA.getInt("COR.Dryout.Total"));
        for (int x = 0; x < DA.getInt("COR.Dryout.Total"); x++) {
            int y = x + 1;

            ComRBDryout[x] = DA.getString("COR.Dryout." + y);

            debug("Command Registered: " + DA.getString("COR.Dryout." + y));
        }
        debug("");
        
        ComRBFallingBlock = new String[DA.getInt("COR.FallingBlock.Total")];

        debug("[COR] Registering FallingBlock... Total: " + DA.getInt("COR.FallingBlock.Total"));
        for (int x = 0; x < DA.getInt("COR.FallingBlock.Total"); x++) {
            int y = x + 1;

            ComRBFallingBlock[x] = DA.getString("COR.FallingBlock." + y);

            debug("Command Registered: " + DA.getString("COR.FallingBlock." + y));
        }
        debug("");
        
        ComRBPoison = new String[DA.getInt("COR.Poison.Total")];

        debug("[COR] Registering Poison... Total: " + DA.getInt("COR.Poison.Total"));
        for (int x = 0; x < DA.getInt("COR.Poison.Total"); x++) {
            int y = x + 1;

            ComRBPoison[x] = DA.getString("COR.Poison." + y);

            debug("Command Registered: " + DA.getString("COR.Poison." + y));
        }
        debug("");
        
        ComRBLightning = new String[DA.getInt("COR.Lightning.Total")];

        debug("[COR] Registering Lightning... Total: " + DA.getInt("COR.Lightning.Total"));
        for (int x = 0; x < DA.getInt("COR.Lightning.Total"); x++) {
            int y = x + 1;

            ComRBLightning[x] = DA.getString("COR.Lightning." + y);

            debug("Command Registered: " + DA.getString("COR.Lightning." + y));
        }
        debug("");
        
        ComRBMelting = new String[DA.getInt("COR.Melting.Total")];

        debug("[COR] Registering Melting... Total: " + DA.getInt("COR.Melting.Total"));
        for (int x = 0; x < DA.getInt("COR.Melting.Total"); x++) {
            int y = x + 1;

            ComRBMelting[x] = DA.getString("COR.Melting." + y);

            debug("Command Registered: " + DA.getString("COR.Melting." + y));
        }
        debug("");
        
        ComRBSuicide = new String[DA.getInt("COR.Suicide.Total")];

        debug("[COR] Registering Suicide... Total: " + DA.getInt("COR.Suicide.Total"));
        for (int x = 0; x < DA.getInt("COR.Suicide.Total"); x++) {
            int y = x + 1;

            ComRBSuicide[x] = DA.getString("COR.Suicide." + y);

            debug("Command Registered: " + DA.getString("COR.Suicide." + y));
        }
        debug("");
        
        ComRBThorns = new String[DA.getInt("COR.Thorns.Total")];

        debug("[COR] Registering Thorns... Total: " + DA.getInt("COR.Thorns.Total"));
        for (int x = 0; x < DA.getInt("COR.Thorns.Total"); x++) {
            int y = x + 1;

            ComRBThorns[x] = DA.getString("COR.Thorns." + y);

            debug("Command Registered: " + DA.getString("COR.Thorns." + y));
        }
        
    }

    /**
     * Uses the same layout over the BOR section; each template is broadcast on respawn and chosen
     * by the stored cause name.
     */
    public void loadBroadcastsOnRespawn() {
        debug("");
        debug("");
        debug("#########################");
        debug("# Broadcasts on Respawn #");
        debug("#########################");
        debug("");
        
        //########## DB's ##########\\

        BroRBAllDeaths = new String[DA.getInt("BOR.ALL.Total")];

        // A missing BOR.ALL.Total gives an empty array, so respawns broadcast only cause-specific
        // lines.
        debug("[BOR] Registering AllDeaths... Total: " + DA.getInt("BOR.ALL.Total"));
        for (int x = 0; x < DA.getInt("BOR.ALL.Total"); x++) {
            int y = x + 1;

            BroRBAllDeaths[x] = DA.getString("BOR.ALL." + y);

            debug("Command Registered: " + DA.getString("BOR.ALL." + y));
        }
        debug("");

        BroRBPlayerDamage = new String[DA.getInt("BOR.Player-Damage.Total")];

        debug("[BOR] Registering Player-Damage... Total: " + DA.getInt("BOR.Player-Damage.Total"));
        for (int x = 0; x < DA.getInt("BOR.Player-Damage.Total"); x++) {
            int y = x + 1;

            BroRBPlayerDamage[x] = DA.getString("BOR.Player-Damage." + y);

            debug("Command Registered: " + DA.getString("BOR.Player-Damage." + y));
        }
        debug("");

        BroRBPlayerProjectile = new String[DA.getInt("BOR.Player-Projectile.Total")];

        debug("[BOR] Registering Player-Projectile... Total: " + DA.getInt("BOR.Player-Projectile.Total"));
        for (int x = 0; x < DA.getInt("BOR.Player-Projectile.Total"); x++) {
            int y = x + 1;

            BroRBPlayerProjectile[x] = DA.getString("BOR.Player-Projectile." + y);

            debug("Command Registered: " + DA.getString("BOR.Player-Projectile." + y));
        }
        debug("");

        BroRBPlayerExplosion = new String[DA.getInt("BOR.Player-Explosion.Total")];

        debug("[BOR] Registering Player-Explosion... Total: " + DA.getInt("BOR.Player-Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOR.Player-Explosion.Total"); x++) {
            int y = x + 1;

            BroRBPlayerExplosion[x] = DA.getString("BOR.Player-Explosion." + y);

            debug("Command Registered: " + DA.getString("BOR.Player-Explosion." + y));
        }
        debug("");

        BroRBPlayerMagic = new String[DA.getInt("BOR.Player-Magic.Total")];

        debug("[BOR] Registering Player-Magic... Total: " + DA.getInt("BOR.Player-Magic.Total"));
        for (int x = 0; x < DA.getInt("BOR.Player-Magic.Total"); x++) {
            int y = x + 1;

            BroRBPlayerMagic[x] = DA.getString("BOR.Player-Magic." + y);

            debug("Command Registered: " + DA.getString("BOR.Player-Magic." + y));
        }
        debug("");

        BroRBPlayerFall = new String[DA.getInt("BOR.Player-Fall.Total")];

        debug("[BOR] Registering Player-Fall... Total: " + DA.getInt("BOR.Player-Fall.Total"));
        for (int x = 0; x < DA.getInt("BOR.Player-Fall.Total"); x++) {
            int y = x + 1;

            BroRBPlayerFall[x] = DA.getString("BOR.Player-Fall." + y);

            debug("Command Registered: " + DA.getString("BOR.Player-Fall." + y));
        }
        debug("");

        BroRBMob = new String[DA.getInt("BOR.Mob.Total")];

        debug("[BOR] Registering Mob... Total: " + DA.getInt("BOR.Mob.Total"));
        for (int x = 0; x < DA.getInt("BOR.Mob.Total"); x++) {
            int y = x + 1;

            BroRBMob[x] = DA.getString("BOR.Mob." + y);

            debug("Command Registered: " + DA.getString("BOR.Mob." + y));
        }
        debug("");

        // The Explosion keys again feed the BlockExplosion array.
        BroRBBlockExplosion = new String[DA.getInt("BOR.Explosion.Total")];

        debug("[BOR] Registering Explosion... Total: " + DA.getInt("BOR.Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOR.Explosion.Total"); x++) {
            int y = x + 1;

            BroRBBlockExplosion[x] = DA.getString("BOR.Explosion." + y);

            debug("Command Registered: " + DA.getString("BOR.Explosion." + y));
        }
        debug("");

        BroRBMobExplosion = new String[DA.getInt("BOR.Mob-Explosion.Total")];

        debug("[BOR] Registering Mob-Explosion... Total: " + DA.getInt("BOR.Mob-Explosion.Total"));
        for (int x = 0; x < DA.getInt("BOR.Mob-Explosion.Total"); x++) {
            int y = x + 1;

            BroRBMobExplosion[x] = DA.getString("BOR.Mob-Explosion." + y);

            debug("Command Registered: " + DA.getString("BOR.Mob-Explosion." + y));
        }
        debug("");

        BroRBFall = new String[DA.getInt("BOR.Fall.Total")];

        debug("[BOR] Registering Fall... Total: " + DA.getInt("BOR.Fall.Total"));
        for (int x = 0; x < DA.getInt("BOR.Fall.Total"); x++) {
            int y = x + 1;

            BroRBFall[x] = DA.getString("BOR.Fall." + y);

            debug("Command Registered: " + DA.getString("BOR.Fall." + y));
        }
        debug("");

        BroRBProjectile = new String[DA.getInt("BOR.Projectile.Total")];

        debug("[BOR] Registering Projectile... Total: " + DA.getInt("BOR.Projectile.Total"));
        for (int x = 0; x < DA.getInt("BOR.Projectile.Total"); x++) {
            int y = x + 1;

            BroRBProjectile[x] = DA.getString("BOR.Projectile." + y);

            debug("Command Registered: " + DA.getString("BOR.Projectile." + y));
        }
        debug("");

        BroRBDrowning = new String[DA.getInt("BOR.Drowning.Total")];

        debug("[BOR] Registering Drowning... Total: " + DA.getInt("BOR.Drowning.Total"));
        for (int x = 0; x < DA.getInt("BOR.Drowning.Total"); x++) {
            int y = x + 1;

            BroRBDrowning[x] = DA.getString("BOR.Drowning." + y);

            debug("Command Registered: " + DA.getString("BOR.Drowning." + y));
        }
        debug("");

        BroRBContact = new String[DA.getInt("BOR.Contact.Total")];

        debug("[BOR] Registering Contact... Total: " + DA.getInt("BOR.Contact.Total"));
        for (int x = 0; x < DA.getInt("BOR.Contact.Total"); x++) {
            int y = x + 1;

            BroRBContact[x] = DA.getString("BOR.Contact." + y);

            debug("Command Registered: " + DA.getString("BOR.Contact." + y));
        }
        debug("");

        BroRBLava = new String[DA.getInt("BOR.Lava.Total")];

        debug("[BOR] Registering Lava... Total: " + DA.getInt("BOR.Lava.Total"));
        for (int x = 0; x < DA.getInt("BOR.Lava.Total"); x++) {
            int y = x + 1;

            BroRBLava[x] = DA.getString("BOR.Lava." + y);

            debug("Command Registered: " + DA.getString("BOR.Lava." + y));
        }
        debug("");

        // Broadcast after both FIRE and FIRE_TICK deaths.
        BroRBFire = new String[DA.getInt("BOR.Fire.Total")];

        debug("[BOR] Registering Fire... Total: " + DA.getInt("BOR.Fire.Total"));
        for (int x = 0; x < DA.getInt("BOR.Fire.Total"); x++) {
            int y = x + 1;

            BroRBFire[x] = DA.getString("BOR.Fire." + y);

            debug("Command Registered: " + DA.getString("BOR.Fire." + y));
        }
        debug("");

        BroRBFlyIntoWall = new String[DA.getInt("BOR.FlyIntoWall.Total")];

        debug("[BOR] Registering FlyIntoWall... Total: " + DA.getInt("BOR.FlyIntoWall.Total"));
        for (int x = 0; x < DA.getInt("BOR.FlyIntoWall.Total"); x++) {
            int y = x + 1;

            BroRBFlyIntoWall[x] = DA.getString("BOR.FlyIntoWall." + y);

            debug("Command Registered: " + DA.getString("BOR.FlyIntoWall." + y));
        }
        debug("");

        BroRBSuffocation = new String[DA.getInt("BOR.Suffocation.Total")];

        debug("[BOR] Registering Suffocation... Total: " + DA.getInt("BOR.Suffocation.Total"));
        for (int x = 0; x < DA.getInt("BOR.Suffocation.Total"); x++) {
            int y = x + 1;

            BroRBSuffocation[x] = DA.getString("BOR.Suffocation." + y);

            debug("Command Registered: " + DA.getString("BOR.Suffocation." + y));
        }
        debug("");

        BroRBHotFloor = new String[DA.getInt("BOR.HotFloor.Total")];

        debug("[BOR] Registering HotFloor ... Total: " + DA.getInt("BOR.HotFloor.Total"));
        for (int x = 0; x < DA.getInt("BOR.HotFloor.Total"); x++) {
            int y = x + 1;

            BroRBHotFloor[x] = DA.getString("BOR.HotFloor." + y);

            debug("Command Registered: " + DA.getString("BOR.HotFloor." + y));
        }
        debug("");

        BroRBStarvation = new String[DA.getInt("BOR.Starvation.Total")];

        debug("[BOR] Registering Starvation... Total: " + DA.getInt("BOR.Starvation.Total"));
        for (int x = 0; x < DA.getInt("BOR.Starvation.Total"); x++) {
            int y = x + 1;

            BroRBStarvation[x] = DA.getString("BOR.Starvation." + y);

            debug("Command Registered: " + DA.getString("BOR.Starvation." + y));
        }
        debug("");

        BroRBMagic = new String[DA.getInt("BOR.Magic.Total")];

        debug("[BOR] Registering Magic... Total: " + DA.getInt("BOR.Magic.Total"));
        for (int x = 0; x < DA.getInt("BOR.Magic.Total"); x++) {
            int y = x + 1;

            BroRBMagic[x] = DA.getString("BOR.Magic." + y);

            debug("Command Registered: " + DA.getString("BOR.Magic." + y));
        }
        debug("");

        BroRBWither = new String[DA.getInt("BOR.Wither.Total")];

        debug("[BOR] Registering Wither... Total: " + DA.getInt("BOR.Wither.Total"));
        for (int x = 0; x < DA.getInt("BOR.Wither.Total"); x++) {
            int y = x + 1;

            BroRBWither[x] = DA.getString("BOR.Wither." + y);

            debug("Command Registered: " + DA.getString("BOR.Wither." + y));
        }
        debug("");

        // Also broadcast when no cause was stored at all, through the null branch of onRespawn.
        BroRBVoid = new String[DA.getInt("BOR.Void.Total")];

        debug("[BOR] Registering Void... Total: " + DA.getInt("BOR.Void.Total"));
        for (int x = 0; x < DA.getInt("BOR.Void.Total"); x++) {
            int y = x + 1;

            BroRBVoid[x] = DA.getString("BOR.Void." + y);

            debug("Command Registered: " + DA.getString("BOR.Void." + y));
        }
        debug("");

        // Broadcast when the stored name is Else.
        BroRBElse = new String[DA.getInt("BOR.Else.Total")];

        debug("[BOR] Registering Else... Total: " + DA.getInt("BOR.Else.Total"));
        for (int x = 0; x < DA.getInt("BOR.Else.Total"); x++) {
            int y = x + 1;

            BroRBElse[x] = DA.getString("BOR.Else." + y);

            debug("Command Registered: " + DA.getString("BOR.Else." + y));
        }
        debug("");

        BroRBCramming = new String[DA.getInt("BOR.Cramming.Total")];

        debug("[BOR] Registering Cramming... Total: " + DA.getInt("BOR.Cramming.Total"));
        for (int x = 0; x < DA.getInt("BOR.Cramming.Total"); x++) {
            int y = x + 1;

            BroRBCramming[x] = DA.getString("BOR.Cramming." + y);

            debug("Command Registered: " + DA.getString("BOR.Cramming." + y));
        }
        debug("");
        
        BroRBCustom = new String[DA.getInt("BOR.Custom.Total")];

        debug("[BOR] Registering Custom... Total: " + DA.getInt("BOR.Custom.Total"));
        for (int x = 0; x < DA.getInt("BOR.Custom.Total"); x++) {
            int y = x + 1;

            BroRBCustom[x] = DA.getString("BOR.Custom." + y);

            debug("Command Registered: " + DA.getString("BOR.Custom." + y));
        }
        debug("");

        BroRBDragonBreath = new String[DA.getInt("BOR.DragonBreath.Total")];

        debug("[BOR] Registering DragonBreath... Total: " + DA.getInt("BOR.DragonBreath.Total"));
        for (int x = 0; x < DA.getInt("BOR.DragonBreath.Total"); x++) {
            int y = x + 1;

            BroRBDragonBreath[x] = DA.getString("BOR.DragonBreath." + y);

            debug("Command Registered: " + DA.getString("BOR.DragonBreath." + y));
        }
        debug("");

        BroRBDryout = new String[DA.getInt("BOR.Dryout.Total")];

        debug("[BOR] Registering Dryout... Total: " + DA.getInt("BOR.Dryout.Total"));
        for (int x = 0; x < DA.getInt("BOR.Dryout.Total"); x++) {
            int y = x + 1;

            BroRBDryout[x] = DA.getString("BOR.Dryout." + y);

            debug("Command Registered: " + DA.getString("BOR.Dryout." + y));
        }
        debug("");

        BroRBFallingBlock = new String[DA.getInt("BOR.FallingBlock.Total")];

        debug("[BOR] Registering FallingBlock... Total: " + DA.getInt("BOR.FallingBlock.Total"));
        for (int x = 0; x < DA.getInt("BOR.FallingBlock.Total"); x++) {
            int y = x + 1;

            BroRBFallingBlock[x] = DA.getString("BOR.FallingBlock." + y);

            debug("Command Registered: " + DA.getString("BOR.FallingBlock." + y));
        }
        debug("");

        BroRBPoison = new String[DA.getInt("BOR.Poison.Total")];

        debug("[BOR] Registering Poison... Total: " + DA.getInt("BOR.Poison.Total"));
        for (int x = 0; x < DA.getInt("BOR.Poison.Total"); x++) {
            int y = x + 1;

            BroRBPoison[x] = DA.getString("BOR.Poison." + y);

            debug("Command Registered: " + DA.getString("BOR.Poison." + y));
        }
        debug("");

        BroRBLightning = new String[DA.getInt("BOR.Lightning.Total")];

        debug("[BOR] Registering Lightning... Total: " + DA.getInt("BOR.Lightning.Total"));
        for (int x = 0; x < DA.getInt("BOR.Lightning.Total"); x++) {
            int y = x + 1;

            BroRBLightning[x] = DA.getString("BOR.Lightning." + y);

            debug("Command Registered: " + DA.getString("BOR.Lightning." + y));
        }
        debug("");

        BroRBMelting = new String[DA.getInt("BOR.Melting.Total")];

        debug("[BOR] Registering Melting... Total: " + DA.getInt("BOR.Melting.Total"));
        for (int x = 0; x < DA.getInt("BOR.Melting.Total"); x++) {
            int y = x + 1;

            BroRBMelting[x] = DA.getString("BOR.Melting." + y);

            debug("Command Registered: " + DA.getString("BOR.Melting." + y));
        }
        debug("");

        BroRBSuicide = new String[DA.getInt("BOR.Suicide.Total")];

        debug("[BOR] Registering Suicide... Total: " + DA.getInt("BOR.Suicide.Total"));
        for (int x = 0; x < DA.getInt("BOR.Suicide.Total"); x++) {
            int y = x + 1;

            BroRBSuicide[x] = DA.getString("BOR.Suicide." + y);

            debug("Command Registered: " + DA.getString("BOR.Suicide." + y));
        }
        debug("");

        BroRBThorns = new String[DA.getInt("BOR.Thorns.Total")];

        debug("[BOR] Registering Thorns... Total: " + DA.getInt("BOR.Thorns.Total"));
        for (int x = 0; x < DA.getInt("BOR.Thorns.Total"); x++) {
            int y = x + 1;

            BroRBThorns[x] = DA.getString("BOR.Thorns." + y);

            debug("Command Registered: " + DA.getString("BOR.Thorns." + y));
        }

    }

    /**
     * Load order matters. The config comes first, so Debug is set before the DeathActions load
     * prints its debug lines, and the DeathActions file is parsed before loadDeathActions reads
     * its keys.
     */
    public void loadPlugin() {

        loadConfigFile();
        loadDeathActionsFile();
        // Must follow loadDeathActionsFile, because every loader reads its sizes and entries from
        // DA.
        loadDeathActions();

        loadBstats();
        loadPapi();

        loadPlayerDataFile();

        // The repeating task, the dev notice and the update check are started only here, so a reload
        // does not repeat them.
        startRepeatingTask();
        isDevBuild();
        updateChecker();
    }

    /**
     * The four loaders do not depend on each other; each only needs DA loaded.
     */
    public void loadDeathActions() {

        loadCommandsOnDeath();
        loadBroadcastsOnDeath();

        loadCommandsOnRespawn();
        loadBroadcastsOnRespawn();
    }

    /**
     * Repeats the load steps except the task, the dev notice and the update check. It always
     * returns true, so /DC Reload never shows the usage text, even when a file failed to load;
     * load errors are only printed.
     */
    public boolean reloadPlugin() {

        // Uses the same order as loadPlugin for the same reasons. The arrays are replaced as a
        // whole, so removed templates stop running at once, while commands already queued still
        // dispatch at the next drain.
        loadConfigFile();
        loadDeathActionsFile();
        loadDeathActions();

        loadBstats();
        loadPapi();

        loadPlayerDataFile();
        return true;
    }

    public void loadBstats() {

        // Passed as the plugin id to the bStats Metrics constructor; each call creates a new
        // Metrics instance.
        int pluginId = 7965;
        new Metrics(this, pluginId);
    }

    public void loadPapi() {

        // Detects PlaceholderAPI by plugin name. Papi is never set back to false here, so once
        // found it stays on until restart.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            Papi = true;
        } else {
            debug("Could not find PlaceholderAPI! ");
        }
    }

    public void loadConfigFile() {

        // getDataFolder is this plugin's folder. mkdirs creates it on first run before
        // saveResource copies the bundled config.yml there without overwriting.
        configf = new File(getDataFolder(), "config.yml");
        if (configf.exists() == false) {

            configf.getParentFile().mkdirs();
            saveResource("config.yml", false);
            // M.DonateLink is reached only when config.yml had to be created.
            M.DonateLink();
        }

        config = new YamlConfiguration();

        try {

            // A read or parse failure is printed and loading goes on with an empty configuration,
            // so the keys below read as false, 0 or null.
            config.load(configf);

        } catch (IOException | InvalidConfigurationException e) {

            e.printStackTrace();
        }

        Debug = config.getBoolean("Debug");

        // An outdated file is reported through M.ConfigOutdated but is still used for everything
        // below.
        if (CVersion == config.getDouble("Version")) {

            debug("Config Version Correct");
        } else {

            M.ConfigOutdated();
        }

        // config.yml must define Prefix. If the key is absent, Prefix is null, and passing null as
        // a replaceAll replacement throws NullPointerException in both message builders.
        Prefix = config.getString("Prefix");
        debug("Prefix: " + Prefix);

        CNR = config.getString("CNR");
        debug("CNR: " + CNR);

        PKDR = config.getString("PKDR");
        debug("PKDR: " + PKDR);

        // loadWorlds reads EW.Total and EW.1 onward from config, so it must come after the load
        // above.
        loadWorlds();

        // A missing EW.Enabled reads as false, which turns world filtering off whatever Worlds
        // holds.
        checkWorlds = config.getBoolean("EW.Enabled");
        debug("CheckWorlds = " + checkWorlds);

        log.info("[Death Commands] Config has been Loaded");

    }

    public void loadDeathActionsFile() {

        configDA = new File(getDataFolder(), "DeathActions.yml");
        // The bundled DeathActions.yml is copied only when no file exists; an existing file is
        // never overwritten.
        if (configDA.exists() == false) {
            configDA.getParentFile().mkdirs();
            saveResource("DeathActions.yml", false);
        }

        DA = new YamlConfiguration();

        try {

            // If loading fails, DA stays empty, every Total reads as 0 and the loaders build empty
            // arrays, so deaths and respawns run nothing.
            DA.load(configDA);

        } catch (IOException | InvalidConfigurationException e) {

            e.printStackTrace();
        }

        // A mismatch is reported through M.DeathActionsOutdated, but the file's lists are still
        // loaded.
        if (DAVersion == DA.getDouble("Version")) {

            debug("Death Actions Version Correct");
        } else {

            M.DeathActionsOutdated();
        }

        log.info("[Death Commands] DeathActions has been Loaded");
    }

    public void loadPlayerDataFile() {
        // Each load replaces playerData with a fresh copy read from PlayerData.yml on disk.
        configpd = new File(getDataFolder(), "PlayerData.yml");
        if (configpd.exists() == false) {
            configpd.getParentFile().mkdirs();
            saveResource("PlayerData.yml", false);
        }

        playerData = new YamlConfiguration();

        try {

            // A failed load leaves playerData empty, and a later savePlayerData writes that empty
            // state to the file.
            playerData.load(configpd);

        } catch (IOException | InvalidConfigurationException e) {

            e.printStackTrace();
        }

        log.info("[Death Commands] PlayerData has been Loaded");
    }

    public void isDevBuild() {
        if (isDev) {
            M.isDev();
        }
    }

    /**
     * Sizes Worlds from EW.Total and reads EW.1 to EW.Total. EW.Total 2 with EW.1 world and EW.2
     * world_nether gives {world, world_nether}.
     */
    public void loadWorlds() {

        Worlds = new String[config.getInt("EW.Total")];

        debug("[DC Worlds] Registering Worlds... Total: " + config.getInt("EW.Total"));
        for (int x = 0; x < config.getInt("EW.Total"); x++) {
            int y = x + 1;

            Worlds[x] = config.getString("EW." + y);

            debug("World Registered: " + config.getString("EW." + y));
        }
    }

    /**
     * Static, so it uses the static configpd and playerData. It needs loadPlayerDataFile to have
     * set both; otherwise playerData is null.
     */
    public static void savePlayerData() {

        try {
            playerData.save(configpd);
            sdebug("[Death Commands][Debug]-> PlayerData.yml saved successfully");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints only while Debug is true. Callers still build their message strings even when Debug
     * is off.
     */
    public void debug(String Message) {

        if (Debug) {
            log.info("[Death Commands][Debug]-> " + Message);
        }
    }

    /**
     * Static counterpart of debug for static callers such as savePlayerData; it writes through
     * slog.
     */
    public static void sdebug(String Message) {

        if (Debug) {
            slog.info("[Death Commands][Debug]-> " + Message);

        }
    }

    /**
     * The version handed to the callback is compared with plugin.yml's version by exact string
     * equality. Any difference, even an older version, logs that an update is available.
     */
    public void updateChecker() {
        new UpdateChecker(this, 74687).getVersion(version -> {
            if (this.getDescription().getVersion().equals(version)) {

                log.info("[Death Commands][UpdateChecker] There is not a new update available.");
            } else {

                log.warning("[Death Commands][UpdateChecker] There is a new update available.");
            }
        });
    }

}
