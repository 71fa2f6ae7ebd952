// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public class Pig extends Ageable
{
	private boolean saddle;

	public Pig()
	{
		super(EntityType.PIG);
	}

	public boolean hasSaddle()
	{
		return saddle;
	}

	public void setSaddle(boolean saddle)
	{
		this.saddle = saddle;
	}
}
