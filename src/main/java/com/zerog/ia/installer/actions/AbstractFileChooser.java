/*
 * Holds the settings shared by file-chooser panel actions as bean properties: prompt and
 * step-title texts, a default file and path, a parent folder or magic folder, whether a path may
 * be typed in, and the name of the variable that receives the chosen path. It extends
 * InstallPanelAction and adds only plain storage, so each getter returns what its setter last
 * stored.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * Project model: the abstract file chooser action of a project, as the designer edits and saves it.
 */
public class AbstractFileChooser extends InstallPanelAction {

	/** A shared base of several actions; the Add Action dialog offers only its subclasses. */
	public static boolean canBeDisplayed() {
		// Always false for this class; a subclass that should appear must declare its own static
		// canBeDisplayed, because a static method is hidden, not overridden.
		return false;
	}


	private String additionalText = "";
	private boolean canManuallyEnterPath;
	private String defaultFile = "";
	/**
	 * Null until set, unlike the string fields, which start empty.
	 */
	private MagicFolder magicFolder;
	private String parentFolder = "";
	private String prompt = "";
	/** The variable the chosen path goes into. */
	private String selection = "";
	private String stepTitle = "";
	private String defaultPath = "";

	public String getAdditionalText() {
		return additionalText;
	}

	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
	}

	public boolean getCanManuallyEnterPath() {
		return canManuallyEnterPath;
	}

	public void setCanManuallyEnterPath(boolean canManuallyEnterPath) {
		this.canManuallyEnterPath = canManuallyEnterPath;
	}

	public String getDefaultFile() {
		return defaultFile;
	}

	public void setDefaultFile(String defaultFile) {
		this.defaultFile = defaultFile;
	}

	public MagicFolder getMagicFolder() {
		return magicFolder;
	}

	public void setMagicFolder(MagicFolder magicFolder) {
		this.magicFolder = magicFolder;
	}

	public String getParentFolder() {
		return parentFolder;
	}

	public void setParentFolder(String parentFolder) {
		this.parentFolder = parentFolder;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getSelection() {
		return selection;
	}

	public void setSelection(String selection) {
		this.selection = selection;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public String getDefaultPath() {
		return defaultPath;
	}

	public void setDefaultPath(String defaultPath) {
		this.defaultPath = defaultPath;
	}

}
