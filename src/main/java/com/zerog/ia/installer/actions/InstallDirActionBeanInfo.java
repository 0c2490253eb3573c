package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallDirAction.
 */
public class InstallDirActionBeanInfo extends CustomizedBeanInfo {

	public InstallDirActionBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallDirAction.class, "AInstallDirAction");
	}
}
