package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the Bukkit server: its version string and its plugin manager.
 */
public class Server
{
	private final String Version;
	private final PluginManager PluginManager = new PluginManager();

	public Server(String version)
	{
		this.Version = version;
	}

	public String getVersion()
	{
		return this.Version;
	}

	public PluginManager getPluginManager()
	{
		return this.PluginManager;
	}
}
