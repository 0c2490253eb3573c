package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSProgram.
 */
public class i5OSProgramBeanInfo extends CustomizedBeanInfo {

	public i5OSProgramBeanInfo() {
		// The panel is named by its full class name as a string, so renaming or moving that panel
		// class needs this string changed to match.
		super(i5OSProgram.class, "com.zerog.ia.designer.iseries.i5OSProgramDashboard");
	}
}
