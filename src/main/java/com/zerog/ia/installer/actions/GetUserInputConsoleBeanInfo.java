package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits GetUserInputConsole.
 */
public class GetUserInputConsoleBeanInfo extends CustomizedBeanInfo {

	public GetUserInputConsoleBeanInfo() {
		// The panel name is a plain string, so renaming that panel means changing it here.
		super(GetUserInputConsole.class, "AGetUserInputConsole");
	}
}
