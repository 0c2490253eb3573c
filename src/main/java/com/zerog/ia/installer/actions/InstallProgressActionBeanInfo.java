package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallProgressAction.
 */
public class InstallProgressActionBeanInfo extends CustomizedBeanInfo {

	public InstallProgressActionBeanInfo() {
		// Edited through the shared AInstallPanelAction panel, not through a panel of its own.
		super(InstallProgressAction.class, "AInstallPanelAction");
	}
}
