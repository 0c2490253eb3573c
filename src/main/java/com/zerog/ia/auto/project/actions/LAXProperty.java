/*
 * Extends the keyed data type with a free-text comment for the property, null until set.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.KeyedData;

public final class LAXProperty extends KeyedData
{

	private String propertyComment;

	public String getPropertyComment()
	{
		return this.propertyComment;
	}
	public void setPropertyComment(String PropertyComment)
	{
		this.propertyComment = PropertyComment;
	}
}
