package com.zerog.ia.installer.actions;

/**
 * Project model: the introduction panel of an installer, offered once in the Add Action dialog.
 */
public class IntroAction extends InstallPanelAction {
}
