// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public class ZombieHorse extends LivingEntity
{
	public ZombieHorse()
	{
		super(EntityType.ZOMBIE_HORSE);
	}
}
