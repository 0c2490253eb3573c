/*
 * Holds the Java VM choice panel's settings as five independent bean properties: three flags and
 * two texts. Each getter returns its field and each setter overwrites it without checks. The
 * strings start empty and the flags start false.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the choose java vm action action of a project, as the designer edits and saves it.
 */
public class ChooseJavaVMAction extends InstallPanelAction {

	public static final String CUSTOMIZER_NAME = "Choose Java VM Action";

	private boolean allowChooseSpecificExe;
	/**
	 * The one setting this panel has that ChooseJavaVMActionConsole lacks; its four other
	 * properties match by name.
	 */
	private boolean allowSearchInOtherLocations;
	private String header = "";
	private String title = "";
	private boolean userHasVMChoice;

	public boolean getAllowChooseSpecificExe() {
		return allowChooseSpecificExe;
	}

	public void setAllowChooseSpecificExe(boolean allowChooseSpecificExe) {
		this.allowChooseSpecificExe = allowChooseSpecificExe;
	}

	public boolean getAllowSearchInOtherLocations() {
		return allowSearchInOtherLocations;
	}

	public void setAllowSearchInOtherLocations(boolean allowSearchInOtherLocations) {
		this.allowSearchInOtherLocations = allowSearchInOtherLocations;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean getUserHasVMChoice() {
		return userHasVMChoice;
	}

	public void setUserHasVMChoice(boolean userHasVMChoice) {
		this.userHasVMChoice = userHasVMChoice;
	}

}
