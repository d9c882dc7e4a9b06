package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's JavaPlugin: the server hands it the server, then enables and disables it.
 */
public abstract class JavaPlugin implements Plugin
{
	private Server Server;

	public void setServer(Server server)
	{
		this.Server = server;
	}

	@Override
	public Server getServer()
	{
		return this.Server;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
