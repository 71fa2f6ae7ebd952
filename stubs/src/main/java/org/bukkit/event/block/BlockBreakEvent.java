// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * A player breaks a block. When no listener cancels it, the server breaks the block with its drops.
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable
{
	private final Player player;
	private boolean cancelled;

	public BlockBreakEvent(Block block, Player player)
	{
		super(block);
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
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
