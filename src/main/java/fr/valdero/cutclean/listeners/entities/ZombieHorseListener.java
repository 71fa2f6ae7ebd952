/*
 * Replaces a zombie horse's drops with cooked beef.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ZombieHorseListener implements Listener
{
	@EventHandler
	public void onZombieHorseDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof ZombieHorse)
		{
			e.getDrops().clear();
			
			// A roll of 1 to 51 gives one cooked beef, and 52 to 100 gives two.
			final int chance = (new Random().nextInt(100)+1);
			
			if (chance < 52)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 1));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 2));
			}
		}
	}
}
