package com.zerog.ia.installer;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Project.
 */
public class ProjectBeanInfo extends CustomizedBeanInfo {

	/**
	 * The class given here must be the one this BeanInfo is named after.
	 */
	public ProjectBeanInfo() {
		super(Project.class, "InstallProductCust");
	}
}
