package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits SpeedRegistry.
 */
public class SpeedRegistryBeanInfo extends CustomizedBeanInfo {

	public SpeedRegistryBeanInfo() {
		// Ties SpeedRegistry to the designer panel named by this string.
		super(SpeedRegistry.class, "ASpeedRegistry");
	}
}
