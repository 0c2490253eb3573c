package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLicensedPgm.
 */
public class i5OSLicensedPgmBeanInfo extends CustomizedBeanInfo {

	public i5OSLicensedPgmBeanInfo() {
		// Designer panel named by string; keep it in step with that class's name.
		super(i5OSLicensedPgm.class, "com.zerog.ia.designer.iseries.i5OSLicensedPgmDashboard");
	}
}
