package com.zerog.ia.installer.util;

import com.zerog.ia.installer.actions.InstallPanelAction;

/**
 * Project model: the finish action settings of a project, as the designer edits and saves it.
 */
public class FinishAction extends InstallPanelAction {

	/** A shared base of several actions; the Add Action dialog offers only its subclasses. */
	public static boolean canBeDisplayed() {
		return false;
	}


	/** The restart statuses the panel has a message for. */
	public static final String[] REBOOT_CHOICES = { "NO", "YES_RECOMMENDED", "YES_REQUIRED" };

	private boolean allowUserChoice;
	private String successMessage = "";
	private String rebootNotNeededMessage = "";
	private String rebootRecommendedMessage = "";
	private String rebootRequiredMessage = "";
	private boolean showsInstallStatusMessage;
	private boolean showsRebootStatusMessage;
	private String windowTitle = "";

	public boolean getAllowUserChoice() {
		return allowUserChoice;
	}

	public void setAllowUserChoice(boolean allowUserChoice) {
		this.allowUserChoice = allowUserChoice;
	}

	/** The message shown when the install succeeded (the first install status). */
	public String getInstallSuccessMessage() {
		// This reads the same field as getSuccessMessage, so both names give one message.
		return successMessage;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	public String getRebootRecommendedMessage() {
		return rebootRecommendedMessage;
	}

	public void setRebootRecommendedMessage(String rebootRecommendedMessage) {
		this.rebootRecommendedMessage = rebootRecommendedMessage;
	}

	public String getRebootRequiredMessage() {
		return rebootRequiredMessage;
	}

	public void setRebootRequiredMessage(String rebootRequiredMessage) {
		this.rebootRequiredMessage = rebootRequiredMessage;
	}

	/**
	 * The message the panel shows for a status (an install or restart status name, as the status
	 * choices give them: SUCCESS is successMessage, NONFATAL_ERROR nonfatalErrorMessage, NO
	 * rebootNotNeededMessage...); null for a status this panel has no message for.
	 */
	public String getMessageForStatus(String status) {
		// Names are compared exactly, so case counts. Unlisted names map to lower case plus
		// "Message", so "SUCCESS" gives successMessage. A null status throws NullPointerException.
		String property = status.equals("NO") ? "rebootNotNeededMessage" : status.equals("YES_RECOMMENDED") ? "rebootRecommendedMessage" : status.equals("YES_REQUIRED") ? "rebootRequiredMessage" : status.equals("NONFATAL_ERROR") ? "nonfatalErrorMessage" : status.equals("FATAL_ERROR") ? "fatalErrorMessage" : status.toLowerCase() + "Message";
		try {
			// The first letter is upper-cased to form the getter, so successMessage is read by
			// getSuccessMessage. The lookup is by name on the runtime class, public methods only,
			// so renaming a getter silently drops its status.
			return (String) getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1), new Class[0]).invoke(this, new Object[0]);
		} catch (Exception e) {
			// A missing getter, or any failure calling it, gives null instead of an exception.
			return null;
		}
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
