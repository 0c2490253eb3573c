package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DisplayMessageConsole.
 */
public class DisplayMessageConsoleBeanInfo extends CustomizedBeanInfo {

	public DisplayMessageConsoleBeanInfo() {
		// Passing the class object binds this info to DisplayMessageConsole alone.
		super(DisplayMessageConsole.class, "ADisplayMessageConsole");
	}
}
