/*
 * Action whose only state is one free-text comment string, which stays null until it is set.
 */
package com.zerog.ia.auto.project.actions;

public final class Comment extends Action implements OSHostable
{
	private String comment = null;

	public Comment()
	{
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}
}
