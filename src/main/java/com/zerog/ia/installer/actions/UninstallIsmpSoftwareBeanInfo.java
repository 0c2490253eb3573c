package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits UninstallIsmpSoftware.
 */
public class UninstallIsmpSoftwareBeanInfo extends CustomizedBeanInfo {

	public UninstallIsmpSoftwareBeanInfo() {
		// UninstallIsmpSoftware is edited by the designer panel named here.
		super(UninstallIsmpSoftware.class, "AUninstallIsmpSoftware");
	}
}
