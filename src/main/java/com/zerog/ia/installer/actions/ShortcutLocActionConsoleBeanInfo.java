package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ShortcutLocActionConsole.
 */
public class ShortcutLocActionConsoleBeanInfo extends CustomizedBeanInfo {

	public ShortcutLocActionConsoleBeanInfo() {
		// Ties ShortcutLocActionConsole to the designer panel named by this string.
		super(ShortcutLocActionConsole.class, "AShortcutLocActionConsole");
	}
}
