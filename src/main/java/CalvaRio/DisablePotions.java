/*
 * Blocks players from using potions whose base type is switched off by a flag in config.yml, and
 * lets an admin reload those flags at runtime. onEnable and onCommand each read sixteen boolean
 * keys into fields, and onSplash reads those fields for every player interaction. When a flag is
 * true, any right-click with a matching potion is cancelled and the player is told it is disabled.
 * The config keys are spelled out twice, once in each loader, so any key change must be made in
 * both places to stay consistent.
 */
package CalvaRio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionType;

/**
 * Plugin that blocks using potions whose base type is switched on in config.yml; holders of
 * DisablePotions.bypass are never blocked.
 */
public class DisablePotions extends JavaPlugin implements Listener{
	/**
	 * One flag per potion base type: true means that type is blocked. Only the config loaders
	 * write these fields, and onSplash reads them on every interact event.
	 */
	boolean damage,strength,poison,regen,invis,turtlemaster,slowfalling,weakness,slowness,leaping,nightvision,healing,luck,fireres,speed,waterbreathing;
	public void onEnable() {
		// copyDefaults merges keys from the bundled config.yml, and saveDefaultConfig writes that
		// file to the data folder only if it is absent, so the getBoolean calls below find values
		// even on a first start.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
        // Keys are matched exactly, spaces included. A key found neither in the file nor in the
        // defaults reads as false, which leaves that potion allowed.
        damage = getConfig().getBoolean("Instant Damage Potions");
        weakness = getConfig().getBoolean("Weakness Potions");
        slowness = getConfig().getBoolean("Slowness Potions");;
        strength = getConfig().getBoolean("Strength Potions");;
        poison = getConfig().getBoolean("Poison Potions");;
        turtlemaster = getConfig().getBoolean("Turtle Master Potions");;
        regen = getConfig().getBoolean("Regen Damage Potions");;
        invis = getConfig().getBoolean("Invisibility Potions");;
        slowfalling = getConfig().getBoolean("Slow Falling Potions");;
        leaping = getConfig().getBoolean("Leaping Potions");;
        nightvision = getConfig().getBoolean("Night Vision Potions");;
        healing = getConfig().getBoolean("Instant Health Potions");;
        luck = getConfig().getBoolean("Luck Potions");;
        fireres = getConfig().getBoolean("Fire Resistance Potions");;
        speed = getConfig().getBoolean("Speed Potions");;
        waterbreathing = getConfig().getBoolean("Water Breathing Potions");;
		// Registration comes after the flags are set, so no interact event is handled before the
		// flags are loaded.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	@EventHandler
	public void onSplash(PlayerInteractEvent e)
	{
		// Players holding the bypass permission skip every check, whatever the flags say.
		if (!e.getPlayer().hasPermission("DisablePotions.bypass"))
		{
			// Covers drinkable, splash and lingering potions used with a right click. Cancelling the
			// interact stops both drinking and throwing.
			if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getItem() != null && (e.getItem().getType() == Material.POTION || e.getItem().getType() == Material.SPLASH_POTION || e.getItem().getType() == Material.LINGERING_POTION))
			{
					// The material check above guarantees one of the three potion items, whose
					// meta is a PotionMeta. Only the base type is read; custom effects added to
					// the item are never examined.
					PotionMeta pot = (PotionMeta) e.getItem().getItemMeta();
					PotionType pottype = pot.getBasePotionData().getType();
					// The base type holds one value, so at most one of these independent ifs can
					// match. Example: a splash potion with base POISON while poison is true is
					// cancelled and the message sent once; with poison false, no branch acts.
					if (pottype.equals(PotionType.INSTANT_DAMAGE))
					{
						if (damage)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.STRENGTH))
					{
						if (strength)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.POISON))
					{
						if (poison)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.FIRE_RESISTANCE))
					{
						if (fireres)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.INVISIBILITY))
					{
						if (invis)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.WATER_BREATHING))
					{
						if (waterbreathing)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.REGEN))
					{
						if (regen)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.TURTLE_MASTER))
					{
						if (turtlemaster)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.LUCK))
					{
						if (luck)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.INSTANT_HEAL))
					{
						if (healing)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.SLOWNESS))
					{
						if (slowness)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.NIGHT_VISION))
					{
						if (nightvision)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.SLOW_FALLING))
					{
						if (slowfalling)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					// The "Leaping Potions" key controls the JUMP base type.
					if (pottype.equals(PotionType.JUMP))
					{
						if (leaping)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					if (pottype.equals(PotionType.SPEED))
					{
						if (speed)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
					// Any base type without a branch here, such as WATER, is never blocked.
					if (pottype.equals(PotionType.WEAKNESS))
					{
						if (weakness)
						{
							e.setCancelled(true);
							e.getPlayer().sendMessage(ChatColor.RED + "This potion is disabled.");
						}
					}
			}
		}
	}
	/**
	 * Returning true on every path stops Bukkit from printing the usage text from plugin.yml.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player)
        {
            // The permission and argument checks apply only to players. A console or other
            // non-player sender goes straight to the reload, with or without arguments.
            if(!sender.hasPermission("DisablePotions.Reload"))
            {
                sender.sendMessage(ChatColor.RED + "You lack permission.");
                return true;
            }
            
            // The argument's text is never compared, so any non-empty argument list from a
            // permitted player triggers the reload.
            if(args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Correct usage: /DisablePotions reload");
                return true;
            }
        }

            // reloadConfig re-reads the file from disk; the flags must then be reassigned, or
            // onSplash keeps using the old values.
            this.reloadConfig();
            damage = getConfig().getBoolean("Instant Damage Potions");
            weakness = getConfig().getBoolean("Weakness Potions");
            slowness = getConfig().getBoolean("Slowness Potions");;
            strength = getConfig().getBoolean("Strength Potions");;
            poison = getConfig().getBoolean("Poison Potions");;
            turtlemaster = getConfig().getBoolean("Turtle Master Potions");;
            regen = getConfig().getBoolean("Regen Damage Potions");;
            invis = getConfig().getBoolean("Invisibility Potions");;
            slowfalling = getConfig().getBoolean("Slow Falling Potions");;
            leaping = getConfig().getBoolean("Leaping Potions");;
            nightvision = getConfig().getBoolean("Night Vision Potions");;
            healing = getConfig().getBoolean("Instant Health Potions");;
            luck = getConfig().getBoolean("Luck Potions");;
            fireres = getConfig().getBoolean("Fire Resistance Potions");;
            speed = getConfig().getBoolean("Speed Potions");;
            waterbreathing = getConfig().getBoolean("Water Breathing Potions");;
            // The message is sent only after every flag has been refreshed, so it confirms that
            // the new values are in effect.
            sender.sendMessage(ChatColor.LIGHT_PURPLE + "DisablePotions Successfully Reloaded!");
            return true;


    }
}
