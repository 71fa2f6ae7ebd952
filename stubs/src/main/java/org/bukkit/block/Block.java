// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class Block
{
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	// A furnace's state, read and written through Furnace.
	short cookTime;
	short burnTime;
	final FurnaceInventory furnaceInventory = new FurnaceInventory();

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld()
	{
		return world;
	}

	/**
	 * A new location each call, so a caller may move it.
	 */
	public Location getLocation()
	{
		return new Location(world, x, y, z);
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	/**
	 * What breaking the block drops: one item of its own type, or nothing for air.
	 */
	public Collection<ItemStack> getDrops()
	{
		final List<ItemStack> drops = new ArrayList<>();
		if (type != Material.AIR)
		{
			drops.add(new ItemStack(type));
		}
		return drops;
	}

	public BlockState getState()
	{
		return type == Material.FURNACE ? new Furnace(this) : new BlockState(this);
	}
}
