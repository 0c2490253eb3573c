package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits NTServiceController.
 */
public class NTServiceControllerBeanInfo extends CustomizedBeanInfo {

	public NTServiceControllerBeanInfo() {
		// ANTServiceController is the panel shown when an NTServiceController is edited.
		super(NTServiceController.class, "ANTServiceController");
	}
}
