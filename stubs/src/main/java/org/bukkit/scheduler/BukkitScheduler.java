// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs scheduled tasks as the server's ticks pass.
 */
public class BukkitScheduler
{
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long ticksDone;

	void schedule(BukkitRunnable task, long delay, long period)
	{
		task.nextRun = ticksDone + delay;
		task.period = period;
		tasks.add(task);
	}

	/**
	 * The task phase of one server tick: runs each task that is due and not cancelled.
	 */
	public void tick()
	{
		for (BukkitRunnable task : new ArrayList<>(tasks))
		{
			if (!task.cancelled && task.nextRun <= ticksDone)
			{
				task.run();
				task.nextRun += task.period;
			}
			if (task.cancelled)
			{
				tasks.remove(task);
			}
		}
		ticksDone++;
	}
}
