package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits GetRegEntry.
 */
public class GetRegEntryBeanInfo extends CustomizedBeanInfo {

	public GetRegEntryBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(GetRegEntry.class, "AGetRegEntry");
	}
}
