// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A server with one world, named "world", and a plug-ins folder. Time passes only through tick().
 */
public class Server
{
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<World> worlds = new ArrayList<>();

	public Server(File pluginsFolder)
	{
		pluginManager = new PluginManager(pluginsFolder);
		worlds.add(new World());
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public List<World> getWorlds()
	{
		return worlds;
	}

	/**
	 * One server tick: every world's furnaces advance first, then every due scheduled task runs.
	 */
	public void tick()
	{
		for (World world : worlds)
		{
			world.tick();
		}
		scheduler.tick();
	}
}
