// Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration): a FileConfiguration in YAML,
// handing on to SnakeYAML. Keys are read as text, so "1:" is path "X.1".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public YamlConfigurationOptions options() {
		return options;
	}

	/**
	 * Defaults here are only written by saveToString with copyDefaults on; unlike Bukkit, the
	 * getters never fall back to them for an unset path.
	 */
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object data;
		try {
			data = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException("The top level is not a map");
		}
		root = data == null ? new LinkedHashMap<>() : section((Map<?, ?>) data);
	}

	private static Map<String, Object> section(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map<?, ?> child ? section(child) : value));
		return section;
	}

	@Override
	public String saveToString() {
		if (options.copyDefaults) {
			defaults.forEach((path, value) -> {
				if (!isSet(path)) {
					set(path, value);
				}
			});
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		return header + new Yaml(dumper).dump(root);
	}

	/** The file's configuration; empty, with the error logged, when it is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				config.load(file);
			}
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}

	/** The configuration the reader gives; empty, with the error logged, when it can't be read. */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		StringWriter text = new StringWriter();
		try (reader) {
			reader.transferTo(text);
			config.loadFromString(text.toString());
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getLogger().severe("Cannot load configuration from stream: " + e.getMessage());
		}
		return config;
	}
}
