package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseFolder.
 */
public class ChooseFolderBeanInfo extends CustomizedBeanInfo {

	public ChooseFolderBeanInfo() {
		// Ties ChooseFolder to its customizer, the class name prefixed with A.
		super(ChooseFolder.class, "AChooseFolder");
	}
}
