// Bukkit API stand-in.
package org.bukkit.inventory.meta;

/** An item's meta. */
public interface ItemMeta {
}
