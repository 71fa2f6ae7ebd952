// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the running server. Unlike a real server, a new server may replace the old one,
 * so that each run starts afresh.
 */
public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler()
	{
		return server.getScheduler();
	}
}
