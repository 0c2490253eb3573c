package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseJavaVMAction.
 */
public class ChooseJavaVMActionBeanInfo extends CustomizedBeanInfo {

	public ChooseJavaVMActionBeanInfo() {
		// Ties ChooseJavaVMAction to its customizer, the class name prefixed with A.
		super(ChooseJavaVMAction.class, "AChooseJavaVMAction");
	}
}
