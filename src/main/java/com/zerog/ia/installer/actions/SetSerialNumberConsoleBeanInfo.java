package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits SetSerialNumberConsole.
 */
public class SetSerialNumberConsoleBeanInfo extends CustomizedBeanInfo {

	public SetSerialNumberConsoleBeanInfo() {
		// Ties SetSerialNumberConsole to the designer panel named by this string.
		super(SetSerialNumberConsole.class, "ASetSerialNumberConsole");
	}
}
