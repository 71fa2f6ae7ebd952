/*
 * Replaces what an adult chicken drops with one cooked chicken and two arrows.
 */
package fr.valdero.cutclean.listeners.entities;

import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ChickenListener implements Listener
{
	@EventHandler
	public void onChickenDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Chicken)
		{
			final Chicken chicken = (Chicken)e.getEntity();
			
			// Baby chickens return early and keep their vanilla drops.
			if (!chicken.isAdult())
			{
				return;
			}
			
			e.getDrops().clear();
			
			e.getDrops().add(new ItemStack(Material.COOKED_CHICKEN, 1));
			e.getDrops().add(new ItemStack(Material.ARROW, 2));
		}
	}
}
