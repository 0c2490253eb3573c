package com.zerog.ia.installer.actions;

import java.util.Vector;

/**
 * The get-user-input panel: a prompt and groups of controls (GUIGroupData, as the designer's
 * controls area edits them); each control's choice is stored in its variable.
 */
public class GetUserInput extends InstallPanelAction {

	/**
	 * Title and prompt start empty, not null.
	 */
	private String title = "";
	private String prompt = "";
	/**
	 * The getter hands out this same Vector, so edits made through it change the action. The
	 * setter replaces it whole, and it may store null.
	 */
	private Vector guiGroupData = new Vector();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public Vector getGuiGroupData() {
		return guiGroupData;
	}

	public void setGuiGroupData(Vector guiGroupData) {
		this.guiGroupData = guiGroupData;
	}
}
