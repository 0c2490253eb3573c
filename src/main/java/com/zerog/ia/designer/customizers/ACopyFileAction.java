/*
 * Gives the copy-file action its designer panel by handing CopyFileAction.VISUAL_NAME to
 * AAbstractFileOperations; it adds no members of its own.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.CopyFileAction;

import java.awt.event.ActionListener;

import unnamed.FileActionCustomizer;
import unnamed.PropertyCustomizer;

public class ACopyFileAction extends AAbstractFileOperations implements ActionListener, PropertyCustomizer, FileActionCustomizer
{
    public ACopyFileAction()
    {
        super(CopyFileAction.VISUAL_NAME);
    }

}
