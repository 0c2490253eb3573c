package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the comment action of a project, as the designer edits and saves it.
 */
public class Comment extends Action {

	public static final String DEFAULT_COMMENT = "Comment";

	/**
	 * The text of the note itself; it starts empty, and DEFAULT_COMMENT is a separate constant.
	 */
	private String commentStr = "";

	public String getCommentStr() {
		return commentStr;
	}

	public void setCommentStr(String commentStr) {
		this.commentStr = commentStr;
	}

}
