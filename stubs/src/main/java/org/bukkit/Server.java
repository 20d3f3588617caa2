// Bukkit server stand-in: loads one plugin and drives it from console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Consumer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.yaml.snakeyaml.Yaml;

/** Loads a plugin jar or classes folder, enables it and runs console lines. */
public class Server {
	private final Consumer<String> out;
	private final JavaPlugin plugin;
	private final Map<String, ?> commands;
	private final Sender console = new Sender("console", null);
	public Server(File jar, File plugins, Consumer<String> out) throws Exception {
		this.out = out;
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, ?>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(plugins, (String) description.get("name")));
		// Each new Server swaps in a fresh plugin manager, unlike Bukkit, where the server can be
		// set only once.
		Bukkit.pluginManager = new PluginManager();
		plugin.onEnable();
	}
	/** Runs a console line of a form that the README gives. */
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		int at = words[0].equals("as") ? 3 : 0;
		Sender sender = at == 0 && !words[0].equals("use") ? console : new Online(words[1], List.of(words[2].split(",")));
		if (words[0].equals("use")) {
			Material type = words[3].equals("-") ? null : Material.valueOf(words[3]);
			PotionData data = new PotionData(PotionType.valueOf(words.length > 4 ? words[4] : "WATER"));
			PotionMeta meta = type == Material.MILK_BUCKET ? null : () -> data;
			PlayerInteractEvent event = new PlayerInteractEvent((Player) sender, Action.RIGHT_CLICK_AIR, type == null ? null : new ItemStack(type, meta));
			Bukkit.getPluginManager().callEvent(event);
			out.accept(sender.name + "'s use " + (event.isCancelled() ? "is cancelled" : "goes ahead"));
			return;
		}
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[at])) {
				// The return value of onCommand is ignored, unlike Bukkit, which sends the
				// command's usage message when it returns false.
				plugin.onCommand(sender, new Command(), words[at], Arrays.copyOfRange(words, at + 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[at]);
	}
	/** Takes the plugin jar and the plugins folder. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]), new File(args[1]), System.out::println);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}
	/** The console (null permissions: it holds them all) or a player. */
	class Sender implements CommandSender {
		final String name;
		final List<String> permissions;
		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}
		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}
		public void sendMessage(String message) {
			out.accept(permissions == null ? message : "[" + name + "] " + message);
		}
	}
	/** A player. */
	class Online extends Sender implements Player {
		Online(String name, List<String> permissions) {
			super(name, permissions);
		}
	}
}
