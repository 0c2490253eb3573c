package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ASCIIFileManipulatorZip.
 */
public class ASCIIFileManipulatorZipBeanInfo extends CustomizedBeanInfo {

	public ASCIIFileManipulatorZipBeanInfo() {
		// The class given here must be the one this BeanInfo is named after.
		super(ASCIIFileManipulatorZip.class, "AASCIIFileManipulatorZip");
	}
}
