package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits EditMultipleVariables.
 */
public class EditMultipleVariablesBeanInfo extends CustomizedBeanInfo {

	public EditMultipleVariablesBeanInfo() {
		// The panel name is a plain literal and survives class renames unchanged.
		super(EditMultipleVariables.class, "AEditMultipleVariables");
	}
}
