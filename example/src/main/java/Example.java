/*
 * Runs the plug-in once outside a game and prints what it leaves in the world. It builds a Server
 * on the plug-ins folder, installs it as the static Bukkit server, and then loads and enables the
 * jar. Next it fires a block break for an iron ore and a sand block, and a death for a chicken,
 * each through the plug-in manager so that the plug-in's listeners run. Last, it prints every
 * dropped item and experience orb.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * Plays the server's part: loads the plug-in jar (arguments: the jar, the plug-ins folder), then a
 * survival player with an iron pickaxe breaks an iron ore and a sand block and kills a chicken.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		// Both arguments are required; with fewer than two, args[1] here throws before anything
		// loads.
		final Server server = new Server(new File(args[1]));
		// breakBlock reaches the plug-in manager through Bukkit.getPluginManager, so the static
		// server must be set before any event fires.
		Bukkit.setServer(server);
		final Plugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
		server.getPluginManager().enablePlugin(plugin);
		System.out.println("Enabled; config in " + new File(plugin.getDataFolder(), "config.yml").getCanonicalPath());
		
		final World world = server.getWorlds().get(0);
		final Player player = world.spawn(new Location(world, 0, 64, 0), Player.class);
		// The break events carry this player, so the pickaxe must be in hand before they fire.
		player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_PICKAXE));
		breakBlock(world.getBlockAt(1, 64, 0), Material.IRON_ORE, player);
		breakBlock(world.getBlockAt(2, 64, 0), Material.SAND, player);
		
		final Chicken chicken = world.spawn(new Location(world, 3, 64, 0), Chicken.class);
		// The drops are copied into an ArrayList because listeners such as the cow, sheep and
		// creeper ones clear the list and add to it, and a bare Arrays.asList list is fixed-size
		// and would throw.
		final EntityDeathEvent death = new EntityDeathEvent(chicken, new ArrayList<>(Arrays.asList(new ItemStack(Material.RAW_CHICKEN), new ItemStack(Material.FEATHER, 2))));
		server.getPluginManager().callEvent(death);
		// Whatever is left in the list after every listener has run is what the world drops.
		for (ItemStack drop : death.getDrops())
		{
			world.dropItemNaturally(chicken.getLocation(), drop);
		}
		
		for (Item item : world.getEntitiesByClass(Item.class))
		{
			System.out.println("Dropped " + item.getItemStack() + " at " + item.getLocation());
		}
		for (ExperienceOrb orb : world.getEntitiesByClass(ExperienceOrb.class))
		{
			System.out.println("Spawned " + orb.getExperience() + " experience at " + orb.getLocation());
		}
	}
	
	/**
	 * Gives the block the requested type, then fires a break for it; if a listener cancels the
	 * break, the block and its drops are left to that listener.
	 */
	private static void breakBlock(Block block, Material type, Player player)
	{
		block.setType(type);
		final BlockBreakEvent event = new BlockBreakEvent(block, player);
		Bukkit.getPluginManager().callEvent(event);
		// The server's own break, for a break that no listener cancelled.
		if (!event.isCancelled())
		{
			for (ItemStack drop : block.getDrops())
			{
				block.getWorld().dropItemNaturally(block.getLocation(), drop);
			}
			// Air is set only after getDrops has been read, because the drops depend on the
			// block's type.
			block.setType(Material.AIR);
		}
	}
}
