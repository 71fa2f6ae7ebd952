package fr.valdero.cutclean.listeners.blocks;

import fr.valdero.cutclean.Main;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.inventory.ItemStack;

public class TreeListener implements Listener
{
	@EventHandler(ignoreCancelled = true)
	public void onLeavesDecay(LeavesDecayEvent e)
	{
		final Block block = e.getBlock();
		
		// Roll from 1 to 100 inclusive.
		final int chance = (new Random().nextInt(100)+1);
		
		// The config is read on every decay, like the other block listeners.
		final Material m = Material.getMaterial(Main.getInstance().getConfig().getConfigurationSection("blocks").getString("tree.dropped-item").toUpperCase());
		final int amount = Main.getInstance().getConfig().getConfigurationSection("blocks").getInt("tree.amount");
		final int percent = Main.getInstance().getConfig().getConfigurationSection("blocks").getInt("tree.chance");
		
		// Rolls up to the configured percent drop the item at the leaves. The event is not
		// cancelled, so the decay's own drops stay.
		if (chance <= percent)
		{
			block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(m, amount));
		}
	}
}
