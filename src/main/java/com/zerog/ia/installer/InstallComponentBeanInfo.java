package com.zerog.ia.installer;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallComponent.
 */
public class InstallComponentBeanInfo extends CustomizedBeanInfo {

	public InstallComponentBeanInfo() {
		// The panel name given here is not the class name.
		super(InstallComponent.class, "InstallComponentCust");
	}
}
