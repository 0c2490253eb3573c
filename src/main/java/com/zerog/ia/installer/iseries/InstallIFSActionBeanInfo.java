package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallIFSAction.
 */
public class InstallIFSActionBeanInfo extends CustomizedBeanInfo {

	public InstallIFSActionBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(InstallIFSAction.class, "com.zerog.ia.designer.iseries.AInstallIFSAction");
	}
}
