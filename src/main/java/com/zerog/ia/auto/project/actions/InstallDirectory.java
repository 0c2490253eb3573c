package com.zerog.ia.auto.project.actions;

import java.util.Vector;

/**
 * A directory action whose children vector starts empty and non-null.
 */
public final class InstallDirectory extends FileAction {

	private boolean removeRecursively;
	/**
	 * Starts at 1 rather than 0, so a directory never reports an empty size until it is set.
	 */
	private long totalSize = 1;
	private boolean macBinary= false;
	private Vector<OSHostable> children = new Vector<OSHostable>();

	/**
	 * Getter for removeRecursively property.
	 * @return the value of removeRecursively.
	 */
	public boolean getRemoveRecursively() {
		return this.removeRecursively;
	}

	/**
	 * Method to set the removeRecursively property.
	 * @param removeRecursively the value of removeRecursively
	 */
	public void setRemoveRecursively(boolean removeRecursively) {
		this.removeRecursively = removeRecursively;
	}

	/**
	 * Getter for total size property.
	 * @return the total size.
	 */
	protected long getTotalSize() {
		return this.totalSize;
	}

	/**
	 * Method to set the total size.
	 * @param TotalSize the value of the total size.
	 */
	protected void setTotalSize(long TotalSize) {
		this.totalSize = TotalSize;
	}

	/**
	 * Getter for macBinary property.
	 */
	protected boolean getMacBinary() {
		return this.macBinary;
	}

	/**
	 * Method to set the macBinary property.
	 */
	protected void setMacBinary(boolean MacBinary) {
		this.macBinary = MacBinary;
	}

	/**
	 * Getter for children property
	 */
	public Vector<OSHostable> getChildren() {
		// Returns the live vector; changes made by callers alter this directory's children.
		return this.children;
	}
}
