/*
 * Spawns a block's experience and hands out its drops, either into the player's inventory or onto
 * the ground at the block. checkFortune is the entry point: it always spawns the orb first, then
 * picks the inventory or ground path from the dropsToInv flag.
 */
package fr.valdero.cutclean.managers;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class MethodsManager {
	
	public static void checkFortune(Block block, Player p, int exp, Material m, int amount, boolean dropsToInv) {
		spawnExp(block, exp);
		if(dropsToInv) {
			checkDropsToInv(block, p, m, amount);
		} else {
			dropItemNaturally(block, p, m, amount);
		}
	}
	
	public static void checkDropsToInv(Block block, Player p, Material m, int amount) {
		// firstEmpty() returns -1 when no slot is empty; the stack then falls at the player's feet
		// with a small upward push.
		if(p.getInventory().firstEmpty() == -1) {
			block.getWorld().dropItemNaturally(p.getLocation(), new ItemStack(m, amount)).setVelocity(new Vector(0, 0.15, 0));	
		} else {
			p.getInventory().addItem(new ItemStack(m, amount));
		}
	}
	
	public static void checkDropsToInv(Block block, Player p, ItemStack is) {
		if(p.getInventory().firstEmpty() == -1) {
			block.getWorld().dropItemNaturally(p.getLocation(), is).setVelocity(new Vector(0, 0.15, 0));	
		} else {
			p.getInventory().addItem(is);
		}
	}
	
	public static void spawnExp(Block block, int exp) {
		// Adding 0.5 on each axis centres the orb in the block.
		ExperienceOrb e = block.getWorld().spawn(block.getLocation().add(0.5, 0.5, 0.5), ExperienceOrb.class);
		e.setExperience(exp);
	}
	
	public static void dropItemNaturally(Block block, Player p, Material m, int amount) {
		// Drops at the block, not the player.
		block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(m, amount));
	}
	
	public static void dropItemNaturally(Block block, Player p, ItemStack is) {
		block.getWorld().dropItemNaturally(block.getLocation(), is);
	}
	
	
}
