package com.zerog.ia.installer.actions;

/**
 * Project model: the install-complete panel of an installer, offered once in the Add Action dialog.
 */
public class InstallCompleteAction extends InstallPanelAction {
}
