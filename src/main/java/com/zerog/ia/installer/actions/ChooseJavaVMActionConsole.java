/*
 * Console counterpart of ChooseJavaVMAction, with the same header, title and two choice flags as
 * bean properties but without the search-other-locations option. Setters store values unchecked;
 * strings start empty and flags start false.
 */
package com.zerog.ia.installer.actions;

/**
 * Project model: the choose java vm action console action of a project, as the designer edits and saves it.
 */
public class ChooseJavaVMActionConsole extends InstallConsoleAction {

	/**
	 * Display label constant; this class never reads it.
	 */
	public static final String VISUAL_NAME = "Choose Java VM Action Console";

	private boolean allowChooseSpecificExe;
	private String header = "";
	private String title = "";
	private boolean userHasVMChoice;

	public boolean getAllowChooseSpecificExe() {
		return allowChooseSpecificExe;
	}

	public void setAllowChooseSpecificExe(boolean allowChooseSpecificExe) {
		this.allowChooseSpecificExe = allowChooseSpecificExe;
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
