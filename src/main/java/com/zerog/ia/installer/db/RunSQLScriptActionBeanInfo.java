package com.zerog.ia.installer.db;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits RunSQLScriptAction.
 */
public class RunSQLScriptActionBeanInfo extends CustomizedBeanInfo {

	public RunSQLScriptActionBeanInfo() {
		// Here the panel is given by its full class name, where the others give a short name.
		super(RunSQLScriptAction.class, "com.zerog.ia.designer.db.RunSQLScriptDashboard");
	}
}
