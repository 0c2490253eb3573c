/*
 * Binds the DB script uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryDBScript.
 */
public class ExecuteUninstallCategoryDBScriptBeanInfo extends CustomizedBeanInfo {

	/**
	 * That name is the action's class name with an "A" in front.
	 */
	public ExecuteUninstallCategoryDBScriptBeanInfo() {
		super(ExecuteUninstallCategoryDBScript.class, "AExecuteUninstallCategoryDBScript");
	}
}
