package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class SheepListener implements Listener
{
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSheepDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Sheep)
		{
			final Sheep sheep = (Sheep)e.getEntity();
			
			// Baby sheep keep their normal drops.
			if (!sheep.isAdult())
			{
				return;
			}
			
			e.getDrops().clear();
			
			// The wool is added back because the drops were just cleared. A sheared sheep has none.
			if (!sheep.isSheared())
			{
				e.getDrops().add(new ItemStack(Material.WOOL, 1, sheep.getColor().getWoolData()));
			}
			
			final int chance = (new Random().nextInt(100)+1);
			
			// Rolls 1 to 51 (51%) drop one mutton. Rolls 52 to 100 drop two.
			if (chance < 52)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_MUTTON, 1));
			}
			else if (chance <= 101)
			{
				e.getDrops().add(new ItemStack(Material.COOKED_MUTTON, 2));
			}
		}
	}
}
