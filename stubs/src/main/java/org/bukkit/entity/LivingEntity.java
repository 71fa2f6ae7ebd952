// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public abstract class LivingEntity extends Entity
{
	private final EntityEquipment equipment = new EntityEquipment();

	protected LivingEntity(EntityType type)
	{
		super(type);
	}

	public EntityEquipment getEquipment()
	{
		return equipment;
	}
}
