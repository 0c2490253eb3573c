/*
 * Tells java.beans.Introspector, through CustomizedBeanInfo, which designer panel edits an
 * i5OSPrimaryLanguageInstallCondition rule.
 */
package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSPrimaryLanguageInstallCondition.
 */
public class i5OSPrimaryLanguageInstallConditionBeanInfo extends CustomizedBeanInfo {

	public i5OSPrimaryLanguageInstallConditionBeanInfo() {
		// The panel name contains dots, so CustomizedBeanInfo uses it whole instead of prefixing
		// its customizers package.
		super(i5OSPrimaryLanguageInstallCondition.class, "com.zerog.ia.designer.iseries.Ri5OSPrimaryLanguageInstallCondition");
	}
}
