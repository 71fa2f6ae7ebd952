// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * What a mob wears and holds; an empty slot holds an air stack.
 */
public class EntityEquipment
{
	private ItemStack helmet = new ItemStack(Material.AIR);
	private final ItemStack chestplate = new ItemStack(Material.AIR);
	private final ItemStack leggings = new ItemStack(Material.AIR);
	private final ItemStack boots = new ItemStack(Material.AIR);
	private ItemStack itemInMainHand = new ItemStack(Material.AIR);
	private ItemStack itemInOffHand = new ItemStack(Material.AIR);

	public ItemStack getHelmet()
	{
		return helmet;
	}

	public void setHelmet(ItemStack helmet)
	{
		this.helmet = helmet;
	}

	public ItemStack getChestplate()
	{
		return chestplate;
	}

	public ItemStack getLeggings()
	{
		return leggings;
	}

	public ItemStack getBoots()
	{
		return boots;
	}

	public ItemStack getItemInMainHand()
	{
		return itemInMainHand;
	}

	public void setItemInMainHand(ItemStack itemInMainHand)
	{
		this.itemInMainHand = itemInMainHand;
	}

	public ItemStack getItemInOffHand()
	{
		return itemInOffHand;
	}

	public void setItemInOffHand(ItemStack itemInOffHand)
	{
		this.itemInOffHand = itemInOffHand;
	}
}
