/*
 * Holds the settings of a registry search as bean properties that the designer reads and writes
 * through get/set pairs. No setter checks or converts its value. The one computed member,
 * hasValidVersion, tests the stored version text and changes no state.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the registry find action action of a project, as the designer edits and saves it.
 */
public class RegistryFindAction extends Action {

	public static final String VISUAL_NAME = "Registry Find Action";

	/**
	 * String fields start as empty strings, and the boolean and int fields start as false and 0. A
	 * fresh action therefore returns "" rather than null from its string getters until a setter
	 * stores null.
	 */
	private String comment = "";
	private int compareMode;
	private boolean compareVersion;
	private String componentUUID = "";
	private String countVariable = "";
	private boolean highestVersionOnly;
	private String locationsVariable = "";
	private String searchLocation = "";
	private boolean searchLocationOnly;
	private String version = "";
	private String versionsVariable = "";

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getCompareMode() {
		return compareMode;
	}

	public void setCompareMode(int compareMode) {
		this.compareMode = compareMode;
	}

	public boolean getCompareVersion() {
		return compareVersion;
	}

	public void setCompareVersion(boolean compareVersion) {
		this.compareVersion = compareVersion;
	}

	public String getComponentUUID() {
		return componentUUID;
	}

	public void setComponentUUID(String componentUUID) {
		this.componentUUID = componentUUID;
	}

	public String getCountVariable() {
		return countVariable;
	}

	public void setCountVariable(String countVariable) {
		this.countVariable = countVariable;
	}

	public boolean getHighestVersionOnly() {
		return highestVersionOnly;
	}

	public void setHighestVersionOnly(boolean highestVersionOnly) {
		this.highestVersionOnly = highestVersionOnly;
	}

	public String getLocationsVariable() {
		return locationsVariable;
	}

	public void setLocationsVariable(String locationsVariable) {
		this.locationsVariable = locationsVariable;
	}

	public String getSearchLocation() {
		return searchLocation;
	}

	public void setSearchLocation(String searchLocation) {
		this.searchLocation = searchLocation;
	}

	public boolean getSearchLocationOnly() {
		return searchLocationOnly;
	}

	public void setSearchLocationOnly(boolean searchLocationOnly) {
		this.searchLocationOnly = searchLocationOnly;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Any text is stored as given, including text that hasValidVersion rejects, so a caller that
	 * needs a comparable version must test it after setting it.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionsVariable() {
		return versionsVariable;
	}

	public void setVersionsVariable(String versionsVariable) {
		this.versionsVariable = versionsVariable;
	}


	/** Whether the version is one the search can compare: numbers separated by dots (e.g. 2.0.1). */
	public boolean hasValidVersion() {
		// String.matches must cover the whole trimmed text: "2.0.1" and " 10.4 " pass, while "2.",
		// ".5", "2.0-beta" and "" fail. A null version is caught first and gives false.
		return version != null && version.trim().matches("\\d+(\\.\\d+)*");
	}
}
