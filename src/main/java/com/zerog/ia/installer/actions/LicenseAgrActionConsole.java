/*
 * Holds the console licence step's settings: an int file type, three path strings and two prompt
 * texts. Each setter stores its argument as given, with nothing to check that the type agrees with
 * the path that is filled in.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the license agr action console action of a project, as the designer edits and saves it.
 */
public class LicenseAgrActionConsole extends InstallConsoleAction {

	public static final String DISPLAY_NAME = "License Agr Action Console";

	/**
	 * Starts at 0 and takes any int; no named constants for its values appear in this class.
	 */
	private int agreementFileType;
	/**
	 * Every string starts as "" rather than null, so a new action's getters return empty text, but
	 * a setter can still store null.
	 */
	private String existingFilePath = "";
	private String stepPrompt = "";
	private String title = "";
	private String installedFilePath = "";

	public int getAgreementFileType() {
		return agreementFileType;
	}

	public void setAgreementFileType(int agreementFileType) {
		this.agreementFileType = agreementFileType;
	}

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public String getStepPrompt() {
		return stepPrompt;
	}

	public void setStepPrompt(String stepPrompt) {
		this.stepPrompt = stepPrompt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInstalledFilePath() {
		return installedFilePath;
	}

	public void setInstalledFilePath(String installedFilePath) {
		this.installedFilePath = installedFilePath;
	}

}
