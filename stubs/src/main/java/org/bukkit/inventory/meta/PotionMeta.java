// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

/** The meta that every potion item carries. */
public interface PotionMeta extends ItemMeta {
	PotionData getBasePotionData();
}
