// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.block;

/**
 * A copy of a block's state, written back by update().
 */
public class BlockState
{
	private final Block block;

	public BlockState(Block block)
	{
		this.block = block;
	}

	public Block getBlock()
	{
		return block;
	}

	public boolean update()
	{
		return true;
	}
}
