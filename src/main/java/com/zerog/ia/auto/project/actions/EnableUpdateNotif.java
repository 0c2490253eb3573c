/*
 * Configures an update-notification action. It holds a list of shortcuts, two InstallFile entries
 * and an optional launcher with its name. It also holds a use flag plus a custom value for each of
 * library, server URL, language and version, along with an execution level and a check interval.
 * Each flag is stored apart from its value, so setting a custom value does not turn its flag on.
 * Several accessors are protected, which limits them to this package.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.WinVistaExecLevel;

import java.util.Vector;

public final class EnableUpdateNotif extends Action implements OSHostable
{
	private Vector<CreateShortcut> shortcuts;
	private InstallFile installUsJar;
	private InstallFile installFNCWrapper;
	private String customLibrary;
	private String customServerURL;
	private boolean useCustomLibrary;
	private boolean useCustomServerURL;
	private CreateLaunchAnywhere launcher;
	/**
	 * Starts true, whether or not a launcher object has been set.
	 */
	private boolean createLauncher = true;
	/**
	 * Starts at ENGLISH, so a language is present whether or not useCustomLanguage is set.
	 */
	private EnableUpdateNotifLanguages customLangage = EnableUpdateNotifLanguages.ENGLISH;
	private boolean useCustomLanguage;
	private String customVersion;
	private boolean useCustomVersion;
	/**
	 * Starts at HIGHEST_AVAILABLE, matching WindowsPlatform and unlike CreateLaunchAnywhere, which
	 * starts at AS_INVOKER.
	 */
	private WinVistaExecLevel winVistaExecLevel = WinVistaExecLevel.HIGHEST_AVAILABLE;
	/**
	 * Stored as text and not parsed in this class, so any string is accepted.
	 */
	private String checkInterval;
	private String launcherName;

	public EnableUpdateNotif()
	{
		// Starts the list empty rather than null, so getShortcuts can be iterated on a new
		// instance; setShortcuts can still replace it with null.
		shortcuts = new Vector<CreateShortcut>();
	}

	public Vector<CreateShortcut> getShortcuts()
	{
		// Returns the live Vector, so adding to it adds shortcuts to this action.
		return shortcuts;
	}

	protected void setShortcuts(Vector<CreateShortcut> shortcutV)
	{
		shortcuts = shortcutV;
	}

	protected InstallFile getInstallUsJar()
	{
		return installUsJar;
	}

	protected void setInstallUsJar(InstallFile installUsJar)
	{
		this.installUsJar = installUsJar;
	}

	public String getCustomLibrary()
	{
		return customLibrary;
	}

	public void setCustomLibrary(String customLibraryPath)
	{
		customLibrary = customLibraryPath;
	}

	public String getCustomServerURL()
	{
		return customServerURL;
	}

	public void setCustomServerURL(String serverURL)
	{
		customServerURL = serverURL;
	}

	public boolean getUseCustomLibrary()
	{
		return useCustomLibrary;
	}

	public void setUseCustomLibrary(boolean useCustomLibrary)
	{
		this.useCustomLibrary = useCustomLibrary;
	}

	public boolean getUseCustomServerURL()
	{
		return useCustomServerURL;
	}

	/**
	 * Unlike setUseCustomLibrary, this setter is protected, so code outside the package can read
	 * useCustomServerURL but cannot change it.
	 */
	protected void setUseCustomServerURL(boolean useCustomServerURL)
	{
		this.useCustomServerURL = useCustomServerURL;
	}

	protected CreateLaunchAnywhere getLauncher()
	{
		return launcher;
	}

	protected void setLauncher(CreateLaunchAnywhere launcher)
	{
		this.launcher = launcher;
	}

	public boolean getCreateLauncher()
	{
		return this.createLauncher;
	}

	public void setCreateLauncher(boolean addLauncher)
	{
		this.createLauncher = addLauncher;
	}

	protected void setInstallFNCWrapper(InstallFile installFNCWrapper)
	{
		this.installFNCWrapper = installFNCWrapper;
	}

	protected InstallFile getInstallFNCWrapper()
	{
		return this.installFNCWrapper;
	}

	public EnableUpdateNotifLanguages getCustomLangage()
	{
		return this.customLangage;
	}

	public void setCustomLangage(EnableUpdateNotifLanguages customLangage)
	{
		this.customLangage = customLangage;
	}

	public boolean getUseCustomLanguage()
	{
		return this.useCustomLanguage;
	}

	public void setUseCustomLanguage(boolean useCustomLanguage)
	{
		this.useCustomLanguage = useCustomLanguage;
	}

	public String getCustomVersion()
	{
		return this.customVersion;
	}

	public void setCustomVersion(String customVersion)
	{
		this.customVersion = customVersion;
	}

	public boolean getUseCustomVersion()
	{
		return this.useCustomVersion;
	}

	public void setUseCustomVersion(boolean useCustomVersion)
	{
		this.useCustomVersion = useCustomVersion;
	}

	public WinVistaExecLevel getWinVistaExecLevel()
	{
		return this.winVistaExecLevel;
	}

	public void setWinVistaExecLevel(WinVistaExecLevel level)
	{
		this.winVistaExecLevel = level;
	}

	public String getCheckInterval()
	{
		return checkInterval;
	}

	public void setCheckInterval(String checkInterval)
	{
		this.checkInterval = checkInterval;
	}

	public String getLauncherName()
	{
		return launcherName;
	}

	public void setLauncherName(String LauncherName)
	{
		this.launcherName = LauncherName;
	}
}
