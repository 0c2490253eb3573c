package com.zerog.ia.installer.actions;

/**
 * Project model: the choose file action of a project, as the designer edits and saves it.
 */
public class ChooseFile extends AbstractFileChooser {

	public static final String DISPLAY_NAME = "Choose File";
}
