/*
 * Keeps the settings for saving objects from a library and restoring them: source library, source
 * objects and object type, target library and release, extra save and restore parameters, and a
 * size. Each field has a plain getter and setter that store values as given.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os object settings of a project, as the designer edits and saves it.
 */
public class i5OSObject extends OS400Action {

	/**
	 * String constants: seven property names plus DISPLAY_NAME, the action's label.
	 */
	public static final String ADDITIONAL_RESTORE_PARAMETERS = "additionalRestoreParameters";
	public static final String ADDITIONAL_SAVE_PARAMETERS = "additionalSaveParameters";
	public static final String DISPLAY_NAME = "i5 OS Object";
	public static final String OBJECT_TYPE = "objectType";
	public static final String SOURCE_LIBRARY = "sourceLibrary";
	public static final String SOURCE_OBJECTS = "sourceObjects";
	public static final String TARGET_LIBRARY = "targetLibrary";
	public static final String TARGET_RELEASE = "targetRelease";

	/**
	 * The restore parameters default to the same "OPTION(*ALL) MBROPT(*MATCH)" as i5OSLibrary.
	 */
	private String additionalRestoreParameters = "OPTION(*ALL) MBROPT(*MATCH)";
	private String additionalSaveParameters = "";
	/**
	 * Object type and source objects both default to "*ALL", while the source library starts
	 * empty.
	 */
	private String objectType = "*ALL";
	private String sourceLibrary = "";
	/**
	 * The source objects are one string, and nothing here splits a list of names out of it.
	 */
	private String sourceObjects = "*ALL";
	/**
	 * The target library "*SAVLIB" and target release "*CURRENT" match i5OSLibrary's defaults.
	 */
	private String targetLibrary = "*SAVLIB";
	private String targetRelease = "*CURRENT";
	private long fileSize;

	public String getAdditionalRestoreParameters() {
		return additionalRestoreParameters;
	}

	public void setAdditionalRestoreParameters(String additionalRestoreParameters) {
		this.additionalRestoreParameters = additionalRestoreParameters;
	}

	public String getAdditionalSaveParameters() {
		return additionalSaveParameters;
	}

	public void setAdditionalSaveParameters(String additionalSaveParameters) {
		this.additionalSaveParameters = additionalSaveParameters;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getSourceLibrary() {
		return sourceLibrary;
	}

	public void setSourceLibrary(String sourceLibrary) {
		this.sourceLibrary = sourceLibrary;
	}

	public String getSourceObjects() {
		return sourceObjects;
	}

	public void setSourceObjects(String sourceObjects) {
		this.sourceObjects = sourceObjects;
	}

	public String getTargetLibrary() {
		return targetLibrary;
	}

	public void setTargetLibrary(String targetLibrary) {
		this.targetLibrary = targetLibrary;
	}

	public String getTargetRelease() {
		return targetRelease;
	}

	public void setTargetRelease(String targetRelease) {
		this.targetRelease = targetRelease;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

}
