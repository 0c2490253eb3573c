package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallConsoleAction.
 */
public class InstallConsoleActionBeanInfo extends CustomizedBeanInfo {

	public InstallConsoleActionBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallConsoleAction.class, "AInstallConsoleAction");
	}
}
