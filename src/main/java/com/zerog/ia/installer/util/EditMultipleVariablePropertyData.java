package com.zerog.ia.installer.util;

/**
 * Project model: the edit multiple variable property data settings of a project, as the designer edits and saves it.
 */
public class EditMultipleVariablePropertyData {

	private boolean passByValue;
	private String propertyName = "";
	private String rawValue = "";

	public boolean getPassByValue() {
		return passByValue;
	}

	public void setPassByValue(boolean passByValue) {
		this.passByValue = passByValue;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getRawValue() {
		return rawValue;
	}

	public void setRawValue(String rawValue) {
		this.rawValue = rawValue;
	}

}
