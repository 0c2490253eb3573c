/*
 * Holds the settings of an action that runs a script text. These are the script, a comment, the
 * names of the variables meant to receive standard output, standard error and exit code, whether
 * to wait, and the options for a please-wait panel and an indeterminate dialog. Each member is a
 * plain getter or setter over a single field, and no value is validated.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.util.IAResourceBundle;

/**
 * An Action which runs a script and stores its output
 * and exit code in variables.
 *
 */

public final class ExecuteScript extends Action implements GeneralAction {

	private String stdoutVar = "$EXECUTE_STDOUT$";
    private String stderrVar = "$EXECUTE_STDERR$";
    private String exitCodeVar = "$EXECUTE_EXITCODE$";
    /**
     * Defaults to true, whereas ExecuteCommand and ExecuteTargetFile default to not waiting.
     */
    private boolean waitForProcess = true;
	private boolean showPleaseWaitPanel = true;
    /**
     * Null until setScript is called.
     */
    private String script;
    private String comment;
    private boolean showIndeterminateDialog;
    /**
     * Looked up from the resource bundle when the object is constructed, under a different key
     * from the custom-code action's label.
     */
    private String dialogLabel = IAResourceBundle.getValue("Designer.Customizer.executingInstScript");
	
	public String getStdoutVar() {
		return stdoutVar;
	}

	public void setStdoutVar(String stdoutVar) {
		this.stdoutVar = stdoutVar;
	}

	public String getStderrVar() {
		return stderrVar;
	}

	public void setStderrVar(String stderrVar) {
		this.stderrVar = stderrVar;
	}

	public String getExitCodeVar() {
		return exitCodeVar;
	}

	public void setExitCodeVar(String exitCodeVar) {
		this.exitCodeVar = exitCodeVar;
	}

	public boolean getWaitForProcess() {
		return waitForProcess;
	}

	public void setWaitForProcess(boolean waitForProcess) {
		this.waitForProcess = waitForProcess;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

    public String getScript(){
        return script;
    }

    public void setScript( String script ){
        this.script = script;
    }
    
    public String getComment(){
        return comment;
    }

    public void setComment( String comment ){
        this.comment = comment;
    }

    public void setShowIndeterminateDialog( boolean showIndeterminateDialog ) {
        this.showIndeterminateDialog = showIndeterminateDialog;
    }

    public boolean getShowIndeterminateDialog() {
        return showIndeterminateDialog;
    }

    public void setDialogLabel( String label ) {
        this.dialogLabel = label;
    }

    public String getDialogLabel() {
        return dialogLabel;
    }
}

//End of file.
