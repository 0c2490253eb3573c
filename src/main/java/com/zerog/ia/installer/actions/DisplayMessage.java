package com.zerog.ia.installer.actions;

/**
 * Project model: the display message action of a project, as the designer edits and saves it.
 */
public class DisplayMessage extends InstallPanelAction {

	public static final String DISPLAY_NAME = "Display Message";

	/** 3 top, 4 middle, 5 bottom (justification is 0 left, 1 center, 2 right); a new message is at the top. */
	private int alignment = 3;
	/**
	 * Starts at 0, which the comment above reads as left. Neither this nor alignment is
	 * range-checked, so out-of-range ints are kept as given.
	 */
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
