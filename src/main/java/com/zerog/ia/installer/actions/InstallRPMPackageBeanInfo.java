package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallRPMPackage.
 */
public class InstallRPMPackageBeanInfo extends CustomizedBeanInfo {

	public InstallRPMPackageBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallRPMPackage.class, "AInstallRPMPackage");
	}
}
