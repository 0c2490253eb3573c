/*
 * KeyedData entry with one added flag, evaluateAtAssignment, which stays false until it is set.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.KeyedData;

public final class EditVariableProperty extends KeyedData
{
	private boolean evaluateAtAssignment;

	public boolean getEvaluateAtAssignment()
	{
		return this.evaluateAtAssignment;
	}

	public void setEvaluateAtAssignment(boolean evaluate)
	{
		this.evaluateAtAssignment = evaluate;
	}
}
