package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallZipfile.
 */
public class InstallZipfileBeanInfo extends CustomizedBeanInfo {

	public InstallZipfileBeanInfo() {
		// AInstallZipfile is the panel shown when an InstallZipfile is edited.
		super(InstallZipfile.class, "AInstallZipfile");
	}
}
