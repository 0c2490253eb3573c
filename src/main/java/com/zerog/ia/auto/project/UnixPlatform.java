/*
 * Holds Unix-specific project settings as plain fields: a permissions string with a separate
 * switch to disable it, an RPM specification, and the JVM search paths and executable name
 * patterns. Accessors store and return the references as given, with no defaults or checks, so
 * fields that were never set read as null or false.
 */
package com.zerog.ia.auto.project;

import java.util.Vector;

public final class UnixPlatform
{
	private String unixPermissions;
	private boolean disableUnixPermissions;
	private RPMSpecification RPMSpec;
	private Vector<JVMSearchPath> unixVmSearchPaths;
	private Vector<String> unixVmSearchExePatterns;

	/**
	 * Protected, and the class is final, so only code in this package can create instances.
	 */
	protected UnixPlatform()
	{
	}

	public String getUnixPermissions()
	{
		return unixPermissions;
	}

	public void setDisableUnixPermissions(boolean value)
	{
		this.disableUnixPermissions = value;
	}

	public boolean getDisableUnixPermissions()
	{
		return this.disableUnixPermissions;
	}

	public void setUnixPermissions(String permissions)
	{
		this.unixPermissions = permissions;
	}

	public void setRPMSpec(RPMSpecification RPMSpec)
	{
		this.RPMSpec = RPMSpec;
	}

	public RPMSpecification getRPMSpec()
	{
		return this.RPMSpec;
	}

	public Vector<JVMSearchPath> getUnixVmSearchPaths()
	{
		return unixVmSearchPaths;
	}

	public void setUnixVmSearchPaths(Vector<JVMSearchPath> paths)
	{
		this.unixVmSearchPaths = paths;
	}

	public Vector<String> getUnixVmSearchExePatterns()
	{
		return unixVmSearchExePatterns;
	}

	public void setUnixVmSearchExePatterns(Vector<String> patterns)
	{
		this.unixVmSearchExePatterns = patterns;
	}
}
