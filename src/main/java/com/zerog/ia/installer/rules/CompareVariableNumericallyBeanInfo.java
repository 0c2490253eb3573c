package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CompareVariableNumerically.
 */
public class CompareVariableNumericallyBeanInfo extends CustomizedBeanInfo {

	public CompareVariableNumericallyBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(CompareVariableNumerically.class, "RCompareVariableNumerically");
	}
}
