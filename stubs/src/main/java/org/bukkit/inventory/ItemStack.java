// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** An item of a type, with its meta. */
public class ItemStack {
	private final Material type;
	private final ItemMeta meta;
	public ItemStack(Material type, ItemMeta meta) {
		this.type = type;
		this.meta = meta;
	}
	public Material getType() {
		return type;
	}
	public ItemMeta getItemMeta() {
		return meta;
	}
}
