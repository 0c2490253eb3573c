package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits LicenseAgrActionConsole.
 */
public class LicenseAgrActionConsoleBeanInfo extends CustomizedBeanInfo {

	public LicenseAgrActionConsoleBeanInfo() {
		// ALicenseAgrActionConsole is the panel shown when a LicenseAgrActionConsole is edited.
		super(LicenseAgrActionConsole.class, "ALicenseAgrActionConsole");
	}
}
