/*
 * Checks ore breaking against the saved config: the configured item, amount and experience with a
 * fitting pickaxe; no handling for unfit tools, creative mode or cancelled breaks; the Fortune
 * bands on or off; and Silk Touch. Expected values come from the plug-in's own config, so a
 * changed config.yml does not break the tests. Random amounts are sampled over many breaks.
 */
package fr.valdero.cutclean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OreTest
{
	/**
	 * The six ores whose config sections have the form ores.<name>.
	 */
	private static final List<Material> ORES = Arrays.asList(Material.IRON_ORE, Material.GOLD_ORE, Material.COAL_ORE,
			Material.DIAMOND_ORE, Material.EMERALD_ORE, Material.QUARTZ_ORE);

	@TempDir
	File plugins;

	/**
	 * The section name comes from the material name; for example, IRON_ORE becomes "iron", which
	 * gives the section "ores.iron", and QUARTZ_ORE becomes "ores.quartz".
	 */
	private static ConfigurationSection config(TestServer server, Material ore)
	{
		return server.plugin.getConfig().getConfigurationSection("ores." + ore.name().replace("_ORE", "").toLowerCase());
	}

	@Test
	void eachOreGivesItsConfiguredItemAmountAndExperience() throws Exception
	{
		final TestServer server = new TestServer(plugins);
		for (Material ore : ORES)
		{
			final ConfigurationSection config = config(server, ore);
			// A diamond pickaxe fits every ore in the list.
			final BlockBreakEvent event = server.breakBlock(ore, new ItemStack(Material.DIAMOND_PICKAXE));

			assertTrue(event.isCancelled(), ore.name());
			assertEquals(Material.AIR, server.block.getType(), ore.name());
			// For example, a dropped-item of iron_ingot with amount 1 is expected as "[IRON_INGOT
			// x1]".
			assertEquals("[" + config.getString("dropped-item").toUpperCase() + " x" + config.getInt("amount") + "]", server.freshDrops(), ore.name());
			assertEquals(config.getInt("exp"), server.freshExp(), ore.name());
		}
	}

	@Test
	void creativeAndUnfitToolsLeaveTheBreakToTheServer() throws Exception
	{
		final TestServer server = new TestServer(plugins);
		// Each pair is an ore and a tool too weak for it; AIR stands for an empty hand.
		final Material[][] unfit = { { Material.IRON_ORE, Material.WOOD_PICKAXE }, { Material.GOLD_ORE, Material.STONE_PICKAXE },
				{ Material.DIAMOND_ORE, Material.STONE_PICKAXE }, { Material.EMERALD_ORE, Material.STONE_PICKAXE },
				{ Material.COAL_ORE, Material.AIR }, { Material.QUARTZ_ORE, Material.AIR } };
		for (Material[] pair : unfit)
		{
			// An uncancelled event with the block type unchanged means the break is left to the
			// server.
			assertFalse(server.breakBlock(pair[0], new ItemStack(pair[1])).isCancelled(), pair[0].name());
			assertEquals(pair[0], server.block.getType());
		}
		server.player.setGameMode(GameMode.CREATIVE);
		for (Material type : Arrays.asList(Material.IRON_ORE, Material.GOLD_ORE, Material.COAL_ORE, Material.DIAMOND_ORE,
				Material.EMERALD_ORE, Material.QUARTZ_ORE, Material.GRAVEL, Material.SAND, Material.STONE))
		{
			assertFalse(server.breakBlock(type, new ItemStack(Material.DIAMOND_PICKAXE)).isCancelled(), type.name());
			assertEquals(type, server.block.getType());
		}
		// A break that another plug-in has already cancelled is left as it is.
		server.player.setGameMode(GameMode.SURVIVAL);
		for (boolean toInventory : new boolean[] { false, true })
		{
			// The replace changes the text only when the file holds the opposite value. On the
			// first pass the file already says false, so nothing changes; on the second pass false
			// becomes true.
			server.config("blocks-right-to-inv: " + !toInventory, "blocks-right-to-inv: " + toInventory);
			for (Material type : Arrays.asList(Material.IRON_ORE, Material.GOLD_ORE, Material.COAL_ORE, Material.DIAMOND_ORE,
					Material.EMERALD_ORE, Material.QUARTZ_ORE, Material.GRAVEL, Material.SAND, Material.STONE))
			{
				server.block.setType(type);
				final BlockBreakEvent event = new BlockBreakEvent(server.block, server.player);
				event.setCancelled(true);
				server.call(event);
				assertEquals(type, server.block.getType(), type.name() + " to inventory " + toInventory);
			}
		}
		assertEquals("[]", server.freshDrops());
		assertEquals(0, server.freshExp());
		// firstEmpty of 1 means only the pickaxe in slot 0 is present and nothing was put in the
		// inventory.
		assertEquals(1, server.player.getInventory().firstEmpty());
	}

	@Test
	void fortuneMultipliesTheAmountInItsBands() throws Exception
	{
		// Drops to a full inventory take the inventory branches, and land at the player's feet.
		for (boolean toInventory : new boolean[] { false, true })
		{
			// Each mode gets its own plug-ins subfolder, so each server saves and edits its own
			// config.
			final TestServer server = new TestServer(new File(plugins, String.valueOf(toInventory)));
			if (toInventory)
			{
				server.config("blocks-right-to-inv: false", "blocks-right-to-inv: true");
				for (int slot = 1; slot < 36; slot++)
				{
					server.player.getInventory().setItem(slot, new ItemStack(Material.FEATHER, 64));
				}
			}
			for (Material ore : ORES)
			{
				for (int level = 1; level <= 3; level++)
				{
					final Set<Integer> amounts = new TreeSet<>();
					// 150 breaks per level give every allowed amount a chance to appear, and the
					// set collects the distinct ones.
					for (int roll = 0; roll < 150; roll++)
					{
						server.breakBlock(ore, TestServer.tool(Material.DIAMOND_PICKAXE, level, 0));
						for (Item item : server.fresh(Item.class))
						{
							assertEquals(config(server, ore).getString("dropped-item").toUpperCase(), item.getItemStack().getType().name());
							amounts.add(item.getItemStack().getAmount());
						}
						// Fortune changes only the item count; the experience stays at the
						// configured value.
						assertEquals(config(server, ore).getInt("exp"), server.freshExp());
					}
					// With amount 1, Fortune I gives 1 or 2, II up to 3 and III up to 4.
					final Set<Integer> expected = new TreeSet<>();
					// The expected set runs from 1 to level + 1; for example, level 3 gives {1, 2,
					// 3, 4}.
					for (int amount = 1; amount <= level + 1; amount++)
					{
						expected.add(amount);
					}
					assertEquals(expected, amounts, ore + " Fortune " + level + (toInventory ? " to inventory" : ""));
				}
			}
		}
	}

	@Test
	void fortuneOffGivesTheBaseAmount() throws Exception
	{
		// With Fortune off, even a Fortune III pickaxe must always give the same single drop.
		final TestServer server = new TestServer(plugins).config("enabled-fortune: true", "enabled-fortune: false");
		for (Material ore : ORES)
		{
			final Set<String> drops = new HashSet<>();
			for (int roll = 0; roll < 50; roll++)
			{
				server.breakBlock(ore, TestServer.tool(Material.DIAMOND_PICKAXE, 3, 0));
				drops.add(server.freshDrops());
				assertEquals(config(server, ore).getInt("exp"), server.freshExp());
			}
			// Fifty breaks must produce only one distinct drop string.
			assertEquals(1, drops.size(), ore + " " + drops);
			assertTrue(drops.contains("[" + config(server, ore).getString("dropped-item").toUpperCase() + " x1]"), ore.name());
		}
	}

	@Test
	void silkTouchGivesTheBlockItselfUnlessFortuneIsThere() throws Exception
	{
		final TestServer server = new TestServer(plugins);
		for (Material ore : ORES)
		{
			server.breakBlock(ore, TestServer.tool(Material.DIAMOND_PICKAXE, 1, 1));
			final String item = config(server, ore).getString("dropped-item").toUpperCase();
			assertTrue(server.freshDrops().matches("\\[" + item + " x[12]\\]"), ore.name());
			assertEquals(config(server, ore).getInt("exp"), server.freshExp());
		}
		for (Material type : Arrays.asList(Material.IRON_ORE, Material.GOLD_ORE, Material.COAL_ORE, Material.DIAMOND_ORE,
				Material.EMERALD_ORE, Material.QUARTZ_ORE, Material.GRAVEL, Material.SAND))
		{
			// Silk Touch alone gives the block itself, one of it and no experience, and the test
			// includes gravel and sand.
			assertTrue(server.breakBlock(type, TestServer.tool(Material.DIAMOND_PICKAXE, 0, 1)).isCancelled());
			assertEquals("[" + type + " x1]", server.freshDrops());
			assertEquals(0, server.freshExp(), type.name());
		}
	}
}
