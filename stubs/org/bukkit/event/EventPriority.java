// Stand-in for Bukkit's EventPriority: LOWEST runs first.
package org.bukkit.event;

public enum EventPriority
{
	LOWEST, NORMAL, HIGHEST
}
