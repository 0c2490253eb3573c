package com.zerog.ia.installer;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Billboard.
 */
public class BillboardBeanInfo extends CustomizedBeanInfo {

	public BillboardBeanInfo() {
		// Billboard.class is the bean whose properties the named panel edits.
		super(Billboard.class, "BillboardCust");
	}
}
