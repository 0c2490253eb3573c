package com.zerog.ia.installer.util;

/**
 * Project model: a variable the Edit Multiple Variables action sets, its value and comment, and
 * whether the value is taken as it is (passed by value) or with the variables in it resolved.
 */
public class EditMultipleVariablePropertyData extends PropertyData {

	/**
	 * This is false by default, so the value has its variables resolved. The three-argument
	 * constructor leaves it false.
	 */
	private boolean passByValue;

	public EditMultipleVariablePropertyData() {
	}

	public EditMultipleVariablePropertyData(String propertyName, String propertyValue, String propertyComment) {
		setPropertyName(propertyName);
		setPropertyValue(propertyValue);
		setPropertyComment(propertyComment);
	}

	public boolean getPassByValue() {
		return passByValue;
	}

	public void setPassByValue(boolean passByValue) {
		this.passByValue = passByValue;
	}

}
