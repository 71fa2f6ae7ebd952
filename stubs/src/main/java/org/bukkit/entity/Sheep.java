// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public class Sheep extends Ageable
{
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;

	public Sheep()
	{
		super(EntityType.SHEEP);
	}

	public DyeColor getColor()
	{
		return color;
	}

	public void setColor(DyeColor color)
	{
		this.color = color;
	}

	public boolean isSheared()
	{
		return sheared;
	}

	public void setSheared(boolean sheared)
	{
		this.sheared = sheared;
	}
}
