// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** The server's static entry point; Server sets the plugin manager when it starts. */
public class Bukkit {
	static PluginManager pluginManager;
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
