package com.zerog.ia.installer.actions;

/**
 * Project model: the install dir action action of a project, as the designer edits and saves it.
 */
public class InstallDirAction extends AbstractFileChooser {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * ACTION_NAME is fixed text and is not read by anything in this class.
	 */
	public static final String ACTION_NAME = "Install Dir Action";

	/**
	 * Starts false on a new action. It stays false until setCanSpecifyInstallFolderName(true) is
	 * called.
	 */
	private boolean canSpecifyInstallFolderName;

	public boolean getCanSpecifyInstallFolderName() {
		return canSpecifyInstallFolderName;
	}

	public void setCanSpecifyInstallFolderName(boolean canSpecifyInstallFolderName) {
		this.canSpecifyInstallFolderName = canSpecifyInstallFolderName;
	}

}
