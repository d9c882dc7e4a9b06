package com.nijikokun.bukkit.Permissions;

import standin.GrantingPlugin;

/**
 * Stand-in for the Permissions plugin, which is its own handler.
 */
public class Permissions extends GrantingPlugin
{
	public Permissions getHandler()
	{
		return this;
	}
}
