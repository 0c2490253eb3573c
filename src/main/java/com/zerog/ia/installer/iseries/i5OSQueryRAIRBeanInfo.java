package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSQueryRAIR.
 */
public class i5OSQueryRAIRBeanInfo extends CustomizedBeanInfo {

	public i5OSQueryRAIRBeanInfo() {
		// The panel is named by its full class name as a string, so renaming or moving that panel
		// class needs this string changed to match.
		super(i5OSQueryRAIR.class, "com.zerog.ia.designer.iseries.i5OSQueryRAIRDashboard");
	}
}
