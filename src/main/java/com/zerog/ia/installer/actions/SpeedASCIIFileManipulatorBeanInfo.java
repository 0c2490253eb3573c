package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits SpeedASCIIFileManipulator.
 */
public class SpeedASCIIFileManipulatorBeanInfo extends CustomizedBeanInfo {

	public SpeedASCIIFileManipulatorBeanInfo() {
		// Ties SpeedASCIIFileManipulator to the designer panel named by this string.
		super(SpeedASCIIFileManipulator.class, "ASpeedASCIIFileManipulator");
	}
}
