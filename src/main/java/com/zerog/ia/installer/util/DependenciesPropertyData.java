package com.zerog.ia.installer.util;

/**
 * Project model: the dependencies property data settings of a project, as the designer edits and saves it.
 */
public class DependenciesPropertyData {

	/**
	 * Both are empty strings until set. The two-argument constructor stores nulls as given.
	 */
	private String propertyName = "";
	private String propertyValue = "";

	public DependenciesPropertyData() {
	}

	/** An archive the code needs: its file name and the folder it is in. */
	public DependenciesPropertyData(String propertyName, String propertyValue) {
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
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

}
