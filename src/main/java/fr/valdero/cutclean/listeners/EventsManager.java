package fr.valdero.cutclean.listeners;

import fr.valdero.cutclean.Main;
import fr.valdero.cutclean.listeners.blocks.GravelListener;
import fr.valdero.cutclean.listeners.blocks.SandListener;
import fr.valdero.cutclean.listeners.blocks.TreeListener;
import fr.valdero.cutclean.listeners.entities.ChickenListener;
import fr.valdero.cutclean.listeners.entities.CowListener;
import fr.valdero.cutclean.listeners.entities.CreeperListener;
import fr.valdero.cutclean.listeners.entities.ParrotListener;
import fr.valdero.cutclean.listeners.entities.PigListener;
import fr.valdero.cutclean.listeners.entities.RabbitListener;
import fr.valdero.cutclean.listeners.entities.SheepListener;
import fr.valdero.cutclean.listeners.entities.SquidListener;
import fr.valdero.cutclean.listeners.entities.ZombieHorseListener;
import fr.valdero.cutclean.listeners.entities.ZombieListener;
import fr.valdero.cutclean.listeners.ores.CoalListener;
import fr.valdero.cutclean.listeners.ores.DiamondListener;
import fr.valdero.cutclean.listeners.ores.EmeraldListener;
import fr.valdero.cutclean.listeners.ores.GoldListener;
import fr.valdero.cutclean.listeners.ores.IronListener;
import fr.valdero.cutclean.listeners.ores.QuartzListener;
import fr.valdero.cutclean.listeners.others.BlockBreak;
import fr.valdero.cutclean.listeners.others.FastFurnace;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

/**
 * Registers every cut-clean listener with the server's plugin manager.
 */
public class EventsManager
{
	/**
	 * Main.getInstance() must already be set, so this runs once the plugin is enabled. Calling it
	 * twice registers each listener twice, and every handler would then run twice per event. The
	 * handlers use the default priority, and the block handlers skip an event that is already
	 * cancelled, so a break that another plug-in or an earlier handler cancelled is left alone.
	 */
	public static void registerEvents()
	{
		final PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new FastFurnace(), Main.getInstance());
		pm.registerEvents(new BlockBreak(), Main.getInstance());
		
		// Ore drop listeners.
		pm.registerEvents(new IronListener(), Main.getInstance());
		pm.registerEvents(new GoldListener(), Main.getInstance());
		pm.registerEvents(new CoalListener(), Main.getInstance());
		pm.registerEvents(new DiamondListener(), Main.getInstance());
		pm.registerEvents(new EmeraldListener(), Main.getInstance());
		pm.registerEvents(new QuartzListener(), Main.getInstance());
		
		// Block drop listeners.
		pm.registerEvents(new TreeListener(), Main.getInstance());
		pm.registerEvents(new SandListener(), Main.getInstance());
		pm.registerEvents(new GravelListener(), Main.getInstance());
		
		// Entity death drop listeners.
		pm.registerEvents(new ZombieListener(), Main.getInstance());
		pm.registerEvents(new ZombieHorseListener(), Main.getInstance());
		pm.registerEvents(new CreeperListener(), Main.getInstance());
		pm.registerEvents(new CowListener(), Main.getInstance());
		pm.registerEvents(new ChickenListener(), Main.getInstance());
		pm.registerEvents(new PigListener(), Main.getInstance());
		pm.registerEvents(new SheepListener(), Main.getInstance());
		pm.registerEvents(new RabbitListener(), Main.getInstance());
		pm.registerEvents(new SquidListener(), Main.getInstance());
		pm.registerEvents(new ParrotListener(), Main.getInstance());
	}
}
