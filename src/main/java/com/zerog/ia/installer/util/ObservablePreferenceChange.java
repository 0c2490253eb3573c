package com.zerog.ia.installer.util;

/**
 * Project model: the observable preference change settings of a project, as the designer edits and saves it.
 */
public class ObservablePreferenceChange {

	/**
	 * The key of the preference that changed.
	 */
	private String name = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
