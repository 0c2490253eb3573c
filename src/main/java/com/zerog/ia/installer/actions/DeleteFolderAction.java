package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the delete folder action action of a project, as the designer edits and saves it.
 */
public class DeleteFolderAction extends AbstractFileOperations {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	public static final String DISPLAY_NAME = "Delete Folder Action";

	/**
	 * Starts at 0; any int is stored as given, with no range check here.
	 */
	private int folderOptions;

	public int getFolderOptions() {
		return folderOptions;
	}

	public void setFolderOptions(int folderOptions) {
		this.folderOptions = folderOptions;
	}

}
