package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CopyFolderAction.
 */
public class CopyFolderActionBeanInfo extends CustomizedBeanInfo {

	public CopyFolderActionBeanInfo() {
		// Ties CopyFolderAction to its customizer, the class name prefixed with A.
		super(CopyFolderAction.class, "ACopyFolderAction");
	}
}
