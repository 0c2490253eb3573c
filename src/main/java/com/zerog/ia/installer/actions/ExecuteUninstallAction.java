package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the execute uninstall action action of a project, as the designer edits and saves it.
 */
public class ExecuteUninstallAction extends Action {

	/** Only a base for the actions the uninstaller runs; the Add Action dialog offers those, not this. */
	public static boolean canBeDisplayed() {
		// Static, so a subclass without its own canBeDisplayed answers false through this.
		return false;
	}
}
