/*
 * Passes the move-file action's title to the shared file-operations base class, which provides all
 * fields, layout and event handling.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.MoveFileAction;

import java.awt.event.ActionListener;

import unnamed.CustomizerListener;
import unnamed.FieldChangeListener;

/**
 * Customizer for the MoveFileAction
 */
public class AMoveFileAction extends AAbstractFileOperations implements ActionListener, FieldChangeListener, CustomizerListener {


    public AMoveFileAction() {
        super(MoveFileAction.ACTION_TITLE);
    }

}
