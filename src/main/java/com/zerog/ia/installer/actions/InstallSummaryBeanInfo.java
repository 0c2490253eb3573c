package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallSummary.
 */
public class InstallSummaryBeanInfo extends CustomizedBeanInfo {

	public InstallSummaryBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallSummary.class, "AInstallSummary");
	}
}
