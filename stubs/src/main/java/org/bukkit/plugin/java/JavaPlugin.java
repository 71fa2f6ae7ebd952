// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The base of a plug-in's main class. Its config is config.yml in the data folder.
 */
public abstract class JavaPlugin implements Plugin
{
	private File dataFolder;
	private URLClassLoader loader;
	private ConfigurationSection config;

	/**
	 * Called once by the plugin manager, right after it creates the main class.
	 */
	public final void init(File dataFolder, URLClassLoader loader)
	{
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	@Override
	public File getDataFolder()
	{
		return dataFolder;
	}

	/**
	 * Copies the config.yml of the plug-in's own jar into the data folder, unless one is there.
	 */
	public void saveDefaultConfig()
	{
		final File file = new File(dataFolder, "config.yml");
		if (file.exists())
		{
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = loader.findResource("config.yml").openStream())
		{
			Files.copy(in, file.toPath());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public ConfigurationSection getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads config.yml from the data folder again; with no file there, the config is empty.
	 */
	@Override
	public void reloadConfig()
	{
		final File file = new File(dataFolder, "config.yml");
		Map<String, Object> values = new HashMap<>();
		if (file.exists())
		{
			try (InputStream in = new FileInputStream(file))
			{
				values = new Yaml().load(in);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		config = new ConfigurationSection(values == null ? new HashMap<>() : values);
	}

	@Override
	public void onEnable()
	{
	}
}
