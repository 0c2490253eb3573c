package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits AbstractFileChooser.
 */
public class AbstractFileChooserBeanInfo extends CustomizedBeanInfo {

	public AbstractFileChooserBeanInfo() {
		// The class given here must be the one this BeanInfo is named after.
		super(AbstractFileChooser.class, "AAbstractFileChooser");
	}
}
