package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits FileFolderPathChk.
 */
public class FileFolderPathChkBeanInfo extends CustomizedBeanInfo {

	public FileFolderPathChkBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(FileFolderPathChk.class, "RFileFolderPathChk");
	}
}
