package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DeleteFolderAction.
 */
public class DeleteFolderActionBeanInfo extends CustomizedBeanInfo {

	public DeleteFolderActionBeanInfo() {
		// Ties DeleteFolderAction to its customizer, the class name prefixed with A.
		super(DeleteFolderAction.class, "ADeleteFolderAction");
	}
}
