package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PlatformChk.
 */
public class PlatformChkBeanInfo extends CustomizedBeanInfo {

	public PlatformChkBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(PlatformChk.class, "RPlatformChk");
	}
}
