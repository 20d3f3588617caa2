// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

/** A YAML file's top-level values; an absent or empty file reads as no values. */
public class FileConfiguration {
	private final Map<?, ?> values;
	public FileConfiguration(Map<?, ?> values) {
		this.values = values == null ? Map.of() : values;
	}
	public FileConfiguration options() {
		return this;
	}
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
