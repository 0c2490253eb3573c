package com.zerog.ia.auto.project.actions;

/**
 * Executes a file installed by another action at install time.
 */

public final class ExecuteTargetFile extends Action implements OSHostable {
    /**
     * These defaults are installer variable names; each result of the run is stored under the
     * variable named here.
     */
    private String stdoutVar = "$EXECUTE_STDOUT$";
    private String stderrVar = "$EXECUTE_STDERR$";
    private String exitCodeVar = "$EXECUTE_EXITCODE$";
    private String name;
    /**
     * The default is false, so by default the installer goes on without waiting for the process.
     */
    private boolean waitForProcess;
    private boolean showIndeterminateDialog;
    private String dialogLabel = "Executing...";
    private boolean showPleaseWaitPanel = true;
    private boolean suppressConsoleWindow;
    /**
     * The default arguments are the variable name itself, so by default the value of that variable
     * is passed.
     */
    private String commandLineArgs = "$EXECUTE_FILE_TARGET$";
    
    /**
     * This links to the FileAction that installs the file to run. It is null until it is set, and
     * it is shared, not copied.
     */
    private FileAction targetAction;
    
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
    
    /**
     * Sets the file identifier of this Action.
     * @param s The name of this Object.
     */
    public void setName(String s){
        name = s;
    }
    
    /**
     * Get the file identifier for this Action.
     */
    public String getName(){
        return name;
    }

    /**
     * If true, the installer will wait until the process exits before finishing
     * the action.
     * @param b true to wait.
     */
    public void setWaitForProcess(boolean b){
        waitForProcess = b;
    }
    
    /**
     * @return true if the installer is to wait for the process to 
     * finish before continuing.
     */
    public boolean getWaitForProcess(){
        return waitForProcess;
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

    public void setShowPleaseWaitPanel(boolean b) {
        showPleaseWaitPanel = b;
    }
    
    public boolean getShowPleaseWaitPanel(){
        return showPleaseWaitPanel;
    }

    public void setSuppressConsoleWindow(boolean b){
        suppressConsoleWindow = b;
    }
    
    public boolean getSuppressConsoleWindow(){
        return suppressConsoleWindow;
    }
    
    public void setCommandLineArgs(String s){
        commandLineArgs = s;
    }
    
    public String getCommandLineArgs(){
        return commandLineArgs;
    }
    
    public void setTargetAction(FileAction fileAction){
        targetAction = fileAction;
    }
    
    public FileAction getTargetAction(){
        return targetAction;
    }
    

}

//End of file
