package com.zerog.ia.installer.actions;

/**
 * Project model: the choose folder action of a project, as the designer edits and saves it.
 */
public class ChooseFolder extends AbstractFileChooser {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	public static final String customizerKey = "Choose Folder";

	/**
	 * Starts false, and is the only setting this class adds to those inherited from
	 * AbstractFileChooser.
	 */
	private boolean checkPermissions;

	public boolean getCheckPermissions() {
		return checkPermissions;
	}

	public void setCheckPermissions(boolean checkPermissions) {
		this.checkPermissions = checkPermissions;
	}

}
