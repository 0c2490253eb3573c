package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLibrary.
 */
public class i5OSLibraryBeanInfo extends CustomizedBeanInfo {

	public i5OSLibraryBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSLibrary.class, "com.zerog.ia.designer.iseries.i5OSLibraryDashboard");
	}
}
