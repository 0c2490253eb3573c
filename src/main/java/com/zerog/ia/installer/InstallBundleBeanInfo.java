package com.zerog.ia.installer;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallBundle.
 */
public class InstallBundleBeanInfo extends CustomizedBeanInfo {

	public InstallBundleBeanInfo() {
		// The second argument names the designer panel. Here it is "Bundle", not the class name.
		super(InstallBundle.class, "Bundle");
	}
}
