/*
 * Keeps each player's kill and death counts, last death cause and last killer in the shared
 * main.playerData configuration, keyed by the player's UUID string. Every writer sets one path and
 * then calls main.savePlayerData, so each change is saved at once. The getters and getKD read the
 * same paths back. Debug lines pass through debug and appear only when main.Debug is on.
 */
package net.callato.aiki.DC;

import org.bukkit.entity.Player;

public class PlayerData {
/* 
 * Playerdata Structure
 * - Unique ID
 * 		- Player
 * 		- kills
 * 		- deaths
 * 		- LDC
 * 		- LK
 */
	public void addnewPlayer(Player player) {
		debug("Generating Player Data for "+player.getDisplayName()+" [ "+player.getUniqueId()+" ]");
		// The UUID is turned into a string, and the dot nests Player under that UUID's section, as
		// in "<uuid>.Player".
		main.playerData.set(""+player.getUniqueId()+".Player", player.getDisplayName());
		main.playerData.set(""+player.getUniqueId()+".Kills", 0);
		main.playerData.set(""+player.getUniqueId()+".Deaths", 0);
		// Setting null removes any stored LDC. LK is not written here.
		main.playerData.set(""+player.getUniqueId()+".LDC", null);
		main.savePlayerData();
	}
	public void addPlayerDeath(Player player) {
		debug("Adding Death for "+player.getDisplayName()+" [ "+player.getUniqueId()+" ]");
		// Reads, adds one and writes back. A missing path reads as 0, so a first death stores 1
		// and 2 becomes 3.
		main.playerData.set(""+player.getUniqueId()+".Deaths", main.playerData.getInt(""+player.getUniqueId()+ ".Deaths") + 1);
		main.savePlayerData();
	}
	public void addPlayerKill(Player player) {
		debug("Adding Kill for "+player.getDisplayName()+" [ "+player.getUniqueId()+" ]");
		main.playerData.set(""+player.getUniqueId()+".Kills", main.playerData.getInt(""+player.getUniqueId()+ ".Kills") + 1);
		main.savePlayerData();
	}
	public void addLastDeathCause(Player player, String Cause) {
		debug("Storing "+Cause+" as Last Death Cause for "+player.getDisplayName()+" [ "+player.getUniqueId()+" ]");
		main.playerData.set(""+player.getUniqueId()+".LDC", Cause);
		main.savePlayerData();
	}
	public void addKiller(Player player, String Killer) {
		debug("Storing "+Killer+" as Last Killer for "+player.getDisplayName()+" [ "+player.getUniqueId()+" ]");
		main.playerData.set(""+player.getUniqueId()+".LK", Killer);
		main.savePlayerData();
	}
	public String getLastDeathCause(Player player) {
		// Returns null when no cause has been stored.
		return main.playerData.getString(""+player.getUniqueId()+".LDC");
	}
	public String getLastKiller(Player player) {
		return main.playerData.getString(""+player.getUniqueId()+".LK");
	}
	public int getDeaths(Player player) {
		return main.playerData.getInt(""+player.getUniqueId()+".Deaths");
	}
	public int getKills(Player player) {
		return main.playerData.getInt(""+player.getUniqueId()+".Kills");
	}
	public Double getKD(Player player) {
		double kills = main.playerData.getInt(""+player.getUniqueId()+".Kills");
		double deaths = main.playerData.getInt(""+player.getUniqueId()+".Deaths");
		// Floating-point division: 6 kills and 4 deaths give 1.5. Zero deaths gives Infinity, or
		// NaN when kills are also zero, and no exception is thrown.
		return kills/deaths;
	}
	
	// Debug
	public void debug(String Message) {
		if (main.Debug) {
			main.slog.info("[Death Commands][Debug]-> "+Message);
		}
	}
	
}
