// Stand-in for the Bukkit API, written for this project.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Values stand in nested maps; a path such as Title.Heal.Line1 names one key of each.
public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();

	private Object get(final String path) {
		Object value = this.root;
		for (final String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(final String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Number getNumber(final String path) {
		final Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}

	public int getInt(final String path) {
		return getNumber(path).intValue();
	}

	public boolean getBoolean(final String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(final String path) {
		return getNumber(path).doubleValue();
	}

	public List<?> getList(final String path) {
		final Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public boolean contains(final String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(final String path, final Object value) {
		final String[] keys = path.split("\\.");
		Map<String, Object> section = this.root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		final String last = keys[keys.length - 1];
		if (value == null) {
			section.remove(last);
		} else {
			section.put(last, value);
		}
	}

	/**
	 * Bukkit creates missing parent folders before writing; this stub writes straight to the path,
	 * so the folder must already exist.
	 */
	public void save(final File file) throws IOException {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(this.root).getBytes(StandardCharsets.UTF_8));
	}
}
