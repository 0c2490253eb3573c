package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallUninstaller;

import unnamed.ClassDisplayNames;

/**
 * Dashboard for the uninstaller the installer makes: the launcher dashboard, which words its labels
 * for the uninstaller and offers its own options.
 */
public class AInstallUninstaller extends AMakeExecutable {

	public AInstallUninstaller() {
		// Only the title differs; the tabs and setup come from AMakeExecutable.
		super(ClassDisplayNames.getDisplayName(InstallUninstaller.class));
	}
}
