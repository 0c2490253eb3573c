package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits AntRunner.
 */
public class AntRunnerBeanInfo extends CustomizedBeanInfo {

	public AntRunnerBeanInfo() {
		// Ties AntRunner to its customizer, the class name prefixed with A.
		super(AntRunner.class, "AAntRunner");
	}
}
