// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit;

/**
 * The blocks and items that the plug-in, its config, the example and the tests name.
 */
public enum Material
{
	AIR, STONE, SAND, GRAVEL, LEAVES, FURNACE,
	COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, QUARTZ_ORE,
	COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, QUARTZ, FLINT, GLASS, GOLD_NUGGET,
	WOOD_PICKAXE, STONE_PICKAXE, GOLD_PICKAXE, IRON_PICKAXE, DIAMOND_PICKAXE,
	IRON_HELMET, IRON_SWORD, SHIELD, SADDLE, ARROW, FEATHER, LEATHER, WOOL, SULPHUR, INK_SACK, RABBIT_FOOT,
	APPLE, RAW_CHICKEN, COOKED_CHICKEN, COOKED_BEEF, GRILLED_PORK, COOKED_MUTTON, COOKED_RABBIT, COOKED_FISH, ROTTEN_FLESH;

	/**
	 * The material of that exact name, or null when there is none.
	 */
	public static Material getMaterial(String name)
	{
		try
		{
			return valueOf(name);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
