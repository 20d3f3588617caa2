/*
 * Drives the DisablePotions plugin, loaded from target/classes, through the stub Server by feeding
 * it console lines and comparing the messages it prints. Each test writes config.yml into a
 * temporary plugins folder and then starts or restarts the server. A config written after start
 * takes effect only once the reload command runs, as the third test checks. run clears the shared
 * output list first, so each assertion sees only the messages of one line.
 */
package CalvaRio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plugin's jobs, run through the stand-in server. */
class DisablePotionsTest {
	/**
	 * The player's message carries the "[Steve] " prefix because Server.Sender prefixes messages
	 * sent to players but not to the console.
	 */
	static final List<String> CANCELLED = List.of("[Steve] \u00a7cThis potion is disabled.", "Steve's use is cancelled");
	static final List<String> AHEAD = List.of("Steve's use goes ahead");
	static final String POISON = "use Steve - POTION POISON";
	@TempDir
	Path plugins;
	final List<String> out = new ArrayList<>();
	Server server;
	void start() throws Exception {
		server = new Server(new File("target/classes"), plugins.toFile(), out::add);
	}
	Path config(String text) throws Exception {
		Path config = Files.createDirectories(plugins.resolve("DisablePotions")).resolve("config.yml");
		// With null, the path is returned without writing, so the first test can read the file
		// that the plugin saved on its own.
		return text == null ? config : Files.writeString(config, text);
	}
	List<String> run(String line) throws Exception {
		out.clear();
		server.run(line);
		return List.copyOf(out);
	}
	@Test
	void enableWritesAllFalseConfigAndKeepsAnEditedOne() throws Exception {
		start();
		String written = Files.readString(config(null));
		// Counts occurrences by splitting: "a: false\nb: false\n" splits into 3 pieces, which
		// gives 2.
		assertEquals(16, written.split(": false").length - 1);
		// The server is restarted so that the edited file is read at enable and is not overwritten
		// by the default.
		config(written.replace("false", "true"));
		start();
		for (PotionType type : PotionType.values()) {
			// WATER and AWKWARD are expected to go ahead even with every entry set to true.
			boolean base = type == PotionType.WATER || type == PotionType.AWKWARD;
			assertEquals(base ? AHEAD : CANCELLED, run("use Steve - POTION " + type), type.name());
		}
	}
	@Test
	void useBlocksEveryPotionItemOfASwitchedOnTypeUnlessBypassed() throws Exception {
		config("Poison Potions: true");
		start();
		for (String item : List.of("POTION", "SPLASH_POTION", "LINGERING_POTION")) {
			assertEquals(CANCELLED, run("use Steve - " + item + " POISON"));
		}
		// "- POTION" has no fifth word, so Server gives it WATER; MILK_BUCKET carries null meta;
		// "- -" is an empty hand; the last case holds the bypass permission.
		for (String use : List.of("- POTION SPEED", "- POTION", "- MILK_BUCKET", "- -", "DisablePotions.bypass POTION POISON")) {
			assertEquals(AHEAD, run("use Steve " + use));
		}
	}
	@Test
	void reloadNeedsPermissionAndAnArgumentFromAPlayerOnly() throws Exception {
		start();
		// Written after start, so POISON still goes ahead until the console reload below.
		config("Poison Potions: true");
		// The lowercase label still finds the command because Server matches names ignoring case.
		assertEquals(List.of("[Steve] \u00a7cYou lack permission."), run("as Steve - disablepotions reload"));
		assertEquals(List.of("[Steve] \u00a7cCorrect usage: /DisablePotions reload"), run("as Steve DisablePotions.Reload DisablePotions"));
		assertEquals(AHEAD, run(POISON));
		// The console needs no "reload" argument and gets no name prefix.
		assertEquals(List.of("\u00a7dDisablePotions Successfully Reloaded!"), run("DisablePotions"));
		assertEquals(CANCELLED, run(POISON));
		config("Poison Potions: false");
		assertEquals(List.of("[Steve] \u00a7dDisablePotions Successfully Reloaded!"), run("as Steve DisablePotions.Reload DisablePotions reload"));
		assertEquals(AHEAD, run(POISON));
	}
}
