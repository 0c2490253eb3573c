/*
 * Binds the native-packages uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryNativePackages.
 */
public class ExecuteUninstallCategoryNativePackagesBeanInfo extends CustomizedBeanInfo {

	/**
	 * Passes the action class together with that class's name preceded by "A".
	 */
	public ExecuteUninstallCategoryNativePackagesBeanInfo() {
		super(ExecuteUninstallCategoryNativePackages.class, "AExecuteUninstallCategoryNativePackages");
	}
}
