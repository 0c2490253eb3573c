package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits UninstallCategory.
 */
public class UninstallCategoryBeanInfo extends CustomizedBeanInfo {

	public UninstallCategoryBeanInfo() {
		// UninstallCategory is edited by the designer panel named here.
		super(UninstallCategory.class, "AUninstallCategory");
	}
}
