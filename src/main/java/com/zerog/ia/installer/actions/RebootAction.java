package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the reboot action action of a project, as the designer edits and saves it.
 */
public class RebootAction extends Action {

	/**
	 * Public constant text, readable by other classes without an instance.
	 */
	public static final String VISUAL_NAME = "Reboot Action";
}
