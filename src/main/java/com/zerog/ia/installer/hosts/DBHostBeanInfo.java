package com.zerog.ia.installer.hosts;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DBHost.
 */
public class DBHostBeanInfo extends CustomizedBeanInfo {

	public DBHostBeanInfo() {
		// The panel is named by a string, so loading this class needs no designer class.
		super(DBHost.class, "com.zerog.ia.designer.hosts.DBHostDashboard");
	}
}
