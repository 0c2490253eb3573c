/*
 * Describes a launcher to create for a Java main class: its destination name, icon, GUI flag,
 * Vista execution level, VM behavior and a list of LAX properties. The class is not final, and
 * CreateUninstaller extends it and inherits these defaults. Every field is plain storage with no
 * validation.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.LaunchAnywhereVmBehavior;
import com.zerog.ia.auto.project.WinVistaExecLevel;
import com.zerog.ia.auto.project.priv.RuntimeConversionHelper;

import java.util.Vector;

public class CreateLaunchAnywhere extends FileAction implements GeneralAction
{
	private FileIcon executableIcon;
	private String mainClass;
	private String destinationName;
	/**
	 * Starts true; only setGuiLauncher(false) turns it off.
	 */
	private boolean guiLauncher = true;
	/**
	 * Starts at AS_INVOKER, unlike WindowsPlatform and EnableUpdateNotif, which both start at
	 * HIGHEST_AVAILABLE.
	 */
	private WinVistaExecLevel winVistaExecLevel = WinVistaExecLevel.AS_INVOKER;
	/**
	 * Each instance gets its own list from the helper when it is constructed. setProperties
	 * replaces the reference, and getProperties returns the live Vector, not a copy.
	 */
	private Vector<LAXProperty> properties = RuntimeConversionHelper.initializeMakeExecProperties();
	private LaunchAnywhereVmBehavior launcherVMBehavior;

	protected void setProperties(Vector<LAXProperty> properties)
	{
		this.properties = properties;
	}

	public Vector<LAXProperty> getProperties()
	{
		return this.properties;
	}

	public void setExecutableIcon(FileIcon executableIcon)
	{
		this.executableIcon = executableIcon;
	}

	public FileIcon getExecutableIcon()
	{
		return this.executableIcon;
	}

	public String getMainClass()
	{
		return this.mainClass;
	}

	public void setMainClass(String mainClass)
	{
		this.mainClass = mainClass;
	}

	@Override
	public void setDestinationName(String name)
	{
		this.destinationName = name;
	}

	@Override
	public String getDestinationName()
	{
		return this.destinationName;
	}

	public boolean getGuiLauncher()
	{
		return this.guiLauncher;
	}

	public void setGuiLauncher(boolean gui)
	{
		this.guiLauncher = gui;
	}

	public WinVistaExecLevel getWinVistaExecLevel()
	{
		return this.winVistaExecLevel;
	}

	public void setWinVistaExecLevel(WinVistaExecLevel level)
	{
		this.winVistaExecLevel = level;
	}

	public void setLauncherVMBehavior(LaunchAnywhereVmBehavior behavior)
	{
		this.launcherVMBehavior = behavior;
	}

	public LaunchAnywhereVmBehavior getLauncherVMBehavior()
	{
		return this.launcherVMBehavior;
	}
}
