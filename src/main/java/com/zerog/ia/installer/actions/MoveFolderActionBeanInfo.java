package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits MoveFolderAction.
 */
public class MoveFolderActionBeanInfo extends CustomizedBeanInfo {

	public MoveFolderActionBeanInfo() {
		// AMoveFolderAction is the panel shown when a MoveFolderAction is edited.
		super(MoveFolderAction.class, "AMoveFolderAction");
	}
}
