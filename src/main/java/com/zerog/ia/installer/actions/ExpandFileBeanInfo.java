package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExpandFile.
 */
public class ExpandFileBeanInfo extends CustomizedBeanInfo {

	public ExpandFileBeanInfo() {
		// The literal panel name is not tied to ExpandFile's class name.
		super(ExpandFile.class, "AExpandFile");
	}
}
