// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item lying in the world.
 */
public class Item extends Entity
{
	private final ItemStack itemStack;

	public Item(ItemStack itemStack)
	{
		super(EntityType.DROPPED_ITEM);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}
}
