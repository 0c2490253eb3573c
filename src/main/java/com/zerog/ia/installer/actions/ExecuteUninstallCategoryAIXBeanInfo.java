package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryAIX.
 */
public class ExecuteUninstallCategoryAIXBeanInfo extends CustomizedBeanInfo {

	public ExecuteUninstallCategoryAIXBeanInfo() {
		// The panel name is a literal, so renaming the class leaves it unchanged.
		super(ExecuteUninstallCategoryAIX.class, "AExecuteUninstallCategoryAIX");
	}
}
