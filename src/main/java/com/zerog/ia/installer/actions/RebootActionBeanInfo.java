package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits RebootAction.
 */
public class RebootActionBeanInfo extends CustomizedBeanInfo {

	public RebootActionBeanInfo() {
		// Ties RebootAction to the designer panel named by this string.
		super(RebootAction.class, "ARebootAction");
	}
}
