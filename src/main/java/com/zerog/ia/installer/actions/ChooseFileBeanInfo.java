package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseFile.
 */
public class ChooseFileBeanInfo extends CustomizedBeanInfo {

	public ChooseFileBeanInfo() {
		// Ties ChooseFile to its customizer, the class name prefixed with A.
		super(ChooseFile.class, "AChooseFile");
	}
}
