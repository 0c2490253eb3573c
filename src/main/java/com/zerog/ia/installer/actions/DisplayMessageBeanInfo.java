package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DisplayMessage.
 */
public class DisplayMessageBeanInfo extends CustomizedBeanInfo {

	public DisplayMessageBeanInfo() {
		// The panel name is a literal, so renaming the class leaves it unchanged.
		super(DisplayMessage.class, "ADisplayMessage");
	}
}
