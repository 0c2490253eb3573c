package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PlugInAction.
 */
public class PlugInActionBeanInfo extends CustomizedBeanInfo {

	public PlugInActionBeanInfo() {
		// APlugInAction is the panel shown when a PlugInAction is edited.
		super(PlugInAction.class, "APlugInAction");
	}
}
