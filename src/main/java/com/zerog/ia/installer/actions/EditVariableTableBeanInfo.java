package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits EditVariableTable.
 */
public class EditVariableTableBeanInfo extends CustomizedBeanInfo {

	public EditVariableTableBeanInfo() {
		// The panel name is a literal, so it must be kept in step by hand.
		super(EditVariableTable.class, "AEditVariableTable");
	}
}
