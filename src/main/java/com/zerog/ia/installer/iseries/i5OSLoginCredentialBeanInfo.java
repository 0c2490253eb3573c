package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLoginCredential.
 */
public class i5OSLoginCredentialBeanInfo extends CustomizedBeanInfo {

	public i5OSLoginCredentialBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSLoginCredential.class, "com.zerog.ia.designer.iseries.Ai5OSLoginCredential");
	}
}
