/*
 * Sets up a server, its world and one player, then loads and enables the compiled plug-in so that
 * tests can fire events at it. Helpers rewrite the saved config and reload it, break a fixed block
 * with a given tool, and build enchanted tools. They also report only the entities that appeared
 * since the last query of each class. That query depends on the seen counts, so each class's
 * results follow on from the previous call.
 */
package fr.valdero.cutclean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * A stand-in server with the plug-in from target/classes loaded and enabled as a server does it,
 * one world and one survival player.
 */
final class TestServer
{
	final Server server;
	final Plugin plugin;
	final World world;
	final Player player;
	final Block block;
	/**
	 * For each entity class, the number of entities that fresh has already returned.
	 */
	private final Map<Class<?>, Integer> seen = new HashMap<>();

	TestServer(File pluginsFolder) throws Exception
	{
		server = new Server(pluginsFolder);
		// The static server must be installed before the plug-in loads, because Main and the
		// listeners run under Bukkit's static accessors.
		Bukkit.setServer(server);
		// The plug-in is loaded from the compiled classes, so it must be built first.
		plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
		world = server.getWorlds().get(0);
		player = world.spawn(new Location(world, 0, 64, 0), Player.class);
		// Every breakBlock reuses this one block at (1, 64, 0).
		block = world.getBlockAt(1, 64, 0);
	}

	/**
	 * Replaces text in the saved config.yml and has the plug-in read it again.
	 */
	TestServer config(String from, String to) throws Exception
	{
		final Path file = new File(plugin.getDataFolder(), "config.yml").toPath();
		final String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		Files.write(file, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		plugin.reloadConfig();
		return this;
	}

	<T extends Event> T call(T event)
	{
		server.getPluginManager().callEvent(event);
		return event;
	}

	BlockBreakEvent breakBlock(Material type, ItemStack tool)
	{
		block.setType(type);
		player.getInventory().setItemInMainHand(tool);
		// The same event is returned, so callers can check whether a listener cancelled it.
		return call(new BlockBreakEvent(block, player));
	}

	/**
	 * The entities of that class spawned or dropped since the last call for it.
	 */
	<T extends Entity> List<T> fresh(Class<T> type)
	{
		// The first from entities count as already seen. For example, with 3 items seen and 5
		// present, the last two are returned and 5 is recorded.
		final List<T> all = new ArrayList<>(world.getEntitiesByClass(type));
		final int from = seen.getOrDefault(type, 0);
		seen.put(type, all.size());
		return all.subList(from, all.size());
	}

	String freshDrops()
	{
		final List<ItemStack> drops = new ArrayList<>();
		for (Item item : fresh(Item.class))
		{
			drops.add(item.getItemStack());
		}
		return drops.toString();
	}

	int freshExp()
	{
		int exp = 0;
		for (ExperienceOrb orb : fresh(ExperienceOrb.class))
		{
			exp += orb.getExperience();
		}
		return exp;
	}

	static ItemStack tool(Material type, int fortune, int silkTouch)
	{
		final ItemStack tool = new ItemStack(type);
		if (fortune > 0)
		{
			// addUnsafeEnchantment allows any level, and a level of 0 means the enchantment is not
			// added.
			tool.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, fortune);
		}
		if (silkTouch > 0)
		{
			tool.addUnsafeEnchantment(Enchantment.SILK_TOUCH, silkTouch);
		}
		return tool;
	}
}
