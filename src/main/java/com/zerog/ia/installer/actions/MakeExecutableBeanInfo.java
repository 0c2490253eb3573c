package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits MakeExecutable.
 */
public class MakeExecutableBeanInfo extends CustomizedBeanInfo {

	public MakeExecutableBeanInfo() {
		// AMakeExecutable is the panel shown when a MakeExecutable is edited.
		super(MakeExecutable.class, "AMakeExecutable");
	}
}
