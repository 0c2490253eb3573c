/*
 * Binds the JEE archive uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryJEEArchive.
 */
public class ExecuteUninstallCategoryJEEArchiveBeanInfo extends CustomizedBeanInfo {

	/**
	 * That name is the action's own class name with an "A" prefix.
	 */
	public ExecuteUninstallCategoryJEEArchiveBeanInfo() {
		super(ExecuteUninstallCategoryJEEArchive.class, "AExecuteUninstallCategoryJEEArchive");
	}
}
