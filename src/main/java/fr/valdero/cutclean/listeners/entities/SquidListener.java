/*
 * Replaces a squid's drops with ink sacs and one cooked fish.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Squid;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class SquidListener implements Listener
{
	@EventHandler
	public void onSquidDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Squid)
		{
			e.getDrops().clear();
			
			// Rolls of 1 to 34 give one ink sac, 35 to 67 give two, and 68 to 100 give three.
			// Every band adds exactly one cooked fish.
			final int chance = (new Random().nextInt(100)+1);
			
			if (chance < 35)
			{
				e.getDrops().add(new ItemStack(Material.INK_SACK, 1));
				e.getDrops().add(new ItemStack(Material.COOKED_FISH, 1));
			}
			else if (chance < 68)
			{
				e.getDrops().add(new ItemStack(Material.INK_SACK, 2));
				e.getDrops().add(new ItemStack(Material.COOKED_FISH, 1));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.INK_SACK, 3));
				e.getDrops().add(new ItemStack(Material.COOKED_FISH, 1));
			}
		}
	}
}
