package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PerformXSLTZip.
 */
public class PerformXSLTZipBeanInfo extends CustomizedBeanInfo {

	public PerformXSLTZipBeanInfo() {
		// PerformXSLTZip gets its own panel, APerformXSLTZip, not the parent's APerformXSLT.
		super(PerformXSLTZip.class, "APerformXSLTZip");
	}
}
