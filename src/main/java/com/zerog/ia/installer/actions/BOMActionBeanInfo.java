package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits BOMAction.
 */
public class BOMActionBeanInfo extends CustomizedBeanInfo {

	public BOMActionBeanInfo() {
		// Ties BOMAction to its customizer, the class name prefixed with A.
		super(BOMAction.class, "ABOMAction");
	}
}
