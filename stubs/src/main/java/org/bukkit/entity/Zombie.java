// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public class Zombie extends LivingEntity
{
	public Zombie()
	{
		this(EntityType.ZOMBIE);
	}

	protected Zombie(EntityType type)
	{
		super(type);
	}
}
