package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits CreateShortcut.
 */
public class CreateShortcutBeanInfo extends CustomizedBeanInfo {

	public CreateShortcutBeanInfo() {
		// Ties CreateShortcut to its customizer, the class name prefixed with A.
		super(CreateShortcut.class, "ACreateShortcut");
	}
}
