// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.configuration;

import java.util.Map;

/**
 * A part of a YAML config, read by dotted paths such as "drops.blocks-right-to-inv".
 */
public class ConfigurationSection
{
	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values)
	{
		this.values = values;
	}

	private Object get(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			if (!(value instanceof Map))
			{
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	/**
	 * The section at that path, or null when the path holds no section.
	 */
	public ConfigurationSection getConfigurationSection(String path)
	{
		final Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}

	/**
	 * The value at that path as text, or null when there is none.
	 */
	public String getString(String path)
	{
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * The number at that path, or 0 when there is none.
	 */
	public int getInt(String path)
	{
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/**
	 * The boolean at that path, or false when there is none.
	 */
	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
}
