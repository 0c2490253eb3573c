package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.FinishAction;

/**
 * Project model: the install finish action action of a project, as the designer edits and saves it.
 */
public class InstallFinishAction extends FinishAction {

	public static final String FATAL_ERROR_MESSAGE_PROPERTY = "fatalErrorMessage";
	public static final String NONFATAL_ERROR_MESSAGE_PROPERTY = "nonfatalErrorMessage";
	public static final String[] STATUS_CHOICES = { "Success", "Warning", "Non-fatal errors", "Fatal errors" };
	public static final String SUCCESS_MESSAGE_PROPERTY = "successMessage";
	public static final String VISUAL_NAME = "Install Finish Action";
	public static final String WARNING_MESSAGE_PROPERTY = "warningMessage";
}
