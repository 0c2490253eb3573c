package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits MaintModeAction.
 */
public class MaintModeActionBeanInfo extends CustomizedBeanInfo {

	public MaintModeActionBeanInfo() {
		// MaintModeAction has no panel of its own and uses the shared AInstallPanelAction panel.
		super(MaintModeAction.class, "AInstallPanelAction");
	}
}
