package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallFile.
 */
public class InstallFileBeanInfo extends CustomizedBeanInfo {

	public InstallFileBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallFile.class, "AInstallFile");
	}
}
