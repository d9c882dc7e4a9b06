/*
 * Answers permission checks through PermissionsEx's static permission manager, with an
 * operator-status fallback. Load fetches the manager and, if it is null, sets isNull and throws a
 * PermissionsException wrapping a NullPointerException; from then on Has returns isOp. Unload
 * drops the manager and sets the same flag. Has needs a successful Load first, since a null
 * manager with isNull still false would be dereferenced.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionsExPlugin extends PermissionsHandler
{
	private Plugin Plugin;
	private PermissionManager PermissionHandler;
	private boolean isNull = false;
	private String BasePermissionNode;
	private String AdminPermissionNode;

	public PermissionsExPlugin(Plugin plugin, String basePermissionNode, String adminPermissionNode)
	{
		this.BasePermissionNode = basePermissionNode;
		this.AdminPermissionNode = adminPermissionNode;
		this.Plugin = plugin;
	}

	@Override
	public String GetName()
	{
		return "PermissionsEx";
	}

	@Override
	public void Load() throws PermissionsException
	{
		this.PermissionHandler = PermissionsEx.getPermissionManager();

		if (this.PermissionHandler == null)
		{
			this.isNull = true;

			throw new PermissionsException(
					"The Permissions Handler is null(it has no value)!  This should never happen, because your server said it has the Permissions Plugin.  I will default to isOp().", new NullPointerException("PermissionsEx is null."));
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
			return this.PermissionHandler.has(player, this.BasePermissionNode + "." + permission);
		}
	}

	@Override
	public boolean IsAdmin(Player player)
	{
		// Admin needs both the admin node and operator status, so a non-op holding the node gets
		// false; when isNull is set this reduces to isOp alone.
		if (Has(player, this.AdminPermissionNode) && player.isOp())
		{
			return true;
		}

		return false;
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
