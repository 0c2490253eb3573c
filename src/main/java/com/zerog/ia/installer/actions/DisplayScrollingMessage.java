/*
 * Holds the settings of a scrolling-message panel step as JavaBean properties: each private field
 * is read and written through a get/set pair, and the boolean ones also use the get prefix.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the display scrolling message action of a project, as the designer edits and saves it.
 */
public class DisplayScrollingMessage extends InstallPanelAction {

	public static final String DISPLAY_NAME = "Display Scrolling Message";

	/**
	 * isHtml and openExternalLinks start false and stay false until a setter changes them.
	 */
	private boolean isHtml;
	/**
	 * The string fields start as "", not null, so a fresh action returns empty text from its
	 * getters; the setters store whatever they get, null included.
	 */
	private String messageText = "";
	private boolean openExternalLinks;
	private String stepPrompt = "";
	private String title = "";

	public boolean getIsHtml() {
		return isHtml;
	}

	public void setIsHtml(boolean isHtml) {
		this.isHtml = isHtml;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public boolean getOpenExternalLinks() {
		return openExternalLinks;
	}

	public void setOpenExternalLinks(boolean openExternalLinks) {
		this.openExternalLinks = openExternalLinks;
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
