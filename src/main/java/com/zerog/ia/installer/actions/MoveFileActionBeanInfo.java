package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits MoveFileAction.
 */
public class MoveFileActionBeanInfo extends CustomizedBeanInfo {

	public MoveFileActionBeanInfo() {
		// AMoveFileAction is the panel shown when a MoveFileAction is edited.
		super(MoveFileAction.class, "AMoveFileAction");
	}
}
