// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.util;

public class Vector
{
	private final double x;
	private final double y;
	private final double z;

	public Vector(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY()
	{
		return y;
	}
}
