package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallHPUXPackage.
 */
public class InstallHPUXPackageBeanInfo extends CustomizedBeanInfo {

	public InstallHPUXPackageBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallHPUXPackage.class, "AInstallHPUXPackage");
	}
}
