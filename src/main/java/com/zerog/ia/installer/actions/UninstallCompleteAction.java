package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.FinishAction;

/**
 * Project model: the uninstall complete action action of a project, as the designer edits and saves it.
 */
public class UninstallCompleteAction extends FinishAction {

	public static final String INCOMPLETE_MESSAGE_KEY = "incompleteMessage";
	public static final String SKIPPED_MESSAGE_KEY = "skippedMessage";
	public static final String[] STATUS_VALUES = { "Success", "Incomplete", "Skipped" };
	public static final String SUCCESS_MESSAGE_KEY = "successMessage";
	public static final String VISUAL_NAME = "Uninstall Complete Action";

	private boolean showsUnhandledFileList;

	public boolean getShowsUnhandledFileList() {
		return showsUnhandledFileList;
	}

	public void setShowsUnhandledFileList(boolean showsUnhandledFileList) {
		this.showsUnhandledFileList = showsUnhandledFileList;
	}

}
