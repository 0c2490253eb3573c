package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits RegistryFindAction.
 */
public class RegistryFindActionBeanInfo extends CustomizedBeanInfo {

	public RegistryFindActionBeanInfo() {
		// Ties RegistryFindAction to the designer panel named by this string.
		super(RegistryFindAction.class, "ARegistryFindAction");
	}
}
