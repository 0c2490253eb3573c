/*
 * Binds the RPM entries uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryRPMEntries.
 */
public class ExecuteUninstallCategoryRPMEntriesBeanInfo extends CustomizedBeanInfo {

	/**
	 * That panel name is the action's class name with a leading "A".
	 */
	public ExecuteUninstallCategoryRPMEntriesBeanInfo() {
		super(ExecuteUninstallCategoryRPMEntries.class, "AExecuteUninstallCategoryRPMEntries");
	}
}
