// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

/**
 * The sixteen colours, in the order of their wool data values 0 to 15.
 */
public enum DyeColor
{
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public byte getWoolData()
	{
		return (byte) ordinal();
	}
}
