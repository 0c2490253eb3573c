package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits PowerUpdateClient.
 */
public class PowerUpdateClientBeanInfo extends CustomizedBeanInfo {

	public PowerUpdateClientBeanInfo() {
		// APowerUpdateClient is the panel shown when a PowerUpdateClient is edited.
		super(PowerUpdateClient.class, "APowerUpdateClient");
	}
}
