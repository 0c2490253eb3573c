package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the install file action of a project, as the designer edits and saves it.
 */
public class InstallFile extends FileAction {

	/**
	 * This is a long, so values past 2,147,483,647, the int limit, still fit. A new action starts
	 * at 0.
	 */
	private long fileSize;
	/**
	 * Starts false on a new action.
	 */
	private boolean macBinary;

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public boolean getMacBinary() {
		return macBinary;
	}

	public void setMacBinary(boolean macBinary) {
		this.macBinary = macBinary;
	}

	/** Files are added to a project through its file screens, not the Add Action dialog. */
	public static boolean canBeDisplayed() {
		return false;
	}
}
