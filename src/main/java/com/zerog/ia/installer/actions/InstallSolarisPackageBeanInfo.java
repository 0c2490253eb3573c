package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallSolarisPackage.
 */
public class InstallSolarisPackageBeanInfo extends CustomizedBeanInfo {

	public InstallSolarisPackageBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallSolarisPackage.class, "AInstallSolarisPackage");
	}
}
