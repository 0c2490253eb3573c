package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ArchitectureChk.
 */
public class ArchitectureChkBeanInfo extends CustomizedBeanInfo {

	public ArchitectureChkBeanInfo() {
		// The panel is named by this string, so renaming that panel needs this string changed to
		// match.
		super(ArchitectureChk.class, "RArchitectureChk");
	}
}
