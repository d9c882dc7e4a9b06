/*
 * Answers permission checks through the GroupManager plugin, falling back to operator status when
 * no handler is available. Load looks the plugin up by name and stores it; if that lookup yields
 * null it sets the isNull flag before throwing, and Has then returns isOp for every query. Unload
 * clears the handler and sets the same flag. Load must run before Has, because isNull starts false
 * and Has would otherwise dereference an unset handler.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class GroupManagerPlugin extends PermissionsHandler
{
	private GroupManager PermissionHandler;
	/**
	 * When true, Has ignores the handler and answers with player.isOp().
	 */
	private boolean isNull;
	private String BasePermissionNode;
	private String AdminPermissionNode;
	private Plugin Plugin;

	public GroupManagerPlugin(Plugin plugin, String basePermissionNode, String adminPermissionNode)
	{
		this.BasePermissionNode = basePermissionNode;
		this.AdminPermissionNode = adminPermissionNode;
		this.Plugin = plugin;
	}

	@Override
	public void Load() throws PermissionsException
	{
		this.PermissionHandler = (GroupManager) this.Plugin.getServer().getPluginManager()
				.getPlugin("GroupManager");

		if (this.PermissionHandler == null)
		{
			this.isNull = true;

			throw new PermissionsException(
					"The Permissions Handler is null(it has no value)!  This should never happen, because your server said it has the GroupManager Plugin.  I will default to isOp()."); 
		}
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

			// Asks the permission set GroupManager holds for the player's world about the node
			// base + "." + permission.
			return this.PermissionHandler
					.getWorldsHolder()
					.getWorldPermissions(player)
					.has(player,
							this.BasePermissionNode + "." + permission);

		}
	}

	@Override
	public boolean IsAdmin(Player player)
	{
		return Has(player, this.AdminPermissionNode);
	}

	@Override
	public String GetName()
	{
		return "GroupManager";
	}

	@Override
	public void Unload()
	{
		this.PermissionHandler = null;
		this.isNull = true;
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
