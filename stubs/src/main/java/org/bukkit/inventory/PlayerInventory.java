// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * A player's 36 slots; an empty slot is null. The main hand is slot 0.
 */
public class PlayerInventory
{
	private static final int MAX_STACK = 64;

	private final ItemStack[] contents = new ItemStack[36];

	public void setItem(int slot, ItemStack item)
	{
		contents[slot] = item;
	}

	/**
	 * The held item, or an air stack for an empty hand.
	 */
	public ItemStack getItemInMainHand()
	{
		return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
	}

	public void setItemInMainHand(ItemStack item)
	{
		contents[0] = item;
	}

	public ItemStack[] getContents()
	{
		return contents.clone();
	}

	/**
	 * The first empty slot, or -1 when every slot holds something.
	 */
	public int firstEmpty()
	{
		for (int slot = 0; slot < contents.length; slot++)
		{
			if (contents[slot] == null)
			{
				return slot;
			}
		}
		return -1;
	}

	/**
	 * Tops up like stacks to 64 first, then fills empty slots. Returns what did not fit, keyed by
	 * the index of the item given.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items)
	{
		final HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int index = 0; index < items.length; index++)
		{
			int amount = items[index].getAmount();
			for (int slot = 0; slot < contents.length && amount > 0; slot++)
			{
				if (items[index].isSimilar(contents[slot]) && contents[slot].getAmount() < MAX_STACK)
				{
					final int moved = Math.min(amount, MAX_STACK - contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < contents.length && amount > 0; slot++)
			{
				if (contents[slot] == null)
				{
					contents[slot] = new ItemStack(items[index]);
					contents[slot].setAmount(Math.min(amount, MAX_STACK));
					amount -= contents[slot].getAmount();
				}
			}
			if (amount > 0)
			{
				final ItemStack rest = new ItemStack(items[index]);
				rest.setAmount(amount);
				leftover.put(index, rest);
			}
		}
		return leftover;
	}
}
