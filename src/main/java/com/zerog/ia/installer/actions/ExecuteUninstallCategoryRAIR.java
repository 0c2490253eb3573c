package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the execute uninstall category rair action of a project, as the designer edits and saves it.
 */
public class ExecuteUninstallCategoryRAIR extends Action {

	/**
	 * Extends Action, not ExecuteUninstallAction, so it inherits none of its members.
	 */
	public static final String DISPLAY_NAME = "Execute Uninstall Category RAIR";
}
