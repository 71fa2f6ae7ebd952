// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public interface Plugin
{
	File getDataFolder();

	ConfigurationSection getConfig();

	void reloadConfig();

	void onEnable();
}
