/*
 * Replaces what gravel drops when a player who is not in creative mode breaks it. The break is
 * cancelled and the block is set to air by hand, then a silk-touch tool gives back one gravel, and
 * any other tool gives the item and amount set under "blocks". The "others" flag picks whether
 * MethodsManager puts the drop in the inventory or drops it on the ground.
 */
package fr.valdero.cutclean.listeners.blocks;

import fr.valdero.cutclean.Main;
import fr.valdero.cutclean.managers.MethodsManager;

import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class GravelListener implements Listener
{
	@EventHandler(ignoreCancelled = true)
	public void onGravelBreak(BlockBreakEvent e)
	{
		final Block block = e.getBlock();
		final Material mat = block.getType();
		final Player p = e.getPlayer();
		
		// Roll from 1 to 100, used only when drops go on the ground.
		final int chance = (new Random().nextInt(100)+1);
		
		// These settings are read on every block break, before the gravel check, so the keys are
		// looked up for any block type.
		final Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("blocks").getString("gravel.dropped-item").toUpperCase());
		final int amount = Main.getInstance().getConfig().getConfigurationSection("blocks").getInt("gravel.amount");
		final boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		
		if (mat ==  Material.GRAVEL)
		{
			if (p.getGameMode() == GameMode.CREATIVE)
			{
				return;
			}
			
			// Cancelling stops the vanilla drop, and setting the block to air still removes it, so
			// the drops below are the only ones.
			e.setCancelled(true);
			block.setType(Material.AIR);
			
			if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH))
			{
				if (dropsToInv)
				{
					MethodsManager.checkDropsToInv(block, p, Material.GRAVEL, 1);
				}
				else
				{
					MethodsManager.dropItemNaturally(block, p, Material.GRAVEL, 1);
				}
				
				return;
			}
			
			if (dropsToInv)
			{
				MethodsManager.checkDropsToInv(block, p, m, amount);
			}
			else
			{
				MethodsManager.dropItemNaturally(block, p, m, amount);
				
				// After the first configured stack, a roll of 1 to 15 adds one gravel and a roll
				// of 16 to 100 adds a second configured stack, because the else-if bound holds for
				// every roll. For example, amount 2 and roll 40 drop two stacks of 2.
				if (chance < 16)
				{
					MethodsManager.dropItemNaturally(block, p, Material.GRAVEL, 1);
				}
				else if (chance <= 101)
				{
					MethodsManager.dropItemNaturally(block, p, m, amount);
				}
			}
		}
	}
}
