package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits AbstractFileOperations.
 */
public class AbstractFileOperationsBeanInfo extends CustomizedBeanInfo {

	public AbstractFileOperationsBeanInfo() {
		// The class given here must be the one this BeanInfo is named after.
		super(AbstractFileOperations.class, "AAbstractFileOperations");
	}
}
