package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the copy folder action action of a project, as the designer edits and saves it.
 */
public class CopyFolderAction extends Action {

	public static final String VISUAL_NAME = "Copy Folder Action";
}
