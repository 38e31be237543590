// Stand-in for the Bukkit API (org.bukkit.ChatColor): the colours the plug-ins name, and '&' codes turned into '§' codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	GRAY('7'), GOLD('6'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote("" + altColorChar) + "(?=[0-9A-FK-ORXa-fk-orx])", "" + COLOR_CHAR);
	}
}
