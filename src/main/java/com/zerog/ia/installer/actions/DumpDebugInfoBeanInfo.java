package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DumpDebugInfo.
 */
public class DumpDebugInfoBeanInfo extends CustomizedBeanInfo {

	public DumpDebugInfoBeanInfo() {
		// The literal panel name does not follow a rename of DumpDebugInfo.
		super(DumpDebugInfo.class, "ADumpDebugInfo");
	}
}
