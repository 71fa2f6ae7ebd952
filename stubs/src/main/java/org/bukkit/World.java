// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks by coordinates, air until set, and every entity spawned or item dropped, kept in order.
 */
public class World
{
	private final Map<Location, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z)
	{
		return blocks.computeIfAbsent(new Location(this, x, y, z), location -> new Block(this, x, y, z));
	}

	public <T extends Entity> T spawn(Location location, Class<T> type)
	{
		try
		{
			final T entity = type.getDeclaredConstructor().newInstance();
			entity.teleport(location);
			entities.add(entity);
			return entity;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
		}
	}

	/**
	 * Drops the item exactly at the location; the game would scatter it a little.
	 */
	public Item dropItemNaturally(Location location, ItemStack item)
	{
		final Item dropped = new Item(item);
		dropped.teleport(location);
		entities.add(dropped);
		return dropped;
	}

	public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type)
	{
		final List<T> found = new ArrayList<>();
		for (Entity entity : entities)
		{
			if (type.isInstance(entity))
			{
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/**
	 * Advances every furnace of this world by one tick.
	 */
	void tick()
	{
		for (Block block : new ArrayList<>(blocks.values()))
		{
			if (block.getType() == Material.FURNACE)
			{
				((Furnace) block.getState()).tick();
			}
		}
	}
}
