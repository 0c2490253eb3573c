package com.zerog.ia.installer.util;

/**
 * Project model: a property of a launcher's property (.lax) file: its name, value and comment.
 */
public class LAXPropertyData extends PropertyData {

	public LAXPropertyData() {
	}

	/**
	 * The raw value and the bidi option keep PropertyData's defaults.
	 */
	public LAXPropertyData(String propertyName, String propertyValue, String propertyComment) {
		setPropertyName(propertyName);
		setPropertyValue(propertyValue);
		setPropertyComment(propertyComment);
	}
}
