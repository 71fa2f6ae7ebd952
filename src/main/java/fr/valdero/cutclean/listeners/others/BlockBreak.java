package fr.valdero.cutclean.listeners.others;

import fr.valdero.cutclean.Main;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Outside creative, every other block's drops go straight to the inventory when
 * "drops.blocks-right-to-inv" is on; with it off, normal breaking applies.
 */
public class BlockBreak implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block block = e.getBlock();
		Material mat = block.getType();
		boolean dropsToInv = Main.getInstance().getConfig().getConfigurationSection("others").getBoolean("drops.blocks-right-to-inv");
		// Ores, gravel and sand are not handled by this listener
		if(mat != Material.COAL_ORE && mat != Material.IRON_ORE 
				&& mat != Material.GOLD_ORE && mat != Material.DIAMOND_ORE 
				&& mat != Material.EMERALD_ORE && mat != Material.QUARTZ_ORE
				&& mat != Material.GRAVEL && mat != Material.SAND) {
			if(p.getGameMode() == GameMode.CREATIVE) return;
			if(dropsToInv) {
				// Cancelling stops the normal drops, so the block is cleared by hand below to
				// avoid keeping it or dropping items twice.
				e.setCancelled(true);
				// Full inventory: drop the items at the player's feet instead
				if(p.getInventory().firstEmpty() == -1) {
					for(ItemStack is : block.getDrops()) {
						block.getWorld().dropItemNaturally(p.getLocation(), is).setVelocity(new Vector(0, 0.15, 0));	
					}
					block.setType(Material.AIR);
				} else {
					// What does not fit drops at the player's feet, as with a full inventory.
					for(ItemStack is : block.getDrops()) {
						for(ItemStack left : p.getInventory().addItem(is).values()) {
							block.getWorld().dropItemNaturally(p.getLocation(), left).setVelocity(new Vector(0, 0.15, 0));
						}
					}
					block.setType(Material.AIR);
				}
			}
		}
	}
	
}
