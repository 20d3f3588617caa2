// Bukkit API stand-in.
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class Command {
}
