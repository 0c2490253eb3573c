/*
 * Holds the settings of a dialog as bean properties: its text, its button labels, and int codes
 * for the alert level, the button set and each way of closing. Setters store values unchanged, and
 * no getter computes.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the show dialog action action of a project, as the designer edits and saves it.
 */
public class ShowDialogAction extends Action {

	/**
	 * Nothing in this class assigns these DEFAULT_ constants to the fields below. A fresh action
	 * has "" for every string field, so title and label start as "" rather than "Title" or
	 * "Label".
	 */
	public static final String DEFAULT_BUTTON_LABEL = "OK";
	public static final String DEFAULT_LABEL = "Label";
	public static final String DEFAULT_NARRATIVE = "";
	public static final String DEFAULT_TITLE = "Title";
	public static final String DEFAULT_VARIABLE_NAME = "$USER_INPUT_RESULTS$";
	public static final String DISPLAY_NAME = "Show Dialog Action";

	/**
	 * The int settings start at 0, and their setters accept any int; nothing here checks which
	 * codes are meaningful.
	 */
	private int alertLevel;
	private int buttonCombination;
	private String buttonLabel = "";
	private String cancelButtonLabel = "";
	/**
	 * cancelDismissalAction, detailsDismissalAction and dismissalAction are independent values:
	 * setting one leaves the other two unchanged, and none of them depends on buttonCombination.
	 */
	private int cancelDismissalAction;
	private String detailsButtonLabel = "";
	private int detailsDismissalAction;
	private int dismissalAction;
	private String label = "";
	private String narrative = "";
	private String title = "";
	/**
	 * variableName starts as "" rather than DEFAULT_VARIABLE_NAME, so code that reads it must
	 * handle the empty name.
	 */
	private String variableName = "";

	public int getAlertLevel() {
		return alertLevel;
	}

	public void setAlertLevel(int alertLevel) {
		this.alertLevel = alertLevel;
	}

	public int getButtonCombination() {
		return buttonCombination;
	}

	public void setButtonCombination(int buttonCombination) {
		this.buttonCombination = buttonCombination;
	}

	public String getButtonLabel() {
		return buttonLabel;
	}

	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}

	public String getCancelButtonLabel() {
		return cancelButtonLabel;
	}

	public void setCancelButtonLabel(String cancelButtonLabel) {
		this.cancelButtonLabel = cancelButtonLabel;
	}

	public int getCancelDismissalAction() {
		return cancelDismissalAction;
	}

	public void setCancelDismissalAction(int cancelDismissalAction) {
		this.cancelDismissalAction = cancelDismissalAction;
	}

	public String getDetailsButtonLabel() {
		return detailsButtonLabel;
	}

	public void setDetailsButtonLabel(String detailsButtonLabel) {
		this.detailsButtonLabel = detailsButtonLabel;
	}

	public int getDetailsDismissalAction() {
		return detailsDismissalAction;
	}

	public void setDetailsDismissalAction(int detailsDismissalAction) {
		this.detailsDismissalAction = detailsDismissalAction;
	}

	public int getDismissalAction() {
		return dismissalAction;
	}

	public void setDismissalAction(int dismissalAction) {
		this.dismissalAction = dismissalAction;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getNarrative() {
		return narrative;
	}

	public void setNarrative(String narrative) {
		this.narrative = narrative;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

}
