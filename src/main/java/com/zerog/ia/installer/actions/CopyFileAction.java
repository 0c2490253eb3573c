package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the copy file action action of a project, as the designer edits and saves it.
 */
public class CopyFileAction extends AbstractFileOperations {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * No fields of its own; its settings come from AbstractFileOperations.
	 */
	public static final String VISUAL_NAME = "Copy File Action";
}
