package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the create dim file shortcut action of a project, as the designer edits and saves it.
 */
public class CreateDIMFileShortcut extends Action {

	public static final String VISUAL_NAME = "Create DIM File Shortcut";

	private String filePath = "";
	private String destinationName = "";

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

}
