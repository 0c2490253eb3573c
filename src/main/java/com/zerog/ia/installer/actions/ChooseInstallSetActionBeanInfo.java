package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseInstallSetAction.
 */
public class ChooseInstallSetActionBeanInfo extends CustomizedBeanInfo {

	public ChooseInstallSetActionBeanInfo() {
		// Ties ChooseInstallSetAction to its customizer, the class name prefixed with A.
		super(ChooseInstallSetAction.class, "AChooseInstallSetAction");
	}
}
