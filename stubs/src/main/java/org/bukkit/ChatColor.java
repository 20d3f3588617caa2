// Bukkit API stand-in.
package org.bukkit;

/** Chat colours, each printing as its colour code. */
public enum ChatColor {
	RED, LIGHT_PURPLE;
	@Override
	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a7d";
	}
}
