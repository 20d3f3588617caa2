// Bukkit API stand-in.
package org.bukkit.event.block;

/** How a player clicks. */
public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
