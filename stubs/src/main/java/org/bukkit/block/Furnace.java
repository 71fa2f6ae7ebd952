// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

/**
 * A copy of a furnace's cook and burn times; its inventory is the block's own.
 */
public class Furnace extends BlockState
{
	private short cookTime;
	private short burnTime;

	public Furnace(Block block)
	{
		super(block);
		cookTime = block.cookTime;
		burnTime = block.burnTime;
	}

	public short getCookTime()
	{
		return cookTime;
	}

	public void setCookTime(short cookTime)
	{
		this.cookTime = cookTime;
	}

	public short getBurnTime()
	{
		return burnTime;
	}

	public FurnaceInventory getInventory()
	{
		return getBlock().furnaceInventory;
	}

	@Override
	public boolean update()
	{
		getBlock().cookTime = cookTime;
		getBlock().burnTime = burnTime;
		return true;
	}

	/**
	 * One tick of the furnace as the game runs it. Coal is the only fuel here, and the smelted
	 * item itself is not kept: the smelting stack just shrinks by one.
	 */
	public void tick()
	{
		final FurnaceInventory inventory = getInventory();
		if (burnTime > 0)
		{
			burnTime--;
		}
		if (burnTime > 0 && inventory.getSmelting() != null && ++cookTime >= 200)
		{
			inventory.setSmelting(takeOne(inventory.getSmelting()));
			cookTime = 0;
		}
		if (burnTime == 0 && inventory.getSmelting() != null && inventory.getFuel() != null
				&& inventory.getFuel().getType() == Material.COAL)
		{
			final FurnaceBurnEvent event = new FurnaceBurnEvent(getBlock(), 1600);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled())
			{
				inventory.setFuel(takeOne(inventory.getFuel()));
				burnTime = (short) event.getBurnTime();
			}
		}
		update();
	}

	private static ItemStack takeOne(ItemStack stack)
	{
		stack.setAmount(stack.getAmount() - 1);
		return stack.getAmount() > 0 ? stack : null;
	}
}
