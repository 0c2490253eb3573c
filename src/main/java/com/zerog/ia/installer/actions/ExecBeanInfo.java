package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Exec.
 */
public class ExecBeanInfo extends CustomizedBeanInfo {

	public ExecBeanInfo() {
		// The panel name is a literal, so renaming Exec does not change it.
		super(Exec.class, "AExec");
	}
}
