package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits BuildTimeMergeModule.
 */
public class BuildTimeMergeModuleBeanInfo extends CustomizedBeanInfo {

	public BuildTimeMergeModuleBeanInfo() {
		// Ties BuildTimeMergeModule to its customizer, the class name prefixed with A.
		super(BuildTimeMergeModule.class, "ABuildTimeMergeModule");
	}
}
