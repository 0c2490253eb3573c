package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ASCIIFileManipulator.
 */
public class ASCIIFileManipulatorBeanInfo extends CustomizedBeanInfo {

	public ASCIIFileManipulatorBeanInfo() {
		// The class given here must be the one this BeanInfo is named after.
		super(ASCIIFileManipulator.class, "AASCIIFileManipulator");
	}
}
