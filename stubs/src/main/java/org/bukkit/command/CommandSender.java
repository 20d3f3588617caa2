// Bukkit API stand-in.
package org.bukkit.command;

/** The console or a player. */
public interface CommandSender {
	boolean hasPermission(String name);
	void sendMessage(String message);
}
