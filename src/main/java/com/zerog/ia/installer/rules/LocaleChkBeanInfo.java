package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits LocaleChk.
 */
public class LocaleChkBeanInfo extends CustomizedBeanInfo {

	public LocaleChkBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(LocaleChk.class, "RLocaleChk");
	}
}
