package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits UninstallCompleteAction.
 */
public class UninstallCompleteActionBeanInfo extends CustomizedBeanInfo {

	public UninstallCompleteActionBeanInfo() {
		// UninstallCompleteAction is edited by the designer panel named here.
		super(UninstallCompleteAction.class, "AUninstallCompleteAction");
	}
}
