/*
 * Holds the settings of an action whose work is done by a user-supplied class named by its full
 * name. It also keeps the options for a please-wait panel and an indeterminate dialog, and whether
 * the action runs after files are deleted. Each member only reads or writes one field.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.util.IAResourceBundle;

/**
 * An Action the work of which is performed by a custom 
 * code class supplied by the user.
 *
 */

public class ExecuteCustomCode extends CustomCode implements GeneralAction {
    private boolean showPleaseWaitPanel = true;
    private boolean showIndeterminateDialog;
    /**
     * The label is looked up from the resource bundle each time an instance is built;
     * setDialogLabel replaces it.
     */
    private String dialogLabel = IAResourceBundle.getValue("Designer.Customizer.executingCustomCode");
    /**
     * Null until set; nothing here checks that the name resolves to a class.
     */
    private String classFullName;
    private boolean runsAfterFilesDeleted;

    public void setShowPleaseWaitPanel(boolean b){
        showPleaseWaitPanel = b;
    }
    
    public boolean getShowPleaseWaitPanel(){
        return showPleaseWaitPanel;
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

    public String getClassFullName() {
        return classFullName;
    }

    public void setClassFullName(String classFullName) {
        this.classFullName = classFullName;
    }

    public void setRunsAfterFilesDeleted(boolean runsAfterFilesDeleted) {
        this.runsAfterFilesDeleted = runsAfterFilesDeleted;
    }

    public boolean getRunsAfterFilesDeleted() {
        return runsAfterFilesDeleted;
    }
    
}

//End of file
