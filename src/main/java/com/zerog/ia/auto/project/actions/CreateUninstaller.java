/*
 * Launcher-creation action with two extra restart flags: neverRequireRestartWhenFilesInUse, which
 * is false by default, and asksUserAboutRestart, which is true by default and has protected
 * accessors.
 */
package com.zerog.ia.auto.project.actions;

public final class CreateUninstaller extends CreateLaunchAnywhere
{
	private boolean neverRequireRestartWhenFilesInUse;
	private boolean asksUserAboutRestart = true;

	public void setNeverRequireRestartWhenFilesInUse(boolean neverRestart)
	{
		this.neverRequireRestartWhenFilesInUse = neverRestart;
	}

	public boolean getNeverRequireRestartWhenFilesInUse()
	{
		return this.neverRequireRestartWhenFilesInUse;
	}

	protected void setAsksUserAboutRestart(boolean asksUserAboutRestart)
	{
		this.asksUserAboutRestart = asksUserAboutRestart;
	}

	protected boolean getAsksUserAboutRestart()
	{
		return this.asksUserAboutRestart;
	}
}
