/*
 * Defines the common permission-backend contract and a factory that picks one backend from the
 * installed plugins. getHandler checks GroupManager first, then PermissionsEx, then Permissions,
 * and falls back to built-in Bukkit permissions only when none is present and the parsed server
 * build is at least 1000; otherwise it returns null. The chosen handler is loaded before it is
 * returned.
 */
package com.rennelix.seaboy1234.CrossPermissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public abstract class PermissionsHandler
{
	
	public static PermissionsHandler getHandler(Plugin p, PluginManager pm, String BasePermissionNode, String AdminPermissionNode)
	{
		PermissionsHandler ph;
		
		Plugin groupManager = pm.getPlugin("GroupManager");
		Plugin permissionsEx = pm.getPlugin("PermissionsEx");
		Plugin permissions = pm.getPlugin("Permissions");
		
		if (groupManager != null)
		{
			ph = new GroupManagerPlugin(p, BasePermissionNode, AdminPermissionNode);
		}
		else if (permissionsEx != null)
		{
			ph = new PermissionsExPlugin(p, BasePermissionNode, AdminPermissionNode);
		}
		else if (permissions != null)
		{
			ph = new PermissionsPlugin(p, BasePermissionNode, AdminPermissionNode);
		}
		else
		{
			// Extract the build number from the server version string
			String BukkitVersion = p.getServer().getVersion().split("-")[5].replace("b", "").replace("jnks", "").split(" ")[0];
			
			// A sixth dash-separated piece of "b1060jnks (x)" becomes "1060 (x)", then "1060",
			// which passes; a string with fewer pieces or a non-numeric piece throws instead.
			if (Integer.parseInt(BukkitVersion) >= 1000)
			{
				ph = new BukkitPermissions(p, BasePermissionNode, AdminPermissionNode);
			}
			else
			{
				return null;
			}
		}
		
		try
		{
			ph.Load();
		}
		catch(PermissionsException e)
		{
			// A failed Load is only logged; the handler is still returned, and backends that set
			// isNull then answer with isOp.
			NanoLogger.error(e);
		}
		
		return ph;
	}
	
	public abstract String GetName();
	
	public abstract void Load() throws PermissionsException;
	
	public abstract void Unload();
	
	public abstract boolean Has(Player player, String permission);
	
	public abstract boolean IsAdmin(Player player);
	
	public abstract String getBasePermissionNode();
	public abstract void setBasePermissionNode(String value);
	
	public abstract String getAdminPermissionNode();
	public abstract void setAdminPermissionNode(String value);
}
