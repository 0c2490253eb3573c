package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the edit variable table action of a project, as the designer edits and saves it.
 */
public class EditVariableTable extends Action {

	public static final String dashboardTitle = "Edit Variable Table";
	public static final String defaultName = "VARIABLE";

	/**
	 * Starts empty rather than as defaultName, and this class never assigns that constant.
	 */
	private String name = "";
	/**
	 * Starts false, and within this class only the setter changes it.
	 */
	private boolean passByValue;
	private String value = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getPassByValue() {
		return passByValue;
	}

	public void setPassByValue(boolean passByValue) {
		this.passByValue = passByValue;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
