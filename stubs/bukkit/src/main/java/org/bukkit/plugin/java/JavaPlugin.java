// Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader loader;
	private Logger logger;
	private boolean enabled;

	/** The host's hook: the server hands a new plug-in its plugin.yml, data folder and class loader. */
	public final void init(PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
		logger = Logger.getLogger(description.getName());
		logger.setParent(Bukkit.getLogger());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/** The host's hook: enables or disables the plug-in, calling onEnable or onDisable. */
	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	/** A file packed in the plug-in's jar, or null when there is none. */
	public InputStream getResource(String filename) {
		try {
			URL resource = loader.findResource(filename);
			return resource == null ? null : resource.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	/** Copies a file packed in the plug-in's jar into its data folder; an existing one is kept unless replace. */
	public void saveResource(String resourcePath, boolean replace) {
		URL resource = loader.findResource(resourcePath);
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + description.getName());
		}
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			logger.warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.write(out.toPath(), in.readAllBytes());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save " + out.getName() + " to " + out, e);
		}
	}
}
