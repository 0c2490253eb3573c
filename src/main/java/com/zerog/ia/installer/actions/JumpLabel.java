package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the jump label action of a project, as the designer edits and saves it.
 */
public class JumpLabel extends Action {

	/**
	 * These constants are not the initial field values; comment and label both start as empty
	 * strings.
	 */
	public static final String DEFAULT_COMMENT = "Comment";
	public static final String DEFAULT_LABEL = "Label";

	private String comment = "";
	private String label = "";

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
