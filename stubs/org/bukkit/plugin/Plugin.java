package org.bukkit.plugin;

import org.bukkit.Server;

/**
 * Stand-in for a Bukkit plugin: it knows the server that runs it.
 */
public interface Plugin
{
	Server getServer();
}
