package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryLAX.
 */
public class ExecuteUninstallCategoryLAXBeanInfo extends CustomizedBeanInfo {

	public ExecuteUninstallCategoryLAXBeanInfo() {
		// The class object and panel name are both fixed at construction.
		super(ExecuteUninstallCategoryLAX.class, "AExecuteUninstallCategoryLAX");
	}
}
