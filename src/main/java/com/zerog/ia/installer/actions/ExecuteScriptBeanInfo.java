package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ExecuteScript.
 */
public class ExecuteScriptBeanInfo extends CustomizedBeanInfo {

	public ExecuteScriptBeanInfo() {
		// Passing the class object ties this info to ExecuteScript alone.
		super(ExecuteScript.class, "AExecuteScript");
	}
}
