package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallDirCont.
 */
public class InstallDirContBeanInfo extends CustomizedBeanInfo {

	public InstallDirContBeanInfo() {
		// Shares the AInstallDirectory panel with InstallDirectory; a change to that panel affects
		// both.
		super(InstallDirCont.class, "AInstallDirectory");
	}
}
