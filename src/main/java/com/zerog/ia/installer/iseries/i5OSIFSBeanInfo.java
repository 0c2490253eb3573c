package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSIFS.
 */
public class i5OSIFSBeanInfo extends CustomizedBeanInfo {

	public i5OSIFSBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSIFS.class, "com.zerog.ia.designer.iseries.i5OSIFSDashboard");
	}
}
