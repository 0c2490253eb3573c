package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSCommand.
 */
public class i5OSCommandBeanInfo extends CustomizedBeanInfo {

	public i5OSCommandBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSCommand.class, "com.zerog.ia.designer.iseries.i5OSCommandDashboard");
	}
}
