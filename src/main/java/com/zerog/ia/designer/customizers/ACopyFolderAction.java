/*
 * Designer panel for the copy-folder action, built on AAbstractFileOperations with
 * CopyFolderAction's visual name as its title; layoutComponents only defers to the parent, and
 * getActionType reports AAbstractFileOperations.FOLDER_TYPE.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.CopyFolderAction;

import java.awt.event.ActionListener;

import unnamed.FileActionCustomizer;
import unnamed.PropertyCustomizer;

public class ACopyFolderAction extends AAbstractFileOperations implements ActionListener, PropertyCustomizer, FileActionCustomizer
{

    public ACopyFolderAction()
    {

        super(CopyFolderAction.VISUAL_NAME);

    }

    public void layoutComponents()
    {
        super.layoutComponents();
    }

    public String getActionType()
    {
        return AAbstractFileOperations.FOLDER_TYPE;
    }
}
