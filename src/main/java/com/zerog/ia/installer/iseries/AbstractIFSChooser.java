/*
 * Holds the settings of a chooser install step: prompt, title and extra text, a default file,
 * parent folder and current selection, a manual-entry flag and a MagicFolder. Each setter only
 * stores its value and each getter returns it, with no checks or derived values.
 */
package com.zerog.ia.installer.iseries;

import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;

/**
 * Project model: the abstract ifs chooser settings of a project, as the designer edits and saves it.
 */
public class AbstractIFSChooser extends InstallPanelAction {

	/**
	 * This method is static, so InstallIFSAction declares its own version that returns true, and
	 * the answer depends on which class the caller names.
	 */
	public static boolean canBeDisplayed() {
		return false;
	}

	/**
	 * The string settings start as empty strings, so getters return "" rather than null until a
	 * setter stores something else, null included.
	 */
	private String additionalText = "";
	private boolean canManuallyEnterPath;
	private String defaultFile = "";
	private String parentFolder = "";
	private String prompt = "";
	private String selection = "";
	private String stepTitle = "";
	/**
	 * Null until setMagicFolder is called.
	 */
	private MagicFolder magicFolder;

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

	public MagicFolder getMagicFolder() {
		return magicFolder;
	}

	public void setMagicFolder(MagicFolder magicFolder) {
		this.magicFolder = magicFolder;
	}

}
