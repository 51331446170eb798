// Stand-in for a Minecraft server, written for this project: it loads the plug-in jar of its
// argument, runs the typed lines that README.md lists until they end, and prints each call that
// reaches a player or the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
	public static void main(final String[] args) throws Exception {
		run(new File(args[0]), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	public static void run(final File jar, final BufferedReader in, final PrintStream out) throws Exception {
		Bukkit.players.clear();
		Bukkit.console = sender(ConsoleCommandSender.class, new String[] { "join", "console" }, out);
		final URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
		final Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			final String[] words = line.trim().split("\\s+");
			if (words.length > 1 && words[0].equals("join")) {
				Bukkit.players.put(words[1].toLowerCase(), sender(Player.class, words, out));
				continue;
			}
			final CommandSender sender = words[0].equals("console") ? Bukkit.console : Bukkit.getPlayer(words[0]);
			final PluginCommand command = words.length > 1 && words[1].startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
			if (sender == null || command == null) {
				out.println("not understood: " + line);
				continue;
			}
			// A false answer sends the command's usage, which is /<command> when plugin.yml gives none.
			if (!command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(words[1]);
			}
		}
		plugin.onDisable();
	}

	// The sender named by join[1], holding the permissions join[2...]; the console holds all. Each
	// player comes online 10 blocks east of the one before.
	private static <T> T sender(final Class<T> type, final String[] join, final PrintStream out) {
		final Location location = new Location(10 * Bukkit.players.size(), 64, 0);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName":
				return join[1];
			case "hasPermission":
				return type == ConsoleCommandSender.class || Arrays.asList(join).subList(2, join.length).contains(args[0]);
			case "getLocation":
				return location;
			default:
				out.println(join[1] + " " + method.getName() + ": " + Arrays.toString(args));
				return null;
			}
		}));
	}
}
