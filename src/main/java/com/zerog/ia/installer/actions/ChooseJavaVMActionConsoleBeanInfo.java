package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseJavaVMActionConsole.
 */
public class ChooseJavaVMActionConsoleBeanInfo extends CustomizedBeanInfo {

	public ChooseJavaVMActionConsoleBeanInfo() {
		// Ties ChooseJavaVMActionConsole to its customizer, the class name prefixed with A.
		super(ChooseJavaVMActionConsole.class, "AChooseJavaVMActionConsole");
	}
}
