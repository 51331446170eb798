/*
 * Wraps one YAML file in a plugin's data folder: the plugin-and-name constructor stores both and
 * calls reload, which builds the File and parses it into the YamlConfiguration that every getter,
 * set, save and copyDefaults act on. Values changed with set stay in memory until save writes
 * them, and a later reload rereads the disk and drops unsaved changes. Objects from the other two
 * constructors need setPlugin and setFileName, then reload, before any accessor is used.
 */
package com.pellanor.divinusheal;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigFile {
	private JavaPlugin plugin;

	private String fileName;

	private File file;

	private YamlConfiguration config;

	public ConfigFile(final JavaPlugin plugin, final String fileName) {
		setPlugin(plugin);
		setFileName(fileName);
		reload();
	}

	// Binds nothing: plugin, file name and configuration stay unset.
	public ConfigFile(final FoodCommand command, final String fileName) {
	}

	// Binds nothing: plugin, file name and configuration stay unset.
	public ConfigFile(final String fileName) {
	}

	public JavaPlugin getPlugin() {
		return this.plugin;
	}

	public void setPlugin(final JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public File getFile() {
		return this.file;
	}

	public YamlConfiguration getConfig() {
		return this.config;
	}

	/**
	 * Input and output failures are printed and swallowed, so callers get no sign that the write
	 * failed.
	 */
	public void save() {
		try {
			getConfig().save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void copyDefaults() {
		getConfig().options().copyDefaults(true);
	}

	public void saveDefaultResource() {
		// With replace set to false, Bukkit copies the bundled resource of the same name only when
		// no file exists yet, so a server's edited copy is kept.
		getPlugin().saveResource(getFileName(), false);
	}

	public void reload() {
		this.file = new File(getPlugin().getDataFolder(), getFileName());
		this.config = YamlConfiguration.loadConfiguration(getFile());
	}

	public void delete() {
		getFile().delete();
	}

	public boolean exists() {
		return getFile().exists();
	}

	public String getString(final String path) {
		return getConfig().getString(path);
	}

	public int getInt(final String path) {
		return getConfig().getInt(path);
	}

	public boolean getBoolean(final String path) {
		return getConfig().getBoolean(path);
	}

	public double getDouble(final String path) {
		return getConfig().getDouble(path);
	}

	public List getList(final String path) {
		return getConfig().getList(path);
	}

	public boolean contains(final String path) {
		return getConfig().contains(path);
	}

	public void set(final String path, final Object value) {
		getConfig().set(path, value);
	}
}
