/*
 * Hands CustomizedBeanInfo the panel settings class and its designer class, the latter named only
 * by a string.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLibraryOverridePanel.
 */
public class i5OSLibraryOverridePanelBeanInfo extends CustomizedBeanInfo {

	public i5OSLibraryOverridePanelBeanInfo() {
		super(i5OSLibraryOverridePanel.class, "com.zerog.ia.designer.iseries.Ai5OSLibraryOverridePanelDash");
	}
}
