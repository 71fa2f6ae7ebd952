// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public abstract class Entity
{
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	protected Entity(EntityType type)
	{
		this.type = type;
	}

	public EntityType getType()
	{
		return type;
	}

	/**
	 * A copy, so a caller may move it.
	 */
	public Location getLocation()
	{
		return location.clone();
	}

	public boolean teleport(Location location)
	{
		this.location = location.clone();
		return true;
	}

	public Vector getVelocity()
	{
		return velocity;
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity;
	}
}
