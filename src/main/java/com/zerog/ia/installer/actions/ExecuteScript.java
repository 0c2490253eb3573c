/*
 * Holds the settings of a script action as bean properties: the script text, a comment, a dialog
 * label, three strings for exit code, stdout and stderr, and three switches. The getters and
 * setters read and write the fields directly, with no checks between them.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the execute script action of a project, as the designer edits and saves it.
 */
public class ExecuteScript extends Action {

	/**
	 * The strings start as "", so a new action has an empty script and comment rather than null
	 * ones.
	 */
	private String comment = "";
	private String dialogLabel = "";
	private String exitCodeVar = "";
	private String script = "";
	private boolean showIndeterminateDialog;
	/**
	 * The please-wait switch starts true, while showIndeterminateDialog and waitForProcess start
	 * false.
	 */
	private boolean showPleaseWaitPanel = true;
	private String stderrVar = "";
	private String stdoutVar = "";
	private boolean waitForProcess;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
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

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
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

	public boolean getWaitForProcess() {
		return waitForProcess;
	}

	public void setWaitForProcess(boolean waitForProcess) {
		this.waitForProcess = waitForProcess;
	}

	/**
	 * Returns true for a new action until setShowPleaseWaitPanel(false) is called.
	 */
	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

}
