// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
