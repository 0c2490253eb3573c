/*
 * Extends MakeExecutable with two restart flags, both false on a new instance, and reports a fixed
 * visual name.
 */
package com.zerog.ia.installer.actions;

/**
 * The uninstaller the installer makes, with its restart settings.
 */
public class InstallUninstaller extends MakeExecutable {

	private boolean neverRestarts;
	private boolean asksUserAboutRestart;

	/**
	 * Returns the same text for every instance, whatever its settings.
	 */
	public String getVisualNameSelf() {
		return "Create Uninstaller";
	}

	public boolean getNeverRestarts() {
		return neverRestarts;
	}

	public void setNeverRestarts(boolean neverRestarts) {
		this.neverRestarts = neverRestarts;
	}

	public boolean getAsksUserAboutRestart() {
		return asksUserAboutRestart;
	}

	public void setAsksUserAboutRestart(boolean asksUserAboutRestart) {
		this.asksUserAboutRestart = asksUserAboutRestart;
	}

}
