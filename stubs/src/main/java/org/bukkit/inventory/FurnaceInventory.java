// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.inventory;

/**
 * A furnace's smelting and fuel slots; an empty slot is null.
 */
public class FurnaceInventory
{
	private ItemStack smelting;
	private ItemStack fuel;

	public ItemStack getSmelting()
	{
		return smelting;
	}

	public void setSmelting(ItemStack smelting)
	{
		this.smelting = smelting;
	}

	public ItemStack getFuel()
	{
		return fuel;
	}

	public void setFuel(ItemStack fuel)
	{
		this.fuel = fuel;
	}
}
