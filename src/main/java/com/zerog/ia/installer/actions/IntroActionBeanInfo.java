package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits IntroAction.
 */
public class IntroActionBeanInfo extends CustomizedBeanInfo {

	public IntroActionBeanInfo() {
		// IntroAction has no panel of its own and uses the shared AInstallPanelAction panel.
		super(IntroAction.class, "AInstallPanelAction");
	}
}
