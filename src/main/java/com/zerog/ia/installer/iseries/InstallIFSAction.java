package com.zerog.ia.installer.iseries;

/**
 * Project model: the install ifs action settings of a project, as the designer edits and saves it.
 */
public class InstallIFSAction extends AbstractIFSChooser {

	/**
	 * Hides the base method, so this subclass is offered even though its base is not.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String displayName = "Install IFS Action";
}
