// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

/**
 * A zombie pigman: a zombie whose type is PIG_ZOMBIE.
 */
public class PigZombie extends Zombie
{
	public PigZombie()
	{
		super(EntityType.PIG_ZOMBIE);
	}
}
