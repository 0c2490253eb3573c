package com.zerog.ia.installer.actions;

/**
 * Project model: the choose file action of a project, as the designer edits and saves it.
 */
public class ChooseFile extends AbstractFileChooser {

	/** Offered by the Add Action dialog (its base class is not). */
	public static boolean canBeDisplayed() {
		return true;
	}


	/**
	 * No fields of its own; its settings are inherited from AbstractFileChooser.
	 */
	public static final String DISPLAY_NAME = "Choose File";
}
