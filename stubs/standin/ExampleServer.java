/*
 * Runs a command-line demo: main reads flag/value pairs (a trailing unpaired flag is ignored),
 * builds a Server, installs the named permission plugins through install and start, loads the
 * plugin.yml main class, and asks PermissionsHandler.getHandler for a handler. Each --player
 * spec's nodes go to every enabled plugin, or to the player itself when none is enabled, before
 * Has and IsAdmin are printed.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.nijikokun.bukkit.Permissions.Permissions;
import com.rennelix.seaboy1234.CrossPermissions.PermissionsHandler;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Example that plays the server's part on the stand-ins: it installs the permission plugins, loads
 * CrossPermissions from plugin.yml and then calls it as another plugin would.
 */
public class ExampleServer
{
	public static String version(String build)
	{
		return "git-Bukkit-0.0.0-" + build + "-g0000000-b" + build + "jnks (MC: 1.0.0)";
	}

	public static GrantingPlugin install(Server server, String name, boolean enable)
	{
		GrantingPlugin plugin = switch (name)
		{
			case "GroupManager" -> new GroupManager();
			case "PermissionsEx" -> new PermissionsEx();
			case "Permissions" -> new Permissions();
			default -> throw new IllegalArgumentException("Unknown permission plugin: " + name);
		};
		start(server, name, plugin, enable);
		return plugin;
	}

	/**
	 * Loads the plugin as a server does: creates plugin.yml's main class and enables it.
	 */
	public static JavaPlugin load(Server server) throws Exception
	{
		// The lines of plugin.yml are plain "key: value" pairs, which Properties reads.
		Properties description = new Properties();
		description.load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor()
				.newInstance();
		start(server, description.getProperty("name"), plugin, true);
		return plugin;
	}

	private static void start(Server server, String name, JavaPlugin plugin, boolean enable)
	{
		plugin.setServer(server);
		server.getPluginManager().addPlugin(name, plugin);
		if (enable)
		{
			plugin.onEnable();
		}
	}

	public static void main(String[] args) throws Exception
	{
		String version = version("1060");
		String base = "myplugin";
		String admin = "admin";
		String[] asked = { "build" };
		List<String> enabled = new ArrayList<String>();
		List<String> disabled = new ArrayList<String>();
		List<String> players = new ArrayList<String>();

		for (int i = 0; i + 1 < args.length; i += 2)
		{
			String value = args[i + 1];
			switch (args[i])
			{
				case "--build" -> version = version(value);
				case "--version" -> version = value;
				case "--enable" -> enabled.add(value);
				case "--install" -> disabled.add(value);
				case "--base" -> base = value;
				case "--admin" -> admin = value;
				case "--ask" -> asked = value.split(",");
				case "--player" -> players.add(value);
				default -> throw new IllegalArgumentException("Unknown argument: " + args[i]);
			}
		}

		Server server = new Server(version);
		List<GrantingPlugin> granting = new ArrayList<GrantingPlugin>();
		for (String name : enabled)
		{
			granting.add(install(server, name, true));
		}
		for (String name : disabled)
		{
			install(server, name, false);
		}
		JavaPlugin plugin = load(server);

		PermissionsHandler handler = PermissionsHandler.getHandler(plugin, server.getPluginManager(), base, admin);
		System.out.println(handler == null ? "No handler found (null)" : "Handler: " + handler.GetName());

		for (String spec : players)
		{
			// NAME:op:NODE,NODE or NAME:user:NODE,NODE
			String[] parts = spec.split(":", 3);
			Player player = new Player(parts[0], parts[1].equals("op"));
			for (String node : parts.length > 2 ? parts[2].split(",") : new String[0])
			{
				if (granting.isEmpty())
				{
					player.addPermission(node);
				}
				for (GrantingPlugin permissions : granting)
				{
					permissions.grant(player, node);
				}
			}
			if (handler != null)
			{
				for (String node : asked)
				{
					System.out.println(player.getName() + " Has " + node + ": " + handler.Has(player, node));
				}
				System.out.println(player.getName() + " IsAdmin: " + handler.IsAdmin(player));
			}
		}
		plugin.onDisable();
	}
}
