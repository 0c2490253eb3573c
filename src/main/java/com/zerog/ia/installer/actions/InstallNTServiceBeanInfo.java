package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallNTService.
 */
public class InstallNTServiceBeanInfo extends CustomizedBeanInfo {

	public InstallNTServiceBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallNTService.class, "AInstallNTService");
	}
}
