package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits AbstractIFSChooser.
 */
public class AbstractIFSChooserBeanInfo extends CustomizedBeanInfo {

	public AbstractIFSChooserBeanInfo() {
		// The designer panel is named by a string, so renaming that class needs this string
		// changed too.
		super(AbstractIFSChooser.class, "com.zerog.ia.designer.iseries.AAbstractIFSChooser");
	}
}
