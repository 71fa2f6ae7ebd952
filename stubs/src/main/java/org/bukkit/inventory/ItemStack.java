// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * A stack of one material. Its durability is the wear of a tool or the data of a block, such as a
 * wool's colour.
 */
public class ItemStack
{
	private final Material type;
	private int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type)
	{
		this(type, 1);
	}

	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(ItemStack stack)
	{
		this(stack.type, stack.amount, stack.durability);
		enchantments.putAll(stack.enchantments);
	}

	public Material getType()
	{
		return type;
	}

	public int getAmount()
	{
		return amount;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public short getDurability()
	{
		return durability;
	}

	public void setDurability(short durability)
	{
		this.durability = durability;
	}

	public boolean containsEnchantment(Enchantment enchantment)
	{
		return enchantments.containsKey(enchantment);
	}

	/**
	 * The level of that enchantment, or 0 when the item lacks it.
	 */
	public int getEnchantmentLevel(Enchantment enchantment)
	{
		return enchantments.getOrDefault(enchantment, 0);
	}

	/**
	 * Adds the enchantment at any level, on any item.
	 */
	public void addUnsafeEnchantment(Enchantment enchantment, int level)
	{
		enchantments.put(enchantment, level);
	}

	/**
	 * True when the two stacks differ at most in their amounts.
	 */
	public boolean isSimilar(ItemStack stack)
	{
		return stack != null && type == stack.type && durability == stack.durability && enchantments.equals(stack.enchantments);
	}

	@Override
	public String toString()
	{
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
