package com.zerog.ia.installer.jee;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DeployJEEArchiveAction.
 */
public class DeployJEEArchiveActionBeanInfo extends CustomizedBeanInfo {

	public DeployJEEArchiveActionBeanInfo() {
		// The panel is named by its full class name as a string, so renaming or moving that panel
		// class needs this string changed to match.
		super(DeployJEEArchiveAction.class, "com.zerog.ia.designer.jee.DeployJEEArchiveDashboard");
	}
}
