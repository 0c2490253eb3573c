package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the move file action action of a project, as the designer edits and saves it.
 */
public class MoveFileAction extends Action {

	public static final String ACTION_TITLE = "Move File Action";
}
