/*
 * Tells java.beans.Introspector, through CustomizedBeanInfo, which designer panel edits an
 * i5OSPrerequisitePTFAppliedCondition rule.
 */
package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSPrerequisitePTFAppliedCondition.
 */
public class i5OSPrerequisitePTFAppliedConditionBeanInfo extends CustomizedBeanInfo {

	public i5OSPrerequisitePTFAppliedConditionBeanInfo() {
		// The panel name contains dots, so CustomizedBeanInfo uses it whole instead of prefixing
		// its customizers package.
		super(i5OSPrerequisitePTFAppliedCondition.class, "com.zerog.ia.designer.iseries.Ri5OSPrerequisitePTFAppliedCondition");
	}
}
