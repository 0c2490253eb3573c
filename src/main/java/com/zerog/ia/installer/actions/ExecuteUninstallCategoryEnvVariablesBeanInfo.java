/*
 * Binds the environment-variables uninstall-category action to the name of its designer panel.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteUninstallCategoryEnvVariables.
 */
public class ExecuteUninstallCategoryEnvVariablesBeanInfo extends CustomizedBeanInfo {

	/**
	 * Passes the action class along with its class name prefixed by "A".
	 */
	public ExecuteUninstallCategoryEnvVariablesBeanInfo() {
		super(ExecuteUninstallCategoryEnvVariables.class, "AExecuteUninstallCategoryEnvVariables");
	}
}
