package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallCompleteAction.
 */
public class InstallCompleteActionBeanInfo extends CustomizedBeanInfo {

	public InstallCompleteActionBeanInfo() {
		// Edited through the shared AInstallPanelAction panel, not through a panel of its own.
		super(InstallCompleteAction.class, "AInstallPanelAction");
	}
}
