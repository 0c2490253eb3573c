package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CompareRegExpression.
 */
public class CompareRegExpressionBeanInfo extends CustomizedBeanInfo {

	public CompareRegExpressionBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(CompareRegExpression.class, "RCompareRegExpression");
	}
}
