/*
 * Customizes the designer dashboard for a file-deletion action. It reuses the shared
 * file-operation layout, then strips out the destination and options controls. It also reports
 * that renaming and permission changes are not offered.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DeleteFileAction;

import java.awt.event.ActionListener;

import unnamed.FileOperationCustomizer;
import unnamed.TextChangeListener;

/**
 * An action customizer for the <code>DeleteFileAction</code> action.
 *
 */
public class ADeleteFileAction extends AAbstractFileOperations implements ActionListener, TextChangeListener, FileOperationCustomizer {

public ADeleteFileAction() {
    super(DeleteFileAction.DISPLAY_NAME);
}

/**
 * Removes the destination and option components from the dashboard.
 */
public void layoutComponents(){
    // This flag is set before the parent layout runs, so the parent builds the panel with it
    // already switched off.
    setTargetCheckEnabled(false);
    super.layoutComponents();

    panel.remove(destinationLabel);
    panel.remove(pathLabel);
    panel.remove(destinationField);

    panel.remove(optionsLabel);
    panel.remove(optionsPanel);
}

public boolean isRenameAllowed(){
    return false;
}

public boolean isPermissionsAllowed(){
    return false;
}

}
