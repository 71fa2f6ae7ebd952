/*
 * Does the same for sand as the gravel listener does for gravel, but with no random extra. A
 * player not in creative mode gets one sand with silk touch, and otherwise the item and amount
 * configured under "blocks.sand". These go to the inventory or the ground as the "others" flag
 * says.
 */
package fr.valdero.cutclean.listeners.blocks;

import fr.valdero.cutclean.Main;
import fr.valdero.cutclean.managers.MethodsManager;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SandListener implements Listener
{
	@EventHandler(ignoreCancelled = true)
	public void onSandBreak(BlockBreakEvent e)
	{
		final Block block = e.getBlock();
		final Material mat = block.getType();
		final Player p = e.getPlayer();
		
		// The settings are read before the type check, so this runs for every block broken.
		final Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("blocks").getString("sand.dropped-item").toUpperCase());
		final int amount = Main.getInstance().getConfig().getConfigurationSection("blocks").getInt("sand.amount");
		final boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		
		if (mat ==  Material.SAND)
		{
			if (p.getGameMode() == GameMode.CREATIVE)
			{
				return;
			}
			
			// The break is cancelled and the block cleared here, so vanilla sand never drops
			// alongside the configured item.
			e.setCancelled(true);
			block.setType(Material.AIR);
			
			// Silk touch returns from the method, so the configured item is skipped.
			if (p.getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH))
			{
				if (dropsToInv)
				{
					MethodsManager.checkDropsToInv(block, p, Material.SAND, 1);
				}
				else
				{
					MethodsManager.dropItemNaturally(block, p, Material.SAND, 1);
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
			}
		}
	}
}
