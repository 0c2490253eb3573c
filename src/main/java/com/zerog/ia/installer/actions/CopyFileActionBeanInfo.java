package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CopyFileAction.
 */
public class CopyFileActionBeanInfo extends CustomizedBeanInfo {

	public CopyFileActionBeanInfo() {
		// Ties CopyFileAction to its customizer, the class name prefixed with A.
		super(CopyFileAction.class, "ACopyFileAction");
	}
}
