package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CustomRule.
 */
public class CustomRuleBeanInfo extends CustomizedBeanInfo {

	public CustomRuleBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(CustomRule.class, "RCustomRule");
	}
}
