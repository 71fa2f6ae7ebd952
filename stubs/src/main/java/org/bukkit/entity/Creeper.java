// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public class Creeper extends LivingEntity
{
	public Creeper()
	{
		super(EntityType.CREEPER);
	}
}
