package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits UpdateServiceClient.
 */
public class UpdateServiceClientBeanInfo extends CustomizedBeanInfo {

	public UpdateServiceClientBeanInfo() {
		// UpdateServiceClient is edited by the designer panel named here.
		super(UpdateServiceClient.class, "AUpdateServiceClient");
	}
}
