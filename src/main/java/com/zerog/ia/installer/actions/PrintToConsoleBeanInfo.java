package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PrintToConsole.
 */
public class PrintToConsoleBeanInfo extends CustomizedBeanInfo {

	public PrintToConsoleBeanInfo() {
		// Ties PrintToConsole to the designer panel named by this string.
		super(PrintToConsole.class, "APrintToConsole");
	}
}
