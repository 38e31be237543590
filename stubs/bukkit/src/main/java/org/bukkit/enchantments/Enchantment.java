// Stand-in for the Bukkit API (org.bukkit.enchantments.Enchantment): the one enchantment the plug-ins name.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
