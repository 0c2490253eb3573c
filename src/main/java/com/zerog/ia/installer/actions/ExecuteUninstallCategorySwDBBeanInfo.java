package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategorySwDB.
 */
public class ExecuteUninstallCategorySwDBBeanInfo extends CustomizedBeanInfo {

	public ExecuteUninstallCategorySwDBBeanInfo() {
		// The panel name is a literal, so class renames do not update it.
		super(ExecuteUninstallCategorySwDB.class, "AExecuteUninstallCategorySwDB");
	}
}
