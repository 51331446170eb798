/*
 * Runs the plugin end to end through StandInServer.run, which loads it from the classes folder,
 * replays typed lines and returns each call made on a player or the console as text. A typed line
 * is either join with a name and permissions, or a sender and a /command. Each test compares that
 * transcript with printed(), which wraps it in the enable and disable messages. Deleting the
 * config before each test makes enabling write the default one again.
 */
package com.pellanor.divinusheal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DivinusHealTest {
	/**
	 * Relative to the working directory, as JavaPlugin builds its data folder under plugins.
	 */
	private static final File CONFIG = new File("plugins/DivinusHeal/config.yml");

	private static String run(final String... lines) throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Joining with newlines lets readLine return one command at a time, and the UTF-8 stream
		// keeps the § colour codes intact for the decode below.
		StandInServer.run(new File("classes"), new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	private static String printed(final String... lines) {
		// The length check keeps an empty call from adding a blank line, so printed() is just the
		// enable line followed by the disable line.
		return "console sendMessage: [§a[DivinusHeal] Plugin enabled]\n" + String.join("\n", lines) + (lines.length > 0 ? "\n" : "")
				+ "console sendMessage: [§c[DivinusHeal] Plugin disabled]\n";
	}

	@BeforeEach
	void defaultConfig() {
		CONFIG.delete();
	}

	@Test
	void enableWritesTheDefaultConfigAndKeepsAnExistingOne() throws Exception {
		assertEquals(printed(), run());
		// The written config must equal, byte for byte, the config.yml found in classes.
		assertArrayEquals(Files.readAllBytes(new File("classes/config.yml").toPath()), Files.readAllBytes(CONFIG.toPath()));
		Files.write(CONFIG.toPath(), "Heal:\n  EnableMsg: true\n  Healed: '&eMended'\n".getBytes("UTF-8"));
		// With this file the transcript holds only setHealth and the configured text, so the
		// second enable kept the file rather than rewriting it.
		assertEquals(printed("Ann setHealth: [20.0]", "Ann sendMessage: [§eMended]"), run("join Ann divinusheal.use", "Ann /heal"));
	}

	@Test
	void healHealsAndFeedsTheSender() throws Exception {
		assertEquals(printed("Ann setHealth: [20.0]", "Ann playSound: [0.0,64.0,0.0, ORB_PICKUP, 10.0, 1.0]", "Ann setFoodLevel: [20]",
				"Ann sendMessage: [§aHealed.]", "Ann sendTitle: [§aHealed, §7Full health]"), run("join Ann divinusheal.use", "Ann /heal"));
	}

	@Test
	void healNameHealsAndFeedsTheTargetWhereItStands() throws Exception {
		// Bob joined second, so StandInServer places him 10 blocks east, and the sound plays at
		// 10.0,64.0,0.0.
		assertEquals(printed("Ann sendMessage: [§aYou healed Bob.]", "Bob setHealth: [20.0]", "Bob setFoodLevel: [20]",
				"Bob playSound: [10.0,64.0,0.0, ORB_PICKUP, 10.0, 1.0]", "Bob sendMessage: [§aHealed by Ann.]", "Bob sendTitle: [§aHealed, §7by Ann]"),
				run("join Ann divinusheal.use divinusheal.other", "join Bob", "Ann /heal Bob"));
	}

	@Test
	void foodFeedsTheSender() throws Exception {
		assertEquals(printed("Ann setFoodLevel: [20]", "Ann playSound: [0.0,64.0,0.0, ORB_PICKUP, 10.0, 1.0]", "Ann sendMessage: [§aFed.]",
				"Ann sendTitle: [§aFed, §7Enjoy, Ann]"), run("join Ann divinusheal.food", "Ann /food"));
	}

	@Test
	void foodNameFeedsTheTargetWhereItStands() throws Exception {
		assertEquals(printed("Ann sendMessage: [§aYou fed Bob.]", "Bob setFoodLevel: [20]", "Bob playSound: [10.0,64.0,0.0, ORB_PICKUP, 10.0, 1.0]",
				"Bob sendMessage: [§aFed by Ann.]", "Bob sendTitle: [§aFed, §7by Ann]"),
				run("join Ann divinusheal.food divinusheal.foodother", "join Bob", "Ann /food Bob"));
	}

	@Test
	void refusedCommandsAnswerWithTheirMessage() throws Exception {
		final String console = "console sendMessage: [§c[DivinusHeal] Only players use this command.]";
		// Each refusal is checked for both commands: the console is not a player, Cy holds no
		// permission, Di lacks the permissions for others, and Zed never joined.
		assertEquals(printed(console, console, "Cy sendMessage: [§cNo permission.]", "Cy sendMessage: [§cNo permission.]",
				"Di sendMessage: [§cNo permission for others.]", "Di sendMessage: [§cNo permission for others.]",
				"Ed sendMessage: [§cThat player is offline.]", "Ed sendMessage: [§cThat player is offline.]"),
				run("console /heal", "console /food", "join Cy", "Cy /heal", "Cy /food", "join Di divinusheal.use divinusheal.food", "Di /heal Cy",
						"Di /food Cy", "join Ed divinusheal.use divinusheal.other divinusheal.food divinusheal.foodother", "Ed /heal Zed",
						"Ed /food Zed"));
	}

	@Test
	void configFileReadsWritesAndDeletesAFileOfTheDataFolder() throws Exception {
		// An empty run loads and enables the plugin before ConfigFile is built from Main.instance.
		run();
		final ConfigFile file = new ConfigFile(Main.instance, "data.yml");
		Files.write(file.getFile().toPath(), "a:\n  n: 2\n  d: 1.5\n  b: true\n  s: hi\n  l: [1, 2]\n".getBytes("UTF-8"));
		// The file was written after construction, so its values stay unseen until reload.
		assertFalse(file.contains("a.n"));
		file.reload();
		assertEquals(2, file.getInt("a.n"));
		assertEquals(1.5, file.getDouble("a.d"));
		assertTrue(file.getBoolean("a.b"));
		assertEquals("hi", file.getString("a.s"));
		// SnakeYAML reads [1, 2] as Integers, which is what makes this list equal.
		assertEquals(Arrays.asList(1, 2), file.getList("a.l"));
		file.set("a.s", "ho");
		file.save();
		file.reload();
		assertEquals("ho", file.getString("a.s"));
		assertTrue(file.exists());
		file.delete();
		assertFalse(file.exists());
	}
}
