package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Subinstaller.
 */
public class SubinstallerBeanInfo extends CustomizedBeanInfo {

	public SubinstallerBeanInfo() {
		// Subinstaller is edited by the designer panel named here.
		super(Subinstaller.class, "ASubinstaller");
	}
}
