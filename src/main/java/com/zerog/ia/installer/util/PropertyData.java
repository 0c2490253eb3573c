/*
 * Holds one property's name, value, comment, a raw value and a bidi option as strings, stored as
 * given; LAXPropertyData builds on it by filling name, value and comment in its constructor.
 */
package com.zerog.ia.installer.util;

/**
 * Project model: the property data settings of a project, as the designer edits and saves it.
 */
public class PropertyData {

	private String propertyComment = "";
	private String propertyName = "";
	private String propertyValue = "";
	/**
	 * Kept apart from propertyValue; no code here copies one into the other.
	 */
	private String rawValue = "";
	/**
	 * Default text for the bidi option; the setter accepts any string unchecked.
	 */
	private String bidiOption = "BASED_ON_LOCALE";

	public String getPropertyComment() {
		return propertyComment;
	}

	public void setPropertyComment(String propertyComment) {
		this.propertyComment = propertyComment;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}

	public String getRawValue() {
		return rawValue;
	}

	public void setRawValue(String rawValue) {
		this.rawValue = rawValue;
	}

	public String getBidiOption() {
		return bidiOption;
	}

	public void setBidiOption(String bidiOption) {
		this.bidiOption = bidiOption;
	}

}
