package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits LaunchDefaultBrowser.
 */
public class LaunchDefaultBrowserBeanInfo extends CustomizedBeanInfo {

	public LaunchDefaultBrowserBeanInfo() {
		// ALaunchDefaultBrowser is the panel shown when a LaunchDefaultBrowser is edited.
		super(LaunchDefaultBrowser.class, "ALaunchDefaultBrowser");
	}
}
