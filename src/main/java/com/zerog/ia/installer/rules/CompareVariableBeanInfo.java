package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CompareVariable.
 */
public class CompareVariableBeanInfo extends CustomizedBeanInfo {

	public CompareVariableBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(CompareVariable.class, "RCompareVariable");
	}
}
