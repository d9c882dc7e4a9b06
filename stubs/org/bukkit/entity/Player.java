package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a Bukkit player: a name, an operator flag and the permission nodes the server gave it.
 */
public class Player
{
	private final String Name;
	private final boolean Op;
	private final Set<String> Permissions = new HashSet<String>();

	public Player(String name, boolean op)
	{
		this.Name = name;
		this.Op = op;
	}

	public String getName()
	{
		return this.Name;
	}

	public boolean isOp()
	{
		return this.Op;
	}

	public void addPermission(String node)
	{
		this.Permissions.add(node);
	}

	public boolean hasPermission(String node)
	{
		return this.Permissions.contains(node);
	}
}
