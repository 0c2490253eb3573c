package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits MakeRegEntry.
 */
public class MakeRegEntryBeanInfo extends CustomizedBeanInfo {

	public MakeRegEntryBeanInfo() {
		// AMakeRegEntry is the panel shown when a MakeRegEntry is edited.
		super(MakeRegEntry.class, "AMakeRegEntry");
	}
}
