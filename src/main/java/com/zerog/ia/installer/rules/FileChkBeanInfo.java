package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits FileChk.
 */
public class FileChkBeanInfo extends CustomizedBeanInfo {

	public FileChkBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(FileChk.class, "RFileChk");
	}
}
