package standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in part shared by the GroupManager, PermissionsEx and Permissions stand-ins: the nodes each
 * of them granted to each player.
 */
public abstract class GrantingPlugin extends JavaPlugin
{
	private final Map<String, Set<String>> Granted = new HashMap<String, Set<String>>();

	public void grant(Player player, String node)
	{
		this.Granted.computeIfAbsent(player.getName(), name -> new HashSet<String>()).add(node);
	}

	public boolean has(Player player, String node)
	{
		return this.Granted.getOrDefault(player.getName(), Collections.emptySet()).contains(node);
	}
}
