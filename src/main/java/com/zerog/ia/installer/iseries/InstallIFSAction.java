package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.Action;

/**
 * Project model: the install ifs action settings of a project, as the designer edits and saves it.
 */
public class InstallIFSAction extends Action {

	public static final String displayName = "Install IFS Action";
}
