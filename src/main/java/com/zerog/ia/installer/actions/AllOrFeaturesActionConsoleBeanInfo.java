package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits AllOrFeaturesActionConsole.
 */
public class AllOrFeaturesActionConsoleBeanInfo extends CustomizedBeanInfo {

	public AllOrFeaturesActionConsoleBeanInfo() {
		// Ties AllOrFeaturesActionConsole to its customizer, the class name prefixed with A.
		super(AllOrFeaturesActionConsole.class, "AAllOrFeaturesActionConsole");
	}
}
