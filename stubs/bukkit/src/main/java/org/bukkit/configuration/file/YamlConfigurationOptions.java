// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfigurationOptions).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;
	boolean copyDefaults;

	/** Comment lines written at the top of the file. */
	public YamlConfigurationOptions header(String value) {
		header = value;
		return this;
	}

	/** Whether save writes the defaults that are not set. */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
