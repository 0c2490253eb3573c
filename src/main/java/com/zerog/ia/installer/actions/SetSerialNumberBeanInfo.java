package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits SetSerialNumber.
 */
public class SetSerialNumberBeanInfo extends CustomizedBeanInfo {

	public SetSerialNumberBeanInfo() {
		// Ties SetSerialNumber to the designer panel named by this string.
		super(SetSerialNumber.class, "ASetSerialNumber");
	}
}
