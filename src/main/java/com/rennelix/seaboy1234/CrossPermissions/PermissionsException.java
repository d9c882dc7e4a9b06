package com.rennelix.seaboy1234.CrossPermissions;

/**
 * Thrown by Load when a backend's handler can't be had.
 */
public class PermissionsException extends Exception
{
	public PermissionsException(String message)
	{
		super(message);
	}

	public PermissionsException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
