package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the move folder action action of a project, as the designer edits and saves it.
 */
public class MoveFolderAction extends AbstractFileOperations {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * Static, so this title is shared by all instances and is never saved per action.
	 */
	public static final String ACTION_TITLE = "Move Folder Action";
}
