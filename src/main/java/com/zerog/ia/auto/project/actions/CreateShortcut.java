/*
 * Describes a shortcut: a target FileAction, an existing-file path and a useInstalledFile flag,
 * plus Windows arguments and start directory, an optional custom icon, a destination name and an
 * uninstall flag. The setters keep the target fields independent, so keeping them consistent is
 * left to callers.
 */
package com.zerog.ia.auto.project.actions;

public class CreateShortcut extends Action implements OSHostable
{
	private FileAction targetAction;
	private String windowsArguments;
	/**
	 * Defaults to false; setting it clears neither targetAction nor existingFile.
	 */
	private boolean useInstalledFile;
	private String existingFile;
	private String windowsStartDir;
	private String destinationName;
	/**
	 * Starts true; only setShouldUninstall(false) turns it off.
	 */
	private boolean shouldUninstall = true;

	public void setTargetAction(FileAction file)
	{
		this.targetAction = file;
	}

	public FileAction getTargetAction()
	{
		return this.targetAction;
	}

	/**
	 * Keep this reference to specify a custom icon when creating a shortcut
	 */
	private FileIcon shortcutIcon;

	public void setShortcutIcon(FileIcon shortcutIcon)
	{
		this.shortcutIcon = shortcutIcon;
	}

	public FileIcon getShortcutIcon()
	{
		return this.shortcutIcon;
	}

	public CreateShortcut()
	{
	}

	public void setWindowsArguments(String args)
	{
		this.windowsArguments = args;
	}

	public String getWindowsArguments()
	{
		return this.windowsArguments;
	}

	public void setUseInstalledFile(boolean b)
	{
		this.useInstalledFile = b;
	}

	public boolean getUseInstalledFile()
	{
		return this.useInstalledFile;
	}

	public void setExistingFile(String path)
	{
		this.existingFile = path;
	}

	public String getExistingFile()
	{
		return this.existingFile;
	}

	public void setWindowsStartDir(String startIn)
	{
		this.windowsStartDir = startIn;
	}

	public String getWindowsStartDir()
	{
		return this.windowsStartDir;
	}

	public String getDestinationName()
	{
		return this.destinationName;
	}

	public void setDestinationName(String DestinationName)
	{
		this.destinationName = DestinationName;
	}

	public boolean getShouldUninstall()
	{
		return this.shouldUninstall;
	}

	public void setShouldUninstall(boolean ShouldUninstall)
	{
		this.shouldUninstall = ShouldUninstall;
	}
}
