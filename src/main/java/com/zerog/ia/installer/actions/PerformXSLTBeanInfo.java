package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PerformXSLT.
 */
public class PerformXSLTBeanInfo extends CustomizedBeanInfo {

	public PerformXSLTBeanInfo() {
		// APerformXSLT is the panel shown when a PerformXSLT is edited.
		super(PerformXSLT.class, "APerformXSLT");
	}
}
