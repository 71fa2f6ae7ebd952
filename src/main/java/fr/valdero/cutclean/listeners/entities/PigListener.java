/*
 * Replaces an adult pig's drops with cooked pork, plus its saddle if it wore one.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Pig;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PigListener implements Listener
{
	@EventHandler
	public void onPigDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Pig)
		{
			final Pig pig = (Pig)e.getEntity();
			
			if (!pig.isAdult())
			{
				return;
			}
			
			// The drops are cleared before the saddle is added, so the saddle is kept only by
			// being added again.
			e.getDrops().clear();
			
			if (pig.hasSaddle())
			{
				e.getDrops().add(new ItemStack(Material.SADDLE, 1));
			}
			
			// Rolls of 1 to 34 give one pork, 35 to 67 give two, and 68 to 100 give three.
			final int chance = (new Random().nextInt(100)+1);
			
			if (chance < 35)
			{
				e.getDrops().add(new ItemStack(Material.GRILLED_PORK, 1));
			}
			else if (chance < 68)
			{
				e.getDrops().add(new ItemStack(Material.GRILLED_PORK, 2));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.GRILLED_PORK, 3));
			}
		}
	}
}
