package com.zerog.ia.installer.util;

/**
 * Project model: a variable and its value (as the user typed it: rawValue), with the reading
 * order of its text (BiDi locales).
 */
public class VariablePropertyData extends PropertyData {

	/**
	 * Starts as "", not null; the text is kept as given.
	 */
	private String readingOrder = "";

	public String getReadingOrder() {
		return readingOrder;
	}

	public void setReadingOrder(String readingOrder) {
		this.readingOrder = readingOrder;
	}

}
