package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits FileModificationCheck.
 */
public class FileModificationCheckBeanInfo extends CustomizedBeanInfo {

	public FileModificationCheckBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(FileModificationCheck.class, "RFileModificationCheck");
	}
}
