/*
 * Holds the settings of an action that runs a file. It has the same argument, output-variable and
 * switch fields as Exec, plus a target FileAction and a user label. ExecFile is itself a
 * FileAction, so targetAction can point at another file action of the project. The accessors read
 * and write the fields directly, with no validation or copying.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.FileAction;

/**
 * Project model: the exec file action of a project, as the designer edits and saves it.
 */
public class ExecFile extends FileAction {

	/**
	 * Always true, the opposite of ExecuteUninstallAction's answer, and because it is static it is
	 * called on the class, with no instance needed.
	 */
	public static boolean canBeDisplayed() {
		return true;
	}

	public static final String ACTION_INFO = "Exec File";

	/**
	 * The string fields start empty, not null, but the setters may still store null.
	 */
	private String commandLineArgs = "";
	private String dialogLabel = "";
	private String exitCodeVar = "";
	private boolean showIndeterminateDialog;
	/**
	 * Starts true, unlike the other three booleans, which start false.
	 */
	private boolean showPleaseWaitPanel = true;
	private String stderrVar = "";
	private String stdoutVar = "";
	private boolean suppressConsoleWindow;
	/**
	 * Null until setTargetAction is called, and the getter returns the stored object itself, so
	 * changes made through it reach that action.
	 */
	private FileAction targetAction;
	private String userLabel = "";
	private boolean waitForProcess;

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

	public boolean getSuppressConsoleWindow() {
		return suppressConsoleWindow;
	}

	public void setSuppressConsoleWindow(boolean suppressConsoleWindow) {
		this.suppressConsoleWindow = suppressConsoleWindow;
	}

	public FileAction getTargetAction() {
		return targetAction;
	}

	public void setTargetAction(FileAction targetAction) {
		this.targetAction = targetAction;
	}

	public String getUserLabel() {
		return userLabel;
	}

	public void setUserLabel(String userLabel) {
		this.userLabel = userLabel;
	}

	public boolean getWaitForProcess() {
		return waitForProcess;
	}

	public void setWaitForProcess(boolean waitForProcess) {
		this.waitForProcess = waitForProcess;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

}
