/*
 * Checks the enabling of the plug-in and its fast furnace. Enabling must save the bundled
 * config.yml byte for byte, set the static instance and make breaks work. The furnace test drives
 * Server.tick by hand and watches the task map keyed by the furnace's location: a task appears,
 * raises the cook time by the configured multiplier each tick, and is removed when the fuel is
 * spent or the furnace is gone.
 */
package fr.valdero.cutclean;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Furnace;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginTest
{
	@TempDir
	File plugins;

	@Test
	void enablingSavesTheConfigAndRegistersTheListeners() throws Exception
	{
		final TestServer server = new TestServer(plugins);

		// The saved file is compared with the bundled resource byte for byte, read from the
		// project directory.
		assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()),
				Files.readAllBytes(new File(plugins, "CutClean/config.yml").toPath()));
		assertSame(server.plugin, Main.getInstance());
		assertTrue(server.breakBlock(Material.IRON_ORE, new ItemStack(Material.IRON_PICKAXE)).isCancelled());
		assertEquals("[IRON_INGOT x1]", server.freshDrops());
	}

	@Test
	void fastFurnaceCooksByTheMultiplierUntilItsFuelIsSpent() throws Exception
	{
		final TestServer server = new TestServer(plugins);
		final int multiplier = server.plugin.getConfig().getConfigurationSection("others").getInt("furnace.smelt-multiplier");
		server.block.setType(Material.FURNACE);
		final Furnace state = (Furnace) server.block.getState();
		state.getInventory().setSmelting(new ItemStack(Material.IRON_ORE));
		state.getInventory().setFuel(new ItemStack(Material.COAL));
		final Location location = server.block.getLocation();

		// The first tick puts a task in the map under the furnace's location.
		server.server.tick();
		assertTrue(Main.getInstance().getFastSmeltingTasks().containsKey(location));
		server.server.tick();
		// One tick later the cook time equals the multiplier, and each further tick adds the
		// multiplier again.
		assertEquals(multiplier, ((Furnace) server.block.getState()).getCookTime());
		server.server.tick();
		assertEquals(2 * multiplier, ((Furnace) server.block.getState()).getCookTime());

		// A plain furnace needs 200 ticks for the item.
		for (int tick = 3; tick < 200 / multiplier + 3; tick++)
		{
			server.server.tick();
		}
		assertNull(state.getInventory().getSmelting());

		// The loop stops once the task leaves the map, or after 1600 ticks if it never does.
		for (int tick = 0; tick < 1600 && Main.getInstance().getFastSmeltingTasks().containsKey(location); tick++)
		{
			server.server.tick();
		}
		assertTrue(Main.getInstance().getFastSmeltingTasks().isEmpty());
		assertEquals(0, ((Furnace) server.block.getState()).getBurnTime());

		// Breaking the furnace while its task runs ends the task.
		state.getInventory().setSmelting(new ItemStack(Material.IRON_ORE));
		state.getInventory().setFuel(new ItemStack(Material.COAL));
		server.server.tick();
		assertTrue(Main.getInstance().getFastSmeltingTasks().containsKey(location));
		// Setting the block to air stands for breaking the furnace, and the next tick must remove
		// the task.
		server.block.setType(Material.AIR);
		server.server.tick();
		assertTrue(Main.getInstance().getFastSmeltingTasks().isEmpty());
	}
}
