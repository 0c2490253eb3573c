package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the perform xslt zip action of a project, as the designer edits and saves it.
 */
public class PerformXSLTZip extends Action {

	public static final String DESCRIPTOR = "Perform XSLT Zip";

	private String zipEntryPath = "";

	public String getZipEntryPath() {
		return zipEntryPath;
	}

	public void setZipEntryPath(String zipEntryPath) {
		this.zipEntryPath = zipEntryPath;
	}

}
