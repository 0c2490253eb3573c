/*
 * Adapts the shared file-operations customizer to moving a folder: it passes the move-folder title
 * to the base, reports the folder type, and relabels the two content buttons with move wording.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.MoveFolderAction;
import com.zerog.util.IAResourceBundle;

import java.awt.event.ActionListener;

import unnamed.CustomizerListener;
import unnamed.FieldChangeListener;

/**
 * Customizer for the MoveFolderAction
 */
public class AMoveFolderAction extends AAbstractFileOperations implements ActionListener, FieldChangeListener, CustomizerListener {

    public AMoveFolderAction() {
        super(MoveFolderAction.ACTION_TITLE);
    }


    /**
     * The target check is disabled before the base layout runs, and the button captions are
     * replaced only after the base layout has finished.
     */
    public void layoutComponents(){
        setTargetCheckEnabled(false);
        super.layoutComponents();
        copyContentsButton.setText(IAResourceBundle.getValue("Designer.Customizer.AMoveFolderAction.moveContentsOnly"));
        copyFolderButton.setText(IAResourceBundle.getValue("Designer.Customizer.AMoveFolderAction.moveFolderAndContents"));
    }

    public String getActionType(){
        return FOLDER_TYPE;
    }
}
