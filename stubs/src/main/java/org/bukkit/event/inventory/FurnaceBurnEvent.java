// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.BlockEvent;

/**
 * A furnace takes one fuel item to burn for burnTime ticks; a cancelled one does not.
 */
public class FurnaceBurnEvent extends BlockEvent implements Cancellable
{
	private final int burnTime;
	private boolean cancelled;

	public FurnaceBurnEvent(Block furnace, int burnTime)
	{
		super(furnace);
		this.burnTime = burnTime;
	}

	public int getBurnTime()
	{
		return burnTime;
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
