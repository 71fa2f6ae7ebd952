/*
 * Replaces an adult rabbit's drops with cooked rabbit and leather in five roll bands, and the top
 * band also gives a rabbit foot.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Rabbit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class RabbitListener implements Listener
{
	@EventHandler
	public void onRabbitDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Rabbit)
		{
			final Rabbit rabbit = (Rabbit)e.getEntity();
			
			if (!rabbit.isAdult())
			{
				return;
			}
			
			e.getDrops().clear();
			
			// The bands are 1 to 22, 23 to 45, 46 to 67, 68 to 89 and 90 to 100. Stacks built with
			// amount 0 are added as written. Cooked rabbit has amount 1 only from 68 up, and
			// leather from 23 to 89.
			final int chance = (new Random().nextInt(100)+1);
			
			if (chance < 23)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_RABBIT, 0));
				e.getDrops().add(new ItemStack(Material.LEATHER, 0));
			}
			else if (chance < 46)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_RABBIT, 0));
				e.getDrops().add(new ItemStack(Material.LEATHER, 1));
			}
			else if (chance < 68)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_RABBIT, 0));
				e.getDrops().add(new ItemStack(Material.LEATHER, 1));
			}
			else if (chance < 90)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_RABBIT, 1));
				e.getDrops().add(new ItemStack(Material.LEATHER, 1));
			}
			else if (chance <= 101)
			{
				// A roll of 90 to 100 (11%) is the only case that adds a rabbit foot.
				e.getDrops().add(new ItemStack(Material.COOKED_RABBIT, 1));
				e.getDrops().add(new ItemStack(Material.LEATHER, 0));
				e.getDrops().add(new ItemStack(Material.RABBIT_FOOT, 1));
			}
		}
	}
}
