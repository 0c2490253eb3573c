package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ShowDialogAction.
 */
public class ShowDialogActionBeanInfo extends CustomizedBeanInfo {

	public ShowDialogActionBeanInfo() {
		// Ties ShowDialogAction to the designer panel named by this string.
		super(ShowDialogAction.class, "AShowDialogAction");
	}
}
