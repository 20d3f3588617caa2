// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** A player. */
public interface Player extends CommandSender {
}
