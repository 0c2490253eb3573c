package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PlugInPanelAction.
 */
public class PlugInPanelActionBeanInfo extends CustomizedBeanInfo {

	public PlugInPanelActionBeanInfo() {
		// PlugInPanelAction shares the APlugInAction panel with PlugInAction and has no panel of
		// its own.
		super(PlugInPanelAction.class, "APlugInAction");
	}
}
