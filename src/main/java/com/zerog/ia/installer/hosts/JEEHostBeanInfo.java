package com.zerog.ia.installer.hosts;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits JEEHost.
 */
public class JEEHostBeanInfo extends CustomizedBeanInfo {

	public JEEHostBeanInfo() {
		super(JEEHost.class, "com.zerog.ia.designer.hosts.JEEHostDashboard");
	}
}
