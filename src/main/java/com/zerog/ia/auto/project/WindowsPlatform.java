/*
 * Holds Windows-specific project settings: JVM search paths, executable name patterns, whether the
 * console launcher is used, and the Vista execution level. The Vectors are stored and returned by
 * reference, so a caller that changes a returned Vector changes this object's settings.
 */
package com.zerog.ia.auto.project;

import java.util.Vector;

public final class WindowsPlatform
{
	private Vector<JVMSearchPath> windowsVmSearchPaths;
	private Vector<String> windowsVmSearchExePatterns;
	private boolean useWindowsConsoleLauncher;
	/**
	 * Starts at HIGHEST_AVAILABLE; the setter has no null check, so passing null replaces this
	 * default.
	 */
	private WinVistaExecLevel windowsVistaExecLevel = WinVistaExecLevel.HIGHEST_AVAILABLE;

	protected WindowsPlatform()
	{
	}

	public void setWindowsVmSearchPaths(Vector<JVMSearchPath> paths)
	{
		this.windowsVmSearchPaths = paths;
	}

	public Vector<JVMSearchPath> getWindowsVmSearchPaths()
	{
		return windowsVmSearchPaths;
	}

	public Vector<String> getWindowsVmSearchExePatterns()
	{
		return windowsVmSearchExePatterns;
	}

	public void setWindowsVmSearchExePatterns(Vector<String> patterns)
	{
		this.windowsVmSearchExePatterns = patterns;
	}

	public boolean getUseWindowsConsoleLauncher()
	{
		return useWindowsConsoleLauncher;
	}

	public void setUseWindowsConsoleLauncher(boolean UseWindowsConsoleLauncher)
	{
		this.useWindowsConsoleLauncher = UseWindowsConsoleLauncher;
	}

	public WinVistaExecLevel getWindowsVistaExecLevel()
	{
		return windowsVistaExecLevel;
	}

	public void setWindowsVistaExecLevel(WinVistaExecLevel WindowsVistaExecLevel)
	{
		this.windowsVistaExecLevel = WindowsVistaExecLevel;
	}
}
