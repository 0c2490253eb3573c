package com.zerog.ia.installer.actions;

/**
 * Project model: the install progress action action of a project, as the designer edits and saves it.
 */
public class InstallProgressAction extends InstallPanelAction {
}
