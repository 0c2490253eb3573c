package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the edit multiple variables action of a project, as the designer edits and saves it.
 */
public class EditMultipleVariables extends Action {

	public static final String EMPTY_COMMENT_TEXT = "(no comment)";
	public static final String dashboardTitle = "Edit Multiple Variables";
	public static final String defaultComment = "Comment";

	/**
	 * Starts empty. Neither defaultComment nor EMPTY_COMMENT_TEXT is assigned by this class.
	 */
	private String comment = "";
	private Vector propertyList = new Vector();

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Hands out the live Vector, so callers that edit it edit this action.
	 */
	public Vector getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(Vector propertyList) {
		this.propertyList = propertyList;
	}

}
