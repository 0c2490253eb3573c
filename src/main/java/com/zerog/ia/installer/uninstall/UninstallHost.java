package com.zerog.ia.installer.uninstall;

import com.zerog.ia.installer.hosts.InstallHost;

/**
 * Project model: the uninstall host settings of a project, as the designer edits and saves it.
 */
public class UninstallHost extends com.zerog.ia.installer.hosts.InstallHost {
}
