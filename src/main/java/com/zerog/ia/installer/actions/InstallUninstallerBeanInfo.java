package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallUninstaller.
 */
public class InstallUninstallerBeanInfo extends CustomizedBeanInfo {

	public InstallUninstallerBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallUninstaller.class, "AInstallUninstaller");
	}
}
