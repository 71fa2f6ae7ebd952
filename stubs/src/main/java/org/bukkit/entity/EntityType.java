// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public enum EntityType
{
	PLAYER, DROPPED_ITEM, EXPERIENCE_ORB, CHICKEN, COW, CREEPER, PARROT, PIG, RABBIT, SHEEP, SQUID, ZOMBIE, PIG_ZOMBIE, ZOMBIE_HORSE
}
