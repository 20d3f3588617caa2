// Bukkit API stand-in.
package org.bukkit;

/** Item types: the three potions and one item that is not a potion. */
public enum Material {
	POTION, SPLASH_POTION, LINGERING_POTION, MILK_BUCKET
}
