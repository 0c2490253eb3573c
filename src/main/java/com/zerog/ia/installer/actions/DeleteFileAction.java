package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the delete file action action of a project, as the designer edits and saves it.
 */
public class DeleteFileAction extends Action {

	public static final String DISPLAY_NAME = "Delete File Action";
}
