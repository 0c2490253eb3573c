package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits EditEnvironment.
 */
public class EditEnvironmentBeanInfo extends CustomizedBeanInfo {

	public EditEnvironmentBeanInfo() {
		// Binds this info to EditEnvironment through its class object, not its name.
		super(EditEnvironment.class, "AEditEnvironment");
	}
}
