package fr.valdero.cutclean;

import fr.valdero.cutclean.listeners.EventsManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The plug-in's main class, named in plugin.yml, which the server creates and enables.
 */
public class Main extends JavaPlugin
{
	private static Main instance;
	
	// The fast furnace's running task for each furnace, keyed by the furnace's location.
	private final Map<Location, BukkitRunnable> fastSmeltingTasks = new HashMap<>();
	
	@Override
	public void onEnable()
	{
		instance = this;
		saveDefaultConfig();
		EventsManager.registerEvents();
	}
	
	public static Main getInstance()
	{
		return instance;
	}
	
	public Map<Location, BukkitRunnable> getFastSmeltingTasks()
	{
		return fastSmeltingTasks;
	}
}
