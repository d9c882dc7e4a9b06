package ru.tehkode.permissions;

import org.bukkit.entity.Player;

/**
 * Stand-in for the PermissionsEx permission manager.
 */
public interface PermissionManager
{
	boolean has(Player player, String node);
}
