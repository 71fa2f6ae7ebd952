// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

import java.util.Objects;

public class Location
{
	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Moves this location itself and returns it.
	 */
	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone()
	{
		return new Location(world, x, y, z);
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof Location))
		{
			return false;
		}
		final Location location = (Location) other;
		return world == location.world && x == location.x && y == location.y && z == location.z;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(world, x, y, z);
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
