package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the execute uninstall category jee archive action of a project, as the designer edits and saves it.
 */
public class ExecuteUninstallCategoryJEEArchive extends Action {

	/**
	 * Only a name constant. All behaviour is inherited from Action.
	 */
	public static final String DISPLAY_NAME = "Execute Uninstall Category JEE Archive";
}
