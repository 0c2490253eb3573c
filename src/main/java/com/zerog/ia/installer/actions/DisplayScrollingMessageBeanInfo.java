package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DisplayScrollingMessage.
 */
public class DisplayScrollingMessageBeanInfo extends CustomizedBeanInfo {

	public DisplayScrollingMessageBeanInfo() {
		// The panel name stays a string literal, so keep it in step by hand.
		super(DisplayScrollingMessage.class, "ADisplayScrollingMessage");
	}
}
