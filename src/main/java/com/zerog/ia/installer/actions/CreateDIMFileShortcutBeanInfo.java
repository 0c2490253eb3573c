package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CreateDIMFileShortcut.
 */
public class CreateDIMFileShortcutBeanInfo extends CustomizedBeanInfo {

	public CreateDIMFileShortcutBeanInfo() {
		// Ties CreateDIMFileShortcut to its customizer, the class name prefixed with A.
		super(CreateDIMFileShortcut.class, "ACreateDIMFileShortcut");
	}
}
