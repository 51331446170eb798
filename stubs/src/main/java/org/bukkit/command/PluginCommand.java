// Stand-in for the Bukkit API, written for this project.
package org.bukkit.command;

// A command that a plug-in declares in its plugin.yml.
public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(final String name, final CommandExecutor executor) {
		super(name);
		this.executor = executor;
	}

	public void setExecutor(final CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(final CommandSender sender, final String label, final String[] args) {
		return this.executor.onCommand(sender, this, label, args);
	}
}
