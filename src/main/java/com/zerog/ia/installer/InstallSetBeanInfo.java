package com.zerog.ia.installer;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallSet.
 */
public class InstallSetBeanInfo extends CustomizedBeanInfo {

	public InstallSetBeanInfo() {
		// The panel name given here is not the class name.
		super(InstallSet.class, "InstallSetCust");
	}
}
