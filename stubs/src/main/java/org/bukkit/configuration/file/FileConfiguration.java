// Stand-in for the Bukkit API: dotted paths into nested maps, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	protected boolean copyDefaults;

	/**
	 * Returns the configuration itself, where Bukkit returns a separate options object, so
	 * options().copyDefaults(true) chains the same way.
	 */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		put(root, path, value);
	}

	public Object get(String path) {
		Object value = find(root, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** With copyDefaults, every default whose key is missing is written too. */
	public void save(File file) throws IOException {
		if (copyDefaults) {
			merge(defaults, root);
		}
		write(file);
	}

	protected abstract void write(File file) throws IOException;

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object have = into.get(e.getKey());
			if (have == null) {
				into.put(e.getKey(), e.getValue() instanceof Map ? copy((Map<String, Object>) e.getValue()) : e.getValue());
			} else if (have instanceof Map && e.getValue() instanceof Map) {
				merge((Map<String, Object>) e.getValue(), (Map<String, Object>) have);
			}
		}
	}

	private static Map<String, Object> copy(Map<String, Object> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		merge(map, result);
		return result;
	}

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> map, String path) {
		String[] keys = path.split("\\.");
		Object node = map;
		for (String key : keys) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				map.put(keys[i], next);
			}
			map = (Map<String, Object>) next;
		}
		// A null value is stored as a key with no value, while Bukkit's set removes the key
		// instead.
		map.put(keys[keys.length - 1], value);
	}
}
