/*
 * Passes the console settings class to CustomizedBeanInfo together with its designer class, which
 * is given only as a fully qualified name string.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLibraryOverrideConsole.
 */
public class i5OSLibraryOverrideConsoleBeanInfo extends CustomizedBeanInfo {

	public i5OSLibraryOverrideConsoleBeanInfo() {
		super(i5OSLibraryOverrideConsole.class, "com.zerog.ia.designer.iseries.Ai5OSLibraryOverrideConsoleDash");
	}
}
