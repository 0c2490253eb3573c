package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Subuninstaller.
 */
public class SubuninstallerBeanInfo extends CustomizedBeanInfo {

	public SubuninstallerBeanInfo() {
		// Subuninstaller is edited by the designer panel named here.
		super(Subuninstaller.class, "ASubuninstaller");
	}
}
