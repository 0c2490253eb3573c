package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits UCustomAction.
 */
public class UCustomActionBeanInfo extends CustomizedBeanInfo {

	public UCustomActionBeanInfo() {
		// UCustomAction is edited by the designer panel named here.
		super(UCustomAction.class, "AUCustomAction");
	}
}
