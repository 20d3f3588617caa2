// Bukkit API stand-in.
package org.bukkit.potion;

/** A potion's base data. */
public class PotionData {
	private final PotionType type;
	public PotionData(PotionType type) {
		this.type = type;
	}
	public PotionType getType() {
		return type;
	}
}
