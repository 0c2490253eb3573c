package com.zerog.ia.installer.util;

import com.zerog.ia.installer.actions.InstallPanelAction;

/**
 * Project model: the finish action settings of a project, as the designer edits and saves it.
 */
public class FinishAction extends InstallPanelAction {

	public static final String[] REBOOT_CHOICES = { "Never restart", "Always restart", "Let the user choose" };

	private boolean allowUserChoice;
	private String installSuccessMessage = "";
	private String rebootNotNeededMessage = "";
	private boolean showsInstallStatusMessage;
	private boolean showsRebootStatusMessage;
	private String windowTitle = "";

	public boolean getAllowUserChoice() {
		return allowUserChoice;
	}

	public void setAllowUserChoice(boolean allowUserChoice) {
		this.allowUserChoice = allowUserChoice;
	}

	public String getInstallSuccessMessage() {
		return installSuccessMessage;
	}

	public void setInstallSuccessMessage(String installSuccessMessage) {
		this.installSuccessMessage = installSuccessMessage;
	}

	public String getRebootNotNeededMessage() {
		return rebootNotNeededMessage;
	}

	public void setRebootNotNeededMessage(String rebootNotNeededMessage) {
		this.rebootNotNeededMessage = rebootNotNeededMessage;
	}

	public boolean getShowsInstallStatusMessage() {
		return showsInstallStatusMessage;
	}

	public void setShowsInstallStatusMessage(boolean showsInstallStatusMessage) {
		this.showsInstallStatusMessage = showsInstallStatusMessage;
	}

	public boolean getShowsRebootStatusMessage() {
		return showsRebootStatusMessage;
	}

	public void setShowsRebootStatusMessage(boolean showsRebootStatusMessage) {
		this.showsRebootStatusMessage = showsRebootStatusMessage;
	}

	public String getWindowTitle() {
		return windowTitle;
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

}
