package com.zerog.ia.installer.util;

/**
 * Project model: the variable property data settings of a project, as the designer edits and saves it.
 */
public class VariablePropertyData {

	private String propertyName = "";
	private String rawValue = "";
	private String readingOrder = "";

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

	public String getReadingOrder() {
		return readingOrder;
	}

	public void setReadingOrder(String readingOrder) {
		this.readingOrder = readingOrder;
	}

}
