package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CreateDialog.
 */
public class CreateDialogBeanInfo extends CustomizedBeanInfo {

	public CreateDialogBeanInfo() {
		// Ties CreateDialog to its customizer, the class name prefixed with A.
		super(CreateDialog.class, "ACreateDialog");
	}
}
