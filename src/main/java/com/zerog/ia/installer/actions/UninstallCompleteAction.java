package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.FinishAction;

/**
 * Project model: the uninstall complete action action of a project, as the designer edits and saves it.
 */
public class UninstallCompleteAction extends FinishAction {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * The first two keys match the names of the incompleteMessage and skippedMessage properties
	 * below.
	 */
	public static final String INCOMPLETE_MESSAGE_KEY = "incompleteMessage";
	public static final String SKIPPED_MESSAGE_KEY = "skippedMessage";
	/** The uninstall statuses the panel has a message for. */
	public static final String[] STATUS_VALUES = { "SUCCESS", "INCOMPLETE", "SKIPPED" };
	public static final String SUCCESS_MESSAGE_KEY = "successMessage";
	public static final String VISUAL_NAME = "Uninstall Complete Action";

	/**
	 * The flag starts false and both messages start as empty text, not null.
	 */
	private boolean showsUnhandledFileList;
	private String incompleteMessage = "";
	private String skippedMessage = "";

	public String getIncompleteMessage() {
		return incompleteMessage;
	}

	public void setIncompleteMessage(String incompleteMessage) {
		this.incompleteMessage = incompleteMessage;
	}

	public String getSkippedMessage() {
		return skippedMessage;
	}

	public void setSkippedMessage(String skippedMessage) {
		this.skippedMessage = skippedMessage;
	}

	public boolean getShowsUnhandledFileList() {
		return showsUnhandledFileList;
	}

	public void setShowsUnhandledFileList(boolean showsUnhandledFileList) {
		this.showsUnhandledFileList = showsUnhandledFileList;
	}

}
