package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Cow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class CowListener implements Listener
{
	@EventHandler
	public void onCowDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Cow)
		{
			final Cow cow = (Cow)e.getEntity();
			
			// Baby cows keep their normal drops.
			if (!cow.isAdult())
			{
				return;
			}
			
			e.getDrops().clear();
			
			final int chance = (new Random().nextInt(100)+1);
			
			// Rolls 1 to 34 give one beef, 35 to 67 give two, and 68 to 100 give three.
			if (chance < 35)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 1));
			}
			else if (chance < 68)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 2));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 3));
			}
			
			// Every adult cow also gives one leather.
			e.getDrops().add(new ItemStack(Material.LEATHER, 1));
		}
	}
}
