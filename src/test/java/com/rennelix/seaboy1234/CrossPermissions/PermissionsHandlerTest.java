package com.rennelix.seaboy1234.CrossPermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Test;

import standin.ExampleServer;
import standin.GrantingPlugin;

public class PermissionsHandlerTest
{
	private static final String[] Plugins = { "GroupManager", "PermissionsEx", "Permissions" };
	/**
	 * BukkitPermissions has no plugin of its own; it is chosen when no entry of Plugins is
	 * installed.
	 */
	private static final String[] Backends = { "GroupManager", "PermissionsEx", "Permissions", "BukkitPermissions" };
	private final List<JavaPlugin> Enabled = new ArrayList<JavaPlugin>();
	private Server Server;
	private int Players;

	private static Server server(String build)
	{
		return new Server(ExampleServer.version(build));
	}

	/**
	 * Enables the named permission plugins and CrossPermissions on the server, then asks for a
	 * handler as a calling plugin does.
	 */
	private PermissionsHandler handler(Server server, String... plugins) throws Exception
	{
		this.Server = server;
		for (String name : plugins)
		{
			this.Enabled.add(ExampleServer.install(server, name, true));
		}
		JavaPlugin plugin = ExampleServer.load(server);
		this.Enabled.add(plugin);
		return PermissionsHandler.getHandler(plugin, server.getPluginManager(), "base", "admin");
	}

	private PermissionsHandler handler(String backend) throws Exception
	{
		// BukkitPermissions is reached by installing nothing on a build-1060 server, which
		// getHandlerPicksTheFirstBackendPresent shows is enough.
		return backend.equals("BukkitPermissions") ? handler(server("1060")) : handler(server("1060"), backend);
	}

	/**
	 * A new player with the node granted in the backend's plugin, or as its own permission.
	 */
	private Player player(String backend, boolean op, String node)
	{
		// The counter gives each player a new name, since GrantingPlugin keys grants by name and a
		// reused name would carry over earlier grants.
		Player player = new Player("player" + this.Players++, op);
		if (backend.equals("BukkitPermissions"))
		{
			// With no permission plugin the node goes on the player itself, where hasPermission
			// finds it.
			player.addPermission(node);
		}
		else
		{
			((GrantingPlugin) this.Server.getPluginManager().getPlugin(backend)).grant(player, node);
		}
		return player;
	}

	@After
	public void disable()
	{
		for (JavaPlugin plugin : this.Enabled)
		{
			plugin.onDisable();
		}
		// Clearing stops the @After call from disabling again the plugins a loop already disabled.
		this.Enabled.clear();
	}

	@Test
	public void serverLoadsThePluginFromPluginYml() throws Exception
	{
		JavaPlugin plugin = ExampleServer.load(server("1060"));
		assertTrue(plugin instanceof CrossPermissions);
		assertSame(plugin, plugin.getServer().getPluginManager().getPlugin("CrossPermissions"));
		plugin.onDisable();
	}

	@Test
	public void getHandlerPicksTheFirstBackendPresent() throws Exception
	{
		assertEquals("GroupManager", handler(server("1060"), "Permissions", "PermissionsEx", "GroupManager").GetName());
		assertEquals("PermissionsEx", handler(server("1060"), "Permissions", "PermissionsEx").GetName());
		assertEquals("Permissions", handler(server("1060"), "Permissions").GetName());
		// The build number is read only when no permission plugin is present.
		assertEquals("Permissions", handler(new Server("1.0.0-R1"), "Permissions").GetName());
		// With nothing installed, build 1000 still falls back to BukkitPermissions while 999 gives
		// null, so 1000 is the lowest build accepted.
		assertEquals("BukkitPermissions", handler(server("1000")).GetName());
		assertNull(handler(server("999")));
	}

	@Test
	public void hasLooksUpTheBaseNodeJoinedWithThePermission() throws Exception
	{
		for (String backend : Backends)
		{
			PermissionsHandler handler = handler(backend);
			assertTrue(backend, handler.Has(player(backend, false, "base.build"), "build"));
			// A node without the "base." prefix is not enough, because Has asks for "base.build".
			assertFalse(backend, handler.Has(player(backend, false, "build"), "build"));
			disable();
		}
		// Only the chosen backend's grants count, not another plugin's or the player's own.
		PermissionsHandler handler = handler(server("1060"), "GroupManager", "Permissions");
		// The grant goes to Permissions, which is installed but loses to GroupManager, listed
		// first in the order of preference.
		Player player = player("Permissions", false, "base.build");
		player.addPermission("base.build");
		assertFalse(handler.Has(player, "build"));
	}

	@Test
	public void isAdminChecksThePrefixedAdminNode() throws Exception
	{
		for (String backend : Backends)
		{
			PermissionsHandler handler = handler(backend);
			assertTrue(backend, handler.IsAdmin(player(backend, true, "base.admin")));
			assertFalse(backend, handler.IsAdmin(player(backend, true, "admin")));
			// PermissionsEx also wants an operator.
			assertEquals(backend, !backend.equals("PermissionsEx"), handler.IsAdmin(player(backend, false, "base.admin")));
			disable();
		}
	}

	@Test
	public void failedLoadIsLoggedAndAnswersByOperatorStatus() throws Exception
	{
		List<LogRecord> records = new ArrayList<LogRecord>();
		Handler recorder = new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				records.add(record);
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		};
		// Logger.getLogger returns the same named logger NanoLogger holds, so the recorder sees
		// its records.
		Logger log = Logger.getLogger("CrossPermissions");
		log.addHandler(recorder);
		Server server = server("1060");
		// Installed but not enabled, so onEnable never runs and PermissionsEx.getPermissionManager
		// stays null, which makes loading fail while the handler still takes the PermissionsEx
		// name.
		ExampleServer.install(server, "PermissionsEx", false);
		PermissionsHandler handler = handler(server);
		// Removed before the asserts so later tests' log records do not land in this list.
		log.removeHandler(recorder);

		assertEquals("PermissionsEx", handler.GetName());
		assertEquals(Level.SEVERE, records.get(0).getLevel());
		assertTrue(records.get(0).getThrown() instanceof PermissionsException);
		Player op = new Player("op", true);
		Player user = new Player("user", false);
		user.addPermission("base.build");
		user.addPermission("base.admin");
		// After the failed load only isOp decides: the operator passes both checks, and the user
		// fails even though it holds both nodes itself.
		assertTrue(handler.Has(op, "build") && handler.IsAdmin(op));
		assertFalse(handler.Has(user, "build") || handler.IsAdmin(user));
	}

	@Test
	public void unloadedHandlerAnswersByOperatorStatus() throws Exception
	{
		// Plugins leaves out BukkitPermissions, which has no plugin to unload.
		for (String backend : Plugins)
		{
			PermissionsHandler handler = handler(backend);
			Player user = player(backend, false, "base.build");
			// Once unloaded, the grant made in the backend's plugin no longer counts, and only
			// operator status gives a yes.
			handler.Unload();
			assertFalse(backend, handler.Has(user, "build"));
			assertTrue(backend, handler.Has(new Player("op", true), "build"));
			disable();
		}
	}
}
