package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the evaluate dependencies action action of a project, as the designer edits and saves it.
 */
public class EvaluateDependenciesAction extends Action {

	/**
	 * Declares this title only, adding no fields or methods to Action.
	 */
	public static final String dashboardTitle = "Evaluate Dependencies Action";
}
