package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits GetUserInput.
 */
public class GetUserInputBeanInfo extends CustomizedBeanInfo {

	public GetUserInputBeanInfo() {
		// Edited through the shared AInstallPanelAction panel, not through a panel of its own.
		super(GetUserInput.class, "AInstallPanelAction");
	}
}
