// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

/**
 * A mob that is born a baby and grows up; spawned ones are adults.
 */
public abstract class Ageable extends LivingEntity
{
	private boolean adult = true;

	protected Ageable(EntityType type)
	{
		super(type);
	}

	public boolean isAdult()
	{
		return adult;
	}

	public void setBaby()
	{
		adult = false;
	}
}
