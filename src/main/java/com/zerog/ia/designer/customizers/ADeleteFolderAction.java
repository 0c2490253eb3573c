/*
 * Customizes the designer dashboard for a folder-deletion action. It adds a remove-if-empty toggle
 * to the inherited folder button group and lays out the shared file-operation panel. It then
 * removes the destination, options and folder sections from the main panel. Clicking the toggle
 * writes folder option 2 to the current action after the parent has handled the event.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.DeleteFolderAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FileOperationCustomizer;
import unnamed.TextChangeListener;
import unnamed.ToggleButton;

/**
 * An action customizer for the <code>DeleteFolderAction</code> action.
 */
public class ADeleteFolderAction extends AAbstractFileOperations implements ActionListener, TextChangeListener, FileOperationCustomizer {

    private ToggleButton removeIfEmptyCheckBox;

    public ADeleteFolderAction() {
        super(DeleteFolderAction.DISPLAY_NAME);
    }

    public void initComponents() {
        super.initComponents();
        removeIfEmptyCheckBox = new ToggleButton(IAResourceBundle.getValue("Designer.Customizer.ADeleteFolderAction.removeFolderIfEmpty"));
        // The toggle joins the inherited folder button group alongside the parent's folder
        // buttons.
        folderButtonGroup.add(removeIfEmptyCheckBox);
    }


    public void layoutComponents() {
        setTargetCheckEnabled(false);
        // The toggle goes in row 2 of the folder panel before the parent layout runs, and the
        // folder panel itself is removed from the main panel afterwards.
        folderPanel.addComponent(removeIfEmptyCheckBox, 0, 2, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        super.layoutComponents();

        panel.remove(destinationLabel);
        panel.remove(pathLabel);
        panel.remove(destinationField);
        panel.remove(optionsPanel);
        panel.remove(folderPanel);
        panel.remove(optionsLabel);
    }

    public String getActionType() {
        return AAbstractFileOperations.FOLDER_TYPE;
    }

    /**
     * This overrides the parent's method with an empty body, so calls to it do nothing for this
     * action.
     */
    public void updateFolderOptionButtons() {
    }

    public void addListeners() {
        super.addListeners();
        removeIfEmptyCheckBox.addActionListener(this);
    }

    public void actionPerformed(ActionEvent evt) {
        Component source = (Component)evt.getSource();
        super.actionPerformed(evt);
        // The parent handler always runs first, and only this toggle adds the folder option write.
        if(source == removeIfEmptyCheckBox) {
            setActionProperty(currentAction, "folderOptions", null, new Integer(2));
        }
    }

    public boolean isRenameAllowed(){
        return false;
    }
    
    public boolean isPermissionsAllowed() {
        return false;
    }
}
