package com.zerog.ia.installer.dim;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits DIMReference.
 */
public class DIMReferenceBeanInfo extends CustomizedBeanInfo {

	public DIMReferenceBeanInfo() {
		// DIMReference is edited by the designer panel named here.
		super(DIMReference.class, "ADIMReference");
	}
}
