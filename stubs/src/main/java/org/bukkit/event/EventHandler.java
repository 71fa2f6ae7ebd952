// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a listener's method that takes one event and is called for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler
{
	/**
	 * When true, the method is not called for an event that is already cancelled.
	 */
	boolean ignoreCancelled() default false;
}
