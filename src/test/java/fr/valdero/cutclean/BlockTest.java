/*
 * Checks the plug-in's block handling through TestServer: gravel and sand broken by hand, decaying
 * leaves with a configured item, and drops delivered to the breaker's inventory or, when it is
 * full, at their feet.
 */
package fr.valdero.cutclean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockTest
{
	/**
	 * JUnit gives each test an empty folder, so every server saves the default config again.
	 */
	@TempDir
	File plugins;

	@Test
	void gravelGivesFlintAndSandGivesGlass() throws Exception
	{
		final TestServer server = new TestServer(plugins);
		// Gravel's result is random, so it is broken twenty times; each break must yield exactly
		// two stacks, a flint followed by a flint or a gravel.
		for (int roll = 0; roll < 20; roll++)
		{
			// A tool of AIR stands for an empty hand.
			assertTrue(server.breakBlock(Material.GRAVEL, new ItemStack(Material.AIR)).isCancelled());
			assertEquals(Material.AIR, server.block.getType());
			assertTrue(server.freshDrops().matches("\\[FLINT x1, (FLINT|GRAVEL) x1\\]"));
		}
		assertTrue(server.breakBlock(Material.SAND, new ItemStack(Material.AIR)).isCancelled());
		assertEquals(Material.AIR, server.block.getType());
		assertEquals("[GLASS x1]", server.freshDrops());
	}

	@Test
	void decayingLeavesAddTheConfiguredItem() throws Exception
	{
		// Raising the tree chance to 100 makes every roll pass the listener's chance <= percent
		// test; a roll of 100 still drops.
		final TestServer server = new TestServer(plugins).config("chance: 2", "chance: 100");
		server.block.setType(Material.LEAVES);

		// The decay is not cancelled, so the leaves' own drops are still left to the server.
		assertFalse(server.call(new LeavesDecayEvent(server.block)).isCancelled());
		final List<Item> drops = server.fresh(Item.class);
		assertEquals(1, drops.size());
		assertEquals("APPLE x1", drops.get(0).getItemStack().toString());
		assertEquals(server.block.getLocation(), drops.get(0).getLocation());

		// Decay that another plug-in has cancelled adds nothing.
		final LeavesDecayEvent cancelled = new LeavesDecayEvent(server.block);
		cancelled.setCancelled(true);
		server.call(cancelled);
		// The handler ignores cancelled events, so nothing spawns.
		assertEquals("[]", server.freshDrops());
	}

	@Test
	void dropsGoToTheInventoryWhenConfigured() throws Exception
	{
		final TestServer server = new TestServer(plugins).config("blocks-right-to-inv: false", "blocks-right-to-inv: true");
		for (Material type : Arrays.asList(Material.STONE, Material.IRON_ORE, Material.GRAVEL, Material.SAND))
		{
			assertTrue(server.breakBlock(type, new ItemStack(Material.IRON_PICKAXE)).isCancelled(), type.name());
			assertEquals(Material.AIR, server.block.getType());
		}
		// Every break went to the inventory, so nothing lies on the ground, and the four breaks
		// together gave one experience.
		assertEquals("[]", server.freshDrops());
		assertEquals(1, server.freshExp());
		// Slot 0 holds the pickaxe; the next slots hold one item for each break, in the order of
		// the loop.
		assertEquals("[IRON_PICKAXE x1, STONE x1, IRON_INGOT x1, FLINT x1, GLASS x1]",
				Arrays.toString(Arrays.copyOf(server.player.getInventory().getContents(), 5)));
	}

	@Test
	void aFullInventoryDropsAtThePlayersFeet() throws Exception
	{
		final TestServer server = new TestServer(plugins).config("blocks-right-to-inv: false", "blocks-right-to-inv: true");
		// Slots 1 to 35 are filled with full feather stacks, and breakBlock puts the pickaxe in
		// slot 0, so no slot can take a new item.
		for (int slot = 1; slot < 36; slot++)
		{
			server.player.getInventory().setItem(slot, new ItemStack(Material.FEATHER, 64));
		}
		server.breakBlock(Material.STONE, new ItemStack(Material.IRON_PICKAXE));
		server.breakBlock(Material.IRON_ORE, new ItemStack(Material.IRON_PICKAXE));

		final List<Item> drops = server.fresh(Item.class);
		assertEquals(2, drops.size());
		for (Item item : drops)
		{
			assertEquals(server.player.getLocation(), item.getLocation());
			// The vertical velocity of each drop is checked against an exact value.
			assertEquals(0.15, item.getVelocity().getY());
		}
		assertEquals(Material.STONE, drops.get(0).getItemStack().getType());
		assertEquals(Material.IRON_INGOT, drops.get(1).getItemStack().getType());
	}
}
