package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits JumpLabel.
 */
public class JumpLabelBeanInfo extends CustomizedBeanInfo {

	public JumpLabelBeanInfo() {
		// AJumpLabel is the panel shown when a JumpLabel is edited.
		super(JumpLabel.class, "AJumpLabel");
	}
}
