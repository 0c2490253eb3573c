/*
 * Keeps the settings for saving a library and restoring it on the target: source and target
 * library, target release, extra save and restore parameters, and a size. Each field has a plain
 * getter and setter.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 os library settings of a project, as the designer edits and saves it.
 */
public class i5OSLibrary extends OS400Action {

	/**
	 * String constants: the type label and the names of the five string properties.
	 */
	public static final String ACTION_TYPE = "i5 OS Library";
	public static final String ADDITIONAL_RESTORE_PARAMETERS = "additionalRestoreParameters";
	public static final String ADDITIONAL_SAVE_PARAMETERS = "additionalSaveParameters";
	public static final String SOURCE_LIBRARY = "sourceLibrary";
	public static final String TARGET_LIBRARY = "targetLibrary";
	public static final String TARGET_RELEASE = "targetRelease";

	/**
	 * The restore parameters default to "OPTION(*ALL) MBROPT(*MATCH)", while the save parameters
	 * and source library start empty.
	 */
	private String additionalRestoreParameters = "OPTION(*ALL) MBROPT(*MATCH)";
	private String additionalSaveParameters = "";
	private String sourceLibrary = "";
	/**
	 * The defaults "*SAVLIB" and "*CURRENT" are stored as plain strings.
	 */
	private String targetLibrary = "*SAVLIB";
	/**
	 * This targetRelease belongs to each instance, unlike the static one that all LodrunSpec
	 * objects share.
	 */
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

	public String getSourceLibrary() {
		return sourceLibrary;
	}

	public void setSourceLibrary(String sourceLibrary) {
		this.sourceLibrary = sourceLibrary;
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
