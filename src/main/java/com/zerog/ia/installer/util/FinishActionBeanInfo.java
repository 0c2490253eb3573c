package com.zerog.ia.installer.util;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits FinishAction.
 */
public class FinishActionBeanInfo extends CustomizedBeanInfo {

	public FinishActionBeanInfo() {
		// The name has no dot, so it is looked up in CUSTOMIZER_PACKAGE.
		super(FinishAction.class, "AFinishAction");
	}
}
