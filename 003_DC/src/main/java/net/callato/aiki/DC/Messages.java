/*
 * Writes the plugin's fixed status, warning and error lines to the logger taken from main.slog,
 * and sends one error text back to whoever ran a command. Each method emits its own set of lines
 * and keeps no state between calls, so callers choose when and how often each block appears.
 */
package net.callato.aiki.DC;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Messages {
	/**
	 * Read once when a Messages object is built, so it keeps whatever logger main.slog refers to
	 * at that moment.
	 */
	Logger log = main.slog;
	public void EnableMessage() {
		log.info("#########################");
		log.info("#    Death Commands 2.2 #");
		log.info("#########################");
		log.info("[Death Commands] Enabling");
		log.info("[Death Commands] Made by Example Mod Studio");
	}
	public void DisableMessage() {
		log.info("#########################");
		log.info("#    Death Commands 2.2 #");
		log.info("#########################");
		log.info("[Death Commands] Disabled");
		log.info("[Death Commands] Made by Example Mod Studio");
	}
	public void ConfigOutdated() {
		log.warning("[Death Commands] Config is Outdated. Update for added features.");
	}
	public void DeathActionsOutdated() {
		log.warning("[Death Commands] DeathActions.yml is Outdated. Update for added features.");
	}
	public void isDev() {
		log.warning("[Death Commands] THIS IS A DEVELOPMENTAL BUILD");
		log.warning("[Death Commands] Bugs May and WILL Exist");
		log.warning("[Death Commands] Errors will pop up");
		log.warning("[Death Commands] Plugin MAY Crash and spam console with errors");
		log.warning("[Death Commands] Report all Errors Bugs Crashes to Dev");
		log.warning("[Death Commands] Suggested to not use on LIVE Server");
	}
	public void DonateLink() {
		log.info("[Death Commands] This Free plugin was made by Example Mod Studio");
		log.info("[Death Commands] While it is free and i have no plans on making it a premium plugin");
		log.info("[Death Commands] Any and all donations would bre greatly appreciated to help with development and udates");
		log.info("[Death Commands] Donate Here: https://donate.example/support");
		log.info("[Death Commands] ");
	}
	// Server Errors
	public void commandFail(CommandSender sender) {
		log.warning("[Death Commands][ERROR][Command.1] Command Not Recognized");
		// The warning goes only to the server log, while the sender sees the prefix followed by
		// the text held in main.CNR.
		sender.sendMessage("[Death Commands] "+main.CNR);
	}
	public void NoRespawnLDC(PlayerRespawnEvent event) {
		// Concatenating event.getPlayer() logs the Player object's string form.
		log.warning("[Death Commands][ERROR][Respawn.1] LDC Missing for Player: "+event.getPlayer());
		log.warning("[Death Commands][ERROR][Respawn.1] Utilizing Void Last Death Cause");
	}
}
