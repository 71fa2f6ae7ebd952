package fr.valdero.cutclean.listeners.others;

import fr.valdero.cutclean.Main;

import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FastFurnace implements Listener{
	
	/**
	 * Read once when the class loads, so later config reloads don't change the multiplier.
	 */
	public static final int SMELT_MULTIPLIER = Main.getInstance().getConfig().getConfigurationSection("others").getInt("furnace.smelt-multiplier");
	
	@EventHandler
	public void onFurnaceBurn(FurnaceBurnEvent e) {
		// One task per furnace location; further burn events for a furnace that already has one
		// are ignored.
		if(!Main.getInstance().getFastSmeltingTasks().containsKey(e.getBlock().getLocation())){
            final Block b = e.getBlock();
            final BukkitRunnable task = new BukkitRunnable() {
            	@Override
				public void run() {
            		// A furnace broken while the task runs is no furnace any more: end the task.
            		if(!(b.getState() instanceof Furnace)){
            			Main.getInstance().getFastSmeltingTasks().remove(b.getLocation());
            			cancel();
            			return;
            		}
            		Furnace furnace = (Furnace) b.getState();
            		if(furnace.getInventory().getSmelting() == null){
            			furnace.setCookTime((short) 0);
            			furnace.update();
            		}else{
            			// Advance the cook time by the multiplier instead of the normal single tick
            			furnace.setCookTime((short)(furnace.getCookTime() - 1 + FastFurnace.SMELT_MULTIPLIER));
            			furnace.update();
            		}
            		
            		furnace.update();
            		
            		// Stop once the furnace has no fuel left and has stopped burning
            		if(furnace.getInventory().getFuel() == null && furnace.getBurnTime() == 0){
            			furnace.setCookTime((short) 0);
            			furnace.update();
            			// Removing the entry lets a later burn event start a new task for this
            			// furnace.
            			Main.getInstance().getFastSmeltingTasks().remove(b.getLocation());
            			cancel();
            		}
            	}
            };
            // Runs every tick, starting one tick after scheduling.
            task.runTaskTimer(Main.getInstance(), 1L, 1L); 
            Main.getInstance().getFastSmeltingTasks().put(e.getBlock().getLocation(), task);
		}
	}
	
}
