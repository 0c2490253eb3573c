/*
 * Holds a subuninstaller action's settings as bean properties: each setter stores its value as
 * given and each getter returns it, with no checks, copying or side effects. Text settings start
 * as empty strings, the flag as false and the mode as 0, so a new action reads no nulls until a
 * setter passes one.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the subuninstaller action of a project, as the designer edits and saves it.
 */
public class Subuninstaller extends Action {

	public static final String VISUAL_NAME = "Subuninstaller";

	private String commandLineArgs = "";
	private String dialogLabel = "";
	private String exitCodeVar = "";
	private boolean showIndeterminateDialog;
	private String stderrVar = "";
	private String stdoutVar = "";
	/**
	 * Under JavaBeans naming the pair getUIMode/setUIMode forms the property UIMode, not uIMode.
	 */
	private int uIMode;

	public String getCommandLineArgs() {
		return commandLineArgs;
	}

	public void setCommandLineArgs(String commandLineArgs) {
		this.commandLineArgs = commandLineArgs;
	}

	public String getDialogLabel() {
		return dialogLabel;
	}

	public void setDialogLabel(String dialogLabel) {
		this.dialogLabel = dialogLabel;
	}

	public String getExitCodeVar() {
		return exitCodeVar;
	}

	public void setExitCodeVar(String exitCodeVar) {
		this.exitCodeVar = exitCodeVar;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public String getStderrVar() {
		return stderrVar;
	}

	public void setStderrVar(String stderrVar) {
		this.stderrVar = stderrVar;
	}

	public String getStdoutVar() {
		return stdoutVar;
	}

	public void setStdoutVar(String stdoutVar) {
		this.stdoutVar = stdoutVar;
	}

	public int getUIMode() {
		return uIMode;
	}

	public void setUIMode(int uIMode) {
		this.uIMode = uIMode;
	}

}
