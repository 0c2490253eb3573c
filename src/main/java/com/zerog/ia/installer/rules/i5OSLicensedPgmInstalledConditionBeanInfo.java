/*
 * Tells java.beans.Introspector, through CustomizedBeanInfo, which designer panel edits an
 * i5OSLicensedPgmInstalledCondition rule.
 */
package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits i5OSLicensedPgmInstalledCondition.
 */
public class i5OSLicensedPgmInstalledConditionBeanInfo extends CustomizedBeanInfo {

	public i5OSLicensedPgmInstalledConditionBeanInfo() {
		// The panel name contains dots, so CustomizedBeanInfo uses it whole instead of prefixing
		// its customizers package.
		super(i5OSLicensedPgmInstalledCondition.class, "com.zerog.ia.designer.iseries.Ri5OSLicensedPgmInstalledCondition");
	}
}
