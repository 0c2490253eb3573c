package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ShortcutLocAction.
 */
public class ShortcutLocActionBeanInfo extends CustomizedBeanInfo {

	public ShortcutLocActionBeanInfo() {
		// Ties ShortcutLocAction to the designer panel named by this string.
		super(ShortcutLocAction.class, "AShortcutLocAction");
	}
}
