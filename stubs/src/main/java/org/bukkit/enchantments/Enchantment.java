// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.enchantments;

public final class Enchantment
{
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS");
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");

	private final String name;

	private Enchantment(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
