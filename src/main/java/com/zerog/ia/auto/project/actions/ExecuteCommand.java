/*
 * Holds the settings of an action that runs a command line. These are the command text, the names
 * of the variables meant to receive its standard output, standard error and exit code, whether to
 * wait for the process, and the options for a please-wait panel, an indeterminate dialog and a
 * console window. Every member is a plain getter or setter over one field, so fields may be set in
 * any order and nothing is checked. ExecuteUninstaller extends this class and adds a UI mode.
 */
package com.zerog.ia.auto.project.actions;

public class ExecuteCommand extends Action implements GeneralAction{
    /**
     * Default variable names are written between dollar signs, the same form and names that
     * ExecuteScript and ExecuteTargetFile use; each setter replaces them as given.
     */
    private String stdoutVar = "$EXECUTE_STDOUT$";
    private String stderrVar = "$EXECUTE_STDERR$";
    private String exitCodeVar = "$EXECUTE_EXITCODE$";
    /**
     * Defaults to false, unlike ExecuteScript, which waits by default.
     */
    private boolean waitForProcess;
    private boolean showPleaseWaitPanel = true;
    private boolean suppressConsoleWindow;
    private boolean showIndeterminateDialog;
    private String dialogLabel = "Executing...";
    /**
     * Null until setCommandLine is called.
     */
    private String commandLine;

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
    
    public void setShowPleaseWaitPanel(boolean b){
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

    public void setCommandLine(String command) {
        this.commandLine = command;
    }
    
    public String getCommandLine(){
        return commandLine;
    }
    
}

//End of file.
