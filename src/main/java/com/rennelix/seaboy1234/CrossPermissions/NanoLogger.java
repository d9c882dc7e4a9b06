package com.rennelix.seaboy1234.CrossPermissions;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the plugin's errors so a server's admin sees them.
 */
public class NanoLogger
{
	private static final Logger Log = Logger.getLogger("CrossPermissions");

	public static void error(Throwable error)
	{
		Log.log(Level.SEVERE, error.getMessage(), error);
	}
}
