package com.zerog.ia.auto.project.actions;

/**
 * A point in an action list that a jump action can go to.
 */
public final class JumpLabel extends Action implements GeneralAction {

	/**
	 * The text that names this point for a jump action.
	 */
	private String label;
	private String comment;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
