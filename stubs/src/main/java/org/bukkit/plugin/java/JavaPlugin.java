// Stand-in for the Bukkit API, written for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
	private final Map<String, PluginCommand> commands = new HashMap<>();

	private final File dataFolder;

	private FileConfiguration config;

	public JavaPlugin() {
		final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		this.dataFolder = new File("plugins", (String) description.get("name"));
		for (final Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			this.commands.put((String) name, new PluginCommand((String) name, this));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return this.dataFolder;
	}

	public PluginCommand getCommand(final String name) {
		return this.commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (this.config == null) {
			// Bukkit also applies the jar's config.yml as defaults here; this stub reads only the
			// data-folder file.
			this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
		}
		return this.config;
	}

	public void saveResource(final String path, final boolean replace) {
		final File file = new File(this.dataFolder, path);
		// Bukkit logs a warning on an existing file; this stub skips quietly.
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/" + path)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (final IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
