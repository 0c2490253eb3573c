package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits ActionGroup.
 */
public class ActionGroupBeanInfo extends CustomizedBeanInfo {

	public ActionGroupBeanInfo() {
		// Ties ActionGroup to its customizer, named by prefixing the class name with A.
		super(ActionGroup.class, "AActionGroup");
	}
}
