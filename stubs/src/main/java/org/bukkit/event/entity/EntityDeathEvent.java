// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * A mob dies. The server passes in its vanilla drops and drops what the list holds afterwards.
 */
public class EntityDeathEvent extends Event
{
	private final LivingEntity entity;
	private final List<ItemStack> drops;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops)
	{
		this.entity = entity;
		this.drops = drops;
	}

	public LivingEntity getEntity()
	{
		return entity;
	}

	public List<ItemStack> getDrops()
	{
		return drops;
	}
}
