package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits JumpAction.
 */
public class JumpActionBeanInfo extends CustomizedBeanInfo {

	public JumpActionBeanInfo() {
		// AJumpAction is the panel shown when a JumpAction is edited.
		super(JumpAction.class, "AJumpAction");
	}
}
