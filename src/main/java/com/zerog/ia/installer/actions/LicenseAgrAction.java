package com.zerog.ia.installer.actions;

/**
 * Project model: the license agr action action of a project, as the designer edits and saves it.
 */
public class LicenseAgrAction extends InstallPanelAction {

	public static final String DISPLAY_NAME = "License Agr Action";

	/**
	 * All three flags start false until they are set.
	 */
	private boolean agreeWithLicenseByDefault;
	/**
	 * Used with sourceFileType 1; changing the type leaves this path as it was.
	 */
	private String existingFilePath = "";
	private boolean forceScroll;
	private boolean openExternalLinks;
	/** Where the licence text comes from: 0 a file the build bundles (resourcePath, resourceName), 1 a file already on the target (existingFilePath). */
	private int sourceFileType;
	/**
	 * stepPrompt and title start empty, not null, unless a setter is given null.
	 */
	private String stepPrompt = "";
	private String title = "";

	public boolean getAgreeWithLicenseByDefault() {
		return agreeWithLicenseByDefault;
	}

	public void setAgreeWithLicenseByDefault(boolean agreeWithLicenseByDefault) {
		this.agreeWithLicenseByDefault = agreeWithLicenseByDefault;
	}

	public String getExistingFilePath() {
		return existingFilePath;
	}

	public void setExistingFilePath(String existingFilePath) {
		this.existingFilePath = existingFilePath;
	}

	public boolean getForceScroll() {
		return forceScroll;
	}

	public void setForceScroll(boolean forceScroll) {
		this.forceScroll = forceScroll;
	}

	public boolean getOpenExternalLinks() {
		return openExternalLinks;
	}

	public void setOpenExternalLinks(boolean openExternalLinks) {
		this.openExternalLinks = openExternalLinks;
	}

	public int getSourceFileType() {
		return sourceFileType;
	}

	/**
	 * No range check: any int is stored, though only 0 and 1 have a meaning above.
	 */
	public void setSourceFileType(int sourceFileType) {
		this.sourceFileType = sourceFileType;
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

}
