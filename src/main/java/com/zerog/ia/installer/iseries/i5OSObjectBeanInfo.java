package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSObject.
 */
public class i5OSObjectBeanInfo extends CustomizedBeanInfo {

	public i5OSObjectBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSObject.class, "com.zerog.ia.designer.iseries.i5OSObjectDashboard");
	}
}
