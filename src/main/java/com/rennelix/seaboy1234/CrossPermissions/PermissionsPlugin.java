/*
 * Answers permission checks through the Permissions plugin's handler, falling back to operator
 * status when the plugin object cannot be obtained. Load fetches the plugin by name from the
 * server's plugin manager; on null it sets isNull and throws, after which Has returns isOp. Unload
 * clears the reference and sets the same flag. Has requires Load to have run successfully first,
 * because isNull starts false.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import com.nijikokun.bukkit.Permissions.Permissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PermissionsPlugin extends PermissionsHandler
{
	private Plugin Plugin;
	private Permissions PermissionHandler;

	public PermissionsPlugin(Plugin plugin, String basePermissionNode, String adminPermissionNode)
	{
		this.BasePermissionNode = basePermissionNode;
		this.AdminPermissionNode = adminPermissionNode;
		this.Plugin = plugin;
	}

	private boolean isNull = false;
	private String BasePermissionNode;
	private String AdminPermissionNode;

	@Override
	public void Load() throws PermissionsException
	{
		this.PermissionHandler = (Permissions) this.Plugin.getServer().getPluginManager()
				.getPlugin("Permissions");

		if (this.PermissionHandler == null)
		{
			this.isNull = true;

			throw new PermissionsException(
					"The Permissions Handler is null(it has no value)!  This should never happen, because your server said it has the Permissions Plugin.  I will default to isOp().");
		}
	}

	@Override
	public void Unload()
	{
		this.PermissionHandler = null;
		this.isNull = true;
	}

	@Override
	public boolean Has(Player player, String permission)
	{
		if (this.isNull)
		{
			return player.isOp();
		}
		else
		{
			// Checks base + "." + permission through the handler object the Permissions plugin
			// exposes via getHandler.
			return this.PermissionHandler.getHandler().has(player,
					this.BasePermissionNode + "." + permission);
		}
	}

	@Override
	public boolean IsAdmin(Player player)
	{
		// Reads the admin node through the getter, so a value set with setAdminPermissionNode
		// applies at once.
		return Has(player, getAdminPermissionNode());
	}

	@Override
	public String GetName()
	{
		return "Permissions";
	}

	@Override
	public String getBasePermissionNode()
	{
		return this.BasePermissionNode;
	}

	@Override
	public void setBasePermissionNode(String value)
	{
		this.BasePermissionNode = value;
	}

	@Override
	public String getAdminPermissionNode()
	{
		return this.AdminPermissionNode;
	}

	@Override
	public void setAdminPermissionNode(String value)
	{
		this.AdminPermissionNode = value;
	}

}
