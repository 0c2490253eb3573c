package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits FindFileOrFolder.
 */
public class FindFileOrFolderBeanInfo extends CustomizedBeanInfo {

	public FindFileOrFolderBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here as well.
		super(FindFileOrFolder.class, "AFindFileOrFolder");
	}
}
