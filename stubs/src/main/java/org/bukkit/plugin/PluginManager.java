// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins as a server does and passes events to their handlers, in the order registered.
 */
public class PluginManager
{
	private final File pluginsFolder;
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager(File pluginsFolder)
	{
		this.pluginsFolder = pluginsFolder;
	}

	/**
	 * Reads plugin.yml from the jar or classes folder, creates its main class through a class
	 * loader of its own and gives it the data folder plugins/&lt;name&gt;.
	 */
	public Plugin loadPlugin(File file) throws Exception
	{
		final URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		final URL description = loader.findResource("plugin.yml");
		if (description == null)
		{
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		final Map<String, Object> values;
		try (InputStream in = description.openStream())
		{
			values = new Yaml().load(in);
		}
		final String name = String.valueOf(values.get("name"));
		final JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(values.get("main")), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, name), loader);
		return plugin;
	}

	public void enablePlugin(Plugin plugin)
	{
		plugin.onEnable();
	}

	/**
	 * Keeps each public method marked @EventHandler that takes one event.
	 */
	public void registerEvents(Listener listener, Plugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
			{
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/**
	 * Calls every handler whose parameter accepts the event, but for those that ignore an event
	 * already cancelled. As on a server, a handler that throws is reported and the others still run.
	 */
	public void callEvent(Event event)
	{
		for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers))
		{
			if (handler.getValue().getParameterTypes()[0].isInstance(event)
					&& !(handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled()
							&& event instanceof Cancellable && ((Cancellable) event).isCancelled()))
			{
				try
				{
					handler.getValue().invoke(handler.getKey(), event);
				}
				catch (InvocationTargetException e)
				{
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName());
					e.getCause().printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
