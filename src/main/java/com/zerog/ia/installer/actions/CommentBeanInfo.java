package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.CustomizedBeanInfo;

/**
 * Names the designer panel that edits Comment.
 */
public class CommentBeanInfo extends CustomizedBeanInfo {

	public CommentBeanInfo() {
		// Ties Comment to its customizer, the class name prefixed with A.
		super(Comment.class, "AComment");
	}
}
