// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * A task that a plug-in schedules on the server's ticks.
 */
public abstract class BukkitRunnable implements Runnable
{
	long nextRun;
	long period;
	boolean cancelled;

	/**
	 * Runs the task delay ticks from now, then every period ticks until it is cancelled.
	 */
	public void runTaskTimer(Plugin plugin, long delay, long period)
	{
		Bukkit.getScheduler().schedule(this, delay, period);
	}

	public void cancel()
	{
		cancelled = true;
	}
}
