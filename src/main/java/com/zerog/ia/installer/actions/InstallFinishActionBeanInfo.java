package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallFinishAction.
 */
public class InstallFinishActionBeanInfo extends CustomizedBeanInfo {

	public InstallFinishActionBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallFinishAction.class, "AInstallFinishAction");
	}
}
