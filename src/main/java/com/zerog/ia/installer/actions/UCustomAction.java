package com.zerog.ia.installer.actions;

/**
 * Project model: the u custom action action of a project, as the designer edits and saves it.
 */
public class UCustomAction extends CustomAction {

	/**
	 * Adds only a shown name; every setting comes from CustomAction.
	 */
	public static final String VISUAL_NAME = "U Custom Action";
}
