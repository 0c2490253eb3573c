package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryRAIR.
 */
public class ExecuteUninstallCategoryRAIRBeanInfo extends CustomizedBeanInfo {

	public ExecuteUninstallCategoryRAIRBeanInfo() {
		// Passing the class object ties this info to RAIR alone.
		super(ExecuteUninstallCategoryRAIR.class, "AExecuteUninstallCategoryRAIR");
	}
}
