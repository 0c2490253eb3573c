/*
 * Keeps the settings for saving and restoring an IFS directory: the directory and subtree, extra
 * save and restore parameters, the destination and a size. The getters and setters store each
 * value unchanged.
 */
package com.zerog.ia.installer.iseries;

/**
 * Project model: the i5 osifs settings of a project, as the designer edits and saves it.
 */
public class i5OSIFS extends OS400Action {

	/**
	 * String constants: the action's type label and the names of its five string properties.
	 */
	public static final String ACTION_TYPE = "i5 OSIFS";
	public static final String ADDITIONAL_RESTORE_PARMS = "additionalRestoreParms";
	public static final String ADDITIONAL_SAVE_PARMS = "additionalSaveParms";
	public static final String DESTINATION = "destination";
	public static final String IFS_DIRECTORY = "ifsDirectory";
	public static final String SUBTREE = "subtree";

	/**
	 * The restore parameters start filled in with "SYSTEM(*ALL) ALWOBJDIF(*ALL)", while the save
	 * parameters start empty.
	 */
	private String additionalRestoreParms = "SYSTEM(*ALL) ALWOBJDIF(*ALL)";
	private String additionalSaveParms = "";
	private String destination = "$OS400_INSTALL_DIR$";
	private String iFSDirectory = "";
	/**
	 * Subtree defaults to "*ALL", and fileSize is a long that starts at 0.
	 */
	private String subtree = "*ALL";
	private long fileSize;

	public String getAdditionalRestoreParms() {
		return additionalRestoreParms;
	}

	public void setAdditionalRestoreParms(String additionalRestoreParms) {
		this.additionalRestoreParms = additionalRestoreParms;
	}

	public String getAdditionalSaveParms() {
		return additionalSaveParms;
	}

	public void setAdditionalSaveParms(String additionalSaveParms) {
		this.additionalSaveParms = additionalSaveParms;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getIFSDirectory() {
		return iFSDirectory;
	}

	public void setIFSDirectory(String iFSDirectory) {
		this.iFSDirectory = iFSDirectory;
	}

	public String getSubtree() {
		return subtree;
	}

	public void setSubtree(String subtree) {
		this.subtree = subtree;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

}
