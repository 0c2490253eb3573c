package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.FinishAction;

/**
 * Project model: the install finish action action of a project, as the designer edits and saves it.
 */
public class InstallFinishAction extends FinishAction {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * Each *_PROPERTY constant spells a bean property name; for example, "warningMessage" matches
	 * getWarningMessage. Renaming a getter means renaming its constant too.
	 */
	public static final String FATAL_ERROR_MESSAGE_PROPERTY = "fatalErrorMessage";
	public static final String NONFATAL_ERROR_MESSAGE_PROPERTY = "nonfatalErrorMessage";
	/** The install statuses the panel has a message for. */
	public static final String[] STATUS_CHOICES = { "SUCCESS", "WARNING", "NONFATAL_ERROR", "FATAL_ERROR" };
	public static final String SUCCESS_MESSAGE_PROPERTY = "successMessage";
	/**
	 * VISUAL_NAME is fixed text and is not read by anything in this class.
	 */
	public static final String VISUAL_NAME = "Install Finish Action";
	public static final String WARNING_MESSAGE_PROPERTY = "warningMessage";

	/**
	 * All three messages start empty, not null. The setters store whatever they are given.
	 */
	private String warningMessage = "";
	private String nonfatalErrorMessage = "";
	private String fatalErrorMessage = "";

	public String getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}

	public String getNonfatalErrorMessage() {
		return nonfatalErrorMessage;
	}

	public void setNonfatalErrorMessage(String nonfatalErrorMessage) {
		this.nonfatalErrorMessage = nonfatalErrorMessage;
	}

	public String getFatalErrorMessage() {
		return fatalErrorMessage;
	}

	public void setFatalErrorMessage(String fatalErrorMessage) {
		this.fatalErrorMessage = fatalErrorMessage;
	}
}
