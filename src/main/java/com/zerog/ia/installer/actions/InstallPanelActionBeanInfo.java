package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallPanelAction.
 */
public class InstallPanelActionBeanInfo extends CustomizedBeanInfo {

	public InstallPanelActionBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallPanelAction.class, "AInstallPanelAction");
	}
}
