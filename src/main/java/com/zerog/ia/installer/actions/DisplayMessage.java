package com.zerog.ia.installer.actions;

/**
 * Project model: the display message action of a project, as the designer edits and saves it.
 */
public class DisplayMessage extends InstallPanelAction {

	public static final String DISPLAY_NAME = "Display Message";

	private int alignment;
	private int justification;
	private String message = "";
	private String stepTitle = "";

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getJustification() {
		return justification;
	}

	public void setJustification(int justification) {
		this.justification = justification;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

}
