package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecFile.
 */
public class ExecFileBeanInfo extends CustomizedBeanInfo {

	public ExecFileBeanInfo() {
		// The panel name is a literal, so a class rename leaves it as written here.
		super(ExecFile.class, "AExecFile");
	}
}
