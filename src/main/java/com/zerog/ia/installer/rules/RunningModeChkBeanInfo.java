package com.zerog.ia.installer.rules;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits RunningModeChk.
 */
public class RunningModeChkBeanInfo extends CustomizedBeanInfo {

	public RunningModeChkBeanInfo() {
		// The name has no dot, so CustomizedBeanInfo puts CUSTOMIZER_PACKAGE in front of it.
		super(RunningModeChk.class, "RRunningModeChk");
	}
}
