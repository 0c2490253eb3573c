package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CustomAction.
 */
public class CustomActionBeanInfo extends CustomizedBeanInfo {

	public CustomActionBeanInfo() {
		// Ties CustomAction to its customizer, the class name prefixed with A.
		super(CustomAction.class, "ACustomAction");
	}
}
