package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionManager;
import standin.GrantingPlugin;

/**
 * Stand-in for the PermissionsEx plugin: its manager is up only while the plugin is enabled.
 */
public class PermissionsEx extends GrantingPlugin implements PermissionManager
{
	private static PermissionManager Manager;

	public static PermissionManager getPermissionManager()
	{
		return Manager;
	}

	@Override
	public void onEnable()
	{
		Manager = this;
	}

	@Override
	public void onDisable()
	{
		Manager = null;
	}
}
