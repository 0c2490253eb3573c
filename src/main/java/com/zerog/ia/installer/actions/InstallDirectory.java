package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the install directory action of a project, as the designer edits and saves it.
 */
public class InstallDirectory extends FileAction {

	/**
	 * This is a long, so values past 2,147,483,647, the int limit, still fit. A new action starts
	 * at 0.
	 */
	private long totalSize;
	/**
	 * Starts false on a new action.
	 */
	private boolean macBinary;

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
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
