/*
 * Replaces the death drops of every creeper with one or two SULPHUR, picked by a new roll from 1
 * to 100.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class CreeperListener implements Listener
{
	@EventHandler
	public void onCreeperDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Creeper)
		{
			// Clearing first removes the vanilla drops before the gunpowder is added.
			e.getDrops().clear();
			
			final int chance = (new Random().nextInt(100)+1);
			
			// Rolls 1 to 51 (51%) drop one gunpowder. Rolls 52 to 100 (49%) drop two.
			if (chance < 52)
			{
				e.getDrops().add(new ItemStack(Material.SULPHUR, 1));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.SULPHUR, 2));
			}
		}
	}
}
