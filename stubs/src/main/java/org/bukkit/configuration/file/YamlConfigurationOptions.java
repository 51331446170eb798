// Stand-in for the Bukkit API, written for this project.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	// Nothing adds defaults here, so there are none to copy, and no option to keep.
	public YamlConfigurationOptions copyDefaults(final boolean value) {
		return this;
	}
}
