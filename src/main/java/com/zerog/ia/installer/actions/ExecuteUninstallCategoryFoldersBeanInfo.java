/*
 * Binds the folders uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryFolders.
 */
public class ExecuteUninstallCategoryFoldersBeanInfo extends CustomizedBeanInfo {

	/**
	 * Passes the action class and its class name with "A" before it.
	 */
	public ExecuteUninstallCategoryFoldersBeanInfo() {
		super(ExecuteUninstallCategoryFolders.class, "AExecuteUninstallCategoryFolders");
	}
}
