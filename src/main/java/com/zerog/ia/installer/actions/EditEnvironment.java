/*
 * Stores the settings of an environment-edit action, namely the variable, its value, an int append
 * mode and a user-mode flag, each behind a get/set pair.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the edit environment action of a project, as the designer edits and saves it.
 */
public class EditEnvironment extends Action {

	public static final String DISPLAY_NAME = "Edit Environment";

	/**
	 * appendMode starts at 0 and isUserMode at false, and the setters store any value without a
	 * range check.
	 */
	private int appendMode;
	private boolean isUserMode;
	private String value = "";
	private String variable = "";

	public int getAppendMode() {
		return appendMode;
	}

	public void setAppendMode(int appendMode) {
		this.appendMode = appendMode;
	}

	public boolean getIsUserMode() {
		return isUserMode;
	}

	public void setIsUserMode(boolean isUserMode) {
		this.isUserMode = isUserMode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String variable) {
		this.variable = variable;
	}

}
