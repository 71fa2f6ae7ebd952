/*
 * Rewrites zombie drops. Zombies whose type reports PIG_ZOMBIE get cooked beef and gold nuggets
 * from a four-band roll. Other zombies drop a copy of each worn or held item plus one cooked beef.
 */
package fr.valdero.cutclean.listeners.entities;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ZombieListener implements Listener
{
	@EventHandler
	public void onZombieDeath(EntityDeathEvent e)
	{
		if (e.getEntity() instanceof Zombie)
		{
			final Zombie zombie = (Zombie)e.getEntity();
			
			// The subtype is told apart by getType, not by class, since the instanceof check above
			// lets it through as a Zombie.
			if (zombie.getType() == EntityType.PIG_ZOMBIE)
			{
				e.getDrops().clear();
				
				// There are four bands of 25: 1 to 25, 26 to 50, 51 to 75 and 76 to 100. Beef has
				// amount 1 in the second and fourth bands, and nugget in the third and fourth. The
				// first band's stacks both have amount 0.
				final int chance = (new Random().nextInt(100)+1);
				
				if (chance < 26)
				{
					e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 0));
					e.getDrops().add(new ItemStack(Material.GOLD_NUGGET, 0));
				}
				else if (chance < 51)
				{
					e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 1));
					e.getDrops().add(new ItemStack(Material.GOLD_NUGGET, 0));
				}
				else if (chance < 76)
				{
					e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 0));
					e.getDrops().add(new ItemStack(Material.GOLD_NUGGET, 1));
				}
				else if (chance <= 101)
				{
					e.getDrops().add(new ItemStack(Material.COOKED_BEEF, 1));
					e.getDrops().add(new ItemStack(Material.GOLD_NUGGET, 1));
				}
				
				// This return keeps pig zombies off the equipment path below.
				return;
			}
			
			// Each slot is copied into a new stack, and its durability is set again from the
			// source item. The equipment is read here, before the null check that follows.
			final ItemStack boots = new ItemStack(zombie.getEquipment().getBoots());
			boots.setDurability(zombie.getEquipment().getBoots().getDurability());
			final ItemStack chestplate = new ItemStack(zombie.getEquipment().getChestplate());
			chestplate.setDurability(zombie.getEquipment().getChestplate().getDurability());
			final ItemStack helmet = new ItemStack(zombie.getEquipment().getHelmet());
			helmet.setDurability(zombie.getEquipment().getHelmet().getDurability());
			final ItemStack leggings = new ItemStack(zombie.getEquipment().getLeggings());
			leggings.setDurability(zombie.getEquipment().getLeggings().getDurability());
			final ItemStack sword = new ItemStack(zombie.getEquipment().getItemInMainHand());
			sword.setDurability(zombie.getEquipment().getItemInMainHand().getDurability());
			final ItemStack shield = new ItemStack(zombie.getEquipment().getItemInOffHand());
			shield.setDurability(zombie.getEquipment().getItemInOffHand().getDurability());
			
			if (zombie.getEquipment() != null)
			{
				// The drops list ends up with the six slot copies in a fixed order, then one
				// cooked beef, which is amount 1 by the ItemStack default.
				e.getDrops().clear();
				e.getDrops().add(boots);
				e.getDrops().add(chestplate);
				e.getDrops().add(helmet);
				e.getDrops().add(leggings);
				e.getDrops().add(sword);
				e.getDrops().add(shield);
				e.getDrops().add(new ItemStack(Material.COOKED_BEEF));
				
				return;
			}
			
			e.getDrops().clear();
			e.getDrops().add(new ItemStack(Material.COOKED_BEEF));
		}
	}
}
