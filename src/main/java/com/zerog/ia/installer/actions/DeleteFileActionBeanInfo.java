package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DeleteFileAction.
 */
public class DeleteFileActionBeanInfo extends CustomizedBeanInfo {

	public DeleteFileActionBeanInfo() {
		// Ties DeleteFileAction to its customizer, the class name prefixed with A.
		super(DeleteFileAction.class, "ADeleteFileAction");
	}
}
