/*
 * Action with no fields and an empty public constructor, so the type on its own is its whole
 * content.
 */
package com.zerog.ia.auto.project.actions;

public final class EvaluateDependencies extends Action implements GeneralAction
{
	public EvaluateDependencies()
	{
	}
}
