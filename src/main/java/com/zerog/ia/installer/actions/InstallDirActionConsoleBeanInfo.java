package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits InstallDirActionConsole.
 */
public class InstallDirActionConsoleBeanInfo extends CustomizedBeanInfo {

	public InstallDirActionConsoleBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(InstallDirActionConsole.class, "AInstallDirActionConsole");
	}
}
