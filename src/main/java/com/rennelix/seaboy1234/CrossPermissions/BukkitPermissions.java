/*
 * Answers permission checks through Bukkit's built-in hasPermission, prefixing each requested node
 * with the base node and a dot. Load and Unload do nothing, so no setup order is needed, and the
 * admin check is a plain Has call on the admin node.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BukkitPermissions extends PermissionsHandler
{
	private String BasePermissionNode;
	private String AdminPermissionNode;
	private Plugin Plugin;
	
	public BukkitPermissions(Plugin plugin, String basePermissionNode, String adminPermissionNode)
	{
		this.BasePermissionNode = basePermissionNode;
		this.AdminPermissionNode = adminPermissionNode;
	}
	
	@Override
	public String GetName()
	{
		return "BukkitPermissions";
	}

	@Override
	public boolean Has(Player player, String permission)
	{
		// With base "myplugin" and permission "build", the player is checked for "myplugin.build".
		return player.hasPermission(this.BasePermissionNode + "." + permission);
	}

	@Override
	public boolean IsAdmin(Player player)
	{
		return Has(player, this.AdminPermissionNode);
	}

	@Override
	public void Load()
	{
	}

	@Override
	public void Unload()
	{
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
