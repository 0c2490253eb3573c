package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits LicenseAgrAction.
 */
public class LicenseAgrActionBeanInfo extends CustomizedBeanInfo {

	public LicenseAgrActionBeanInfo() {
		// ALicenseAgrAction is the panel shown when a LicenseAgrAction is edited.
		super(LicenseAgrAction.class, "ALicenseAgrAction");
	}
}
