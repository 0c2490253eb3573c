/*
 * Ties ChooseInstallSetActionConsole to its designer panel key by passing both to the
 * CustomizedBeanInfo constructor.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ChooseInstallSetActionConsole.
 */
public class ChooseInstallSetActionConsoleBeanInfo extends CustomizedBeanInfo {

	public ChooseInstallSetActionConsoleBeanInfo() {
		super(ChooseInstallSetActionConsole.class, "AChooseInstallSetActionConsole");
	}
}
