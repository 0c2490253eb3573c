package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the bom action action of a project, as the designer edits and saves it.
 */
public class BOMAction extends FileAction {

	/**
	 * Returns true so the Add Action dialog offers this action.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	/**
	 * A long, so totals above Integer.MAX_VALUE fit; starts at 0.
	 */
	private long totalSize;

	public static final String DISPLAY_NAME = "BOM Action";

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

}
