/*
 * Project object that pairs a variable name with a VariableExclusionOperation and adds a title.
 * The title accessors are protected and the class is final, so only this package can reach them.
 * No field is checked, and unset fields read as null.
 */
package com.zerog.ia.auto.project;

public final class VariableExclusion extends ProjectObject
{
	private String title;
	private String variableName;
	private VariableExclusionOperation operation;

	protected String getTitle()
	{
		return this.title;
	}

	protected void setTitle(String title)
	{
		this.title = title;
	}

	public String getVariableName()
	{
		return this.variableName;
	}

	public void setVariableName(String name)
	{
		this.variableName = name;
	}

	public VariableExclusionOperation getOperation()
	{
		return this.operation;
	}

	public void setOperation(VariableExclusionOperation operation)
	{
		this.operation = operation;
	}
}
