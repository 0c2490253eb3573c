package com.zerog.ia.installer.actions;

/**
 * Project model: the print to console action of a project, as the designer edits and saves it.
 */
public class PrintToConsole extends InstallConsoleAction {

	public static final String ACTION_NAME = "Print To Console";
	/**
	 * A static placeholder only: theString starts empty, not with this text.
	 */
	public static final String PLACEHOLDER_TEXT = "Enter text here";

	private String theString = "";

	public String getTheString() {
		return theString;
	}

	public void setTheString(String theString) {
		this.theString = theString;
	}

}
