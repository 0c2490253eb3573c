package com.zerog.ia.installer.actions;

/**
 * Project model: the plug in panel action action of a project, as the designer edits and saves it.
 */
public class PlugInPanelAction extends InstallPanelAction {
}
