package com.zerog.ia.installer.actions;

/**
 * Project model: the create dim file shortcut action of a project, as the designer edits and saves it.
 */
/**
 * A shortcut whose target is a file of a DIM reference, named by its path (filePath); the
 * destination folder, name, arguments and icon are the CreateShortcut ones (its customizer
 * ACreateDIMFileShortcut extends ACreateShortcut).
 */
public class CreateDIMFileShortcut extends CreateShortcut {

	public static final String VISUAL_NAME = "Create DIM File Shortcut";

	/**
	 * Starts empty; every other shortcut setting, including the target action, is inherited from
	 * CreateShortcut.
	 */
	private String filePath = "";

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
