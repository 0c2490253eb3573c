package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallDirectory.
 */
public class InstallDirectoryBeanInfo extends CustomizedBeanInfo {

	public InstallDirectoryBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallDirectory.class, "AInstallDirectory");
	}
}
