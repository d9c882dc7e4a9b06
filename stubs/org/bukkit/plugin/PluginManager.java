package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bukkit plugin manager: the server's plugins by name.
 */
public class PluginManager
{
	private final Map<String, Plugin> Plugins = new HashMap<String, Plugin>();

	public void addPlugin(String name, Plugin plugin)
	{
		this.Plugins.put(name, plugin);
	}

	public Plugin getPlugin(String name)
	{
		return this.Plugins.get(name);
	}
}
