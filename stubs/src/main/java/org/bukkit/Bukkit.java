// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	// StandInServer fills these; players are keyed by lower-case name.
	static final Map<String, Player> players = new HashMap<>();

	static ConsoleCommandSender console;

	public static Player getPlayer(final String name) {
		return players.get(name.toLowerCase());
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
