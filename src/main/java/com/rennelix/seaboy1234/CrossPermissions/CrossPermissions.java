/*
 * Plugin entry class whose enable and disable hooks both do nothing.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import org.bukkit.plugin.java.JavaPlugin;

public class CrossPermissions extends JavaPlugin
{

	@Override
	public void onDisable()
	{
	}

	@Override
	public void onEnable()
	{
	}

}
