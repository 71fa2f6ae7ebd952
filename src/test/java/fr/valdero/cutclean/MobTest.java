/*
 * Kills mobs by firing EntityDeathEvent with one rotten flesh as the vanilla drop, then checks the
 * drop list that the listeners leave. The mobs are never removed, so each one can die again and
 * again to sample random amounts. Patterns cover the random amounts; for example, a cow must give
 * one to three beef, to match its three roll bands.
 */
package fr.valdero.cutclean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieHorse;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobTest
{
	@TempDir
	File plugins;

	/**
	 * Each test creates its own server, and spawn and die read it.
	 */
	private TestServer server;

	private <T extends LivingEntity> T spawn(Class<T> type)
	{
		// Every mob spawns at the same spot, (5, 64, 5).
		return server.world.spawn(new Location(server.world, 5, 64, 5), type);
	}

	/**
	 * The drops after the mob dies with one rotten flesh as its vanilla drops.
	 */
	private String die(LivingEntity mob)
	{
		// The drops are wrapped in an ArrayList so that listeners can clear and extend them; a
		// fixed-size list would throw.
		return server.call(new EntityDeathEvent(mob, new ArrayList<>(Arrays.asList(new ItemStack(Material.ROTTEN_FLESH))))).getDrops().toString();
	}

	@Test
	void eachMobDropsItsCookedFood() throws Exception
	{
		server = new TestServer(plugins);
		final Zombie zombie = spawn(Zombie.class);
		zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET, 1, (short) 40));
		zombie.getEquipment().setItemInMainHand(new ItemStack(Material.IRON_SWORD, 1, (short) 7));
		zombie.getEquipment().setItemInOffHand(new ItemStack(Material.SHIELD, 1, (short) 3));
		// The rotten flesh is gone and one cooked beef is added. The helmet, sword and shield keep
		// their damage values, and empty equipment slots appear as AIR.
		assertEquals("[AIR x1, AIR x1, IRON_HELMET:40 x1, AIR x1, IRON_SWORD:7 x1, SHIELD:3 x1, COOKED_BEEF x1]", die(zombie));

		final Pig pig = spawn(Pig.class);
		pig.setSaddle(true);
		final Sheep sheep = spawn(Sheep.class);
		sheep.setColor(DyeColor.RED);
		// A LinkedHashMap keeps the mobs in insertion order, so they are checked in a fixed order.
		final Map<LivingEntity, String> expected = new LinkedHashMap<>();
		expected.put(spawn(PigZombie.class), "\\[COOKED_BEEF x[01], GOLD_NUGGET x[01]\\]");
		expected.put(spawn(ZombieHorse.class), "\\[COOKED_BEEF x[12]\\]");
		expected.put(spawn(Creeper.class), "\\[SULPHUR x[12]\\]");
		expected.put(spawn(Cow.class), "\\[COOKED_BEEF x[123], LEATHER x1\\]");
		expected.put(spawn(Chicken.class), "\\[COOKED_CHICKEN x1, ARROW x2\\]");
		expected.put(pig, "\\[SADDLE x1, GRILLED_PORK x[123]\\]");
		// Wool data 14 is the ordinal of RED in DyeColor.
		expected.put(sheep, "\\[WOOL:14 x1, COOKED_MUTTON x[12]\\]");
		expected.put(spawn(Rabbit.class), "\\[COOKED_RABBIT x[01], LEATHER x[01](, RABBIT_FOOT x1)?\\]");
		expected.put(spawn(Squid.class), "\\[INK_SACK x[123], COOKED_FISH x1\\]");
		expected.put(spawn(Parrot.class), "\\[ARROW x[12]\\]");
		for (Map.Entry<LivingEntity, String> mob : expected.entrySet())
		{
			// Each mob dies thirty times so that the random amounts vary; every result must match
			// its pattern.
			for (int roll = 0; roll < 30; roll++)
			{
				final String drops = die(mob.getKey());
				assertTrue(drops.matches(mob.getValue()), mob.getKey().getType() + " dropped " + drops);
			}
		}
	}

	@Test
	void babiesKeepTheirDropsAndShearedSheepGiveNoWool() throws Exception
	{
		server = new TestServer(plugins);
		for (Class<? extends Ageable> type : Arrays.asList(Chicken.class, Pig.class, Rabbit.class, Cow.class, Sheep.class))
		{
			final Ageable baby = spawn(type);
			// Cow and sheep listeners return early for non-adults, so a baby's list must still be
			// the lone rotten flesh.
			baby.setBaby();
			assertEquals("[ROTTEN_FLESH x1]", die(baby), type.getSimpleName());
		}
		final Sheep sheep = spawn(Sheep.class);
		sheep.setSheared(true);
		// A sheared adult gets no wool back after the clear, only mutton.
		assertTrue(die(sheep).matches("\\[COOKED_MUTTON x[12]\\]"));
	}
}
