// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

/**
 * Leaves decay. When no listener cancels it, the server removes them with their own drops.
 */
public class LeavesDecayEvent extends BlockEvent implements Cancellable
{
	private boolean cancelled;

	public LeavesDecayEvent(Block block)
	{
		super(block);
	}

	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
