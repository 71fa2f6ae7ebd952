// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event;

public abstract class Event
{
}
