package org.anjocaido.groupmanager;

import org.bukkit.entity.Player;

import standin.GrantingPlugin;

/**
 * Stand-in for the GroupManager plugin: one set of grants that holds for every world.
 */
public class GroupManager extends GrantingPlugin
{
	public GroupManager getWorldsHolder()
	{
		return this;
	}

	public GroupManager getWorldPermissions(Player player)
	{
		return this;
	}
}
