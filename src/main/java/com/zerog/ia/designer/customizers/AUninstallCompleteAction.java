/*
 * Adapts the AFinishAction customizer to an UninstallCompleteAction. It supplies the status
 * values, maps each status to a message property key, and reports the panel as an uninstall panel
 * that can cancel, retry and show the list of files. It adds one control,
 * unhandledFileListCheckBox, which loads and stores showsUnhandledFileList and is enabled only
 * while parentOptionCheckBox is selected.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.UninstallCompleteAction;
import com.zerog.ia.installer.util.FinishAction;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * Customizer panel that allows the user to edit a set of attributes of an
 * UninstallCompleteAction object.
 */
public class AUninstallCompleteAction extends AFinishAction
{
	/**
     * Passes the action's visual name to the superclass.
     */
    public AUninstallCompleteAction()
    {
        super(UninstallCompleteAction.VISUAL_NAME);
    }
    
    /**
     * The statuses the base panel offers come from UninstallCompleteAction.
     */
    public String[] getStatusChoices()
    {
        return UninstallCompleteAction.STATUS_VALUES;
    }
    
    /**
     * The first three statuses map to UninstallCompleteAction constants and the three reboot
     * statuses to literal keys. For example, "YES_REQUIRED" yields "rebootRequiredMessage". Any
     * other string throws a RuntimeException, and a null status throws NullPointerException at the
     * first equals call.
     */
    public String getPropertyKey(String status)
    {
        if (status.equals("SUCCESS"))
        {
            return UninstallCompleteAction.SUCCESS_MESSAGE_KEY;
        }
        else if (status.equals("INCOMPLETE"))
        {
            return UninstallCompleteAction.INCOMPLETE_MESSAGE_KEY;
        }
        else if (status.equals("SKIPPED"))
        {
            return UninstallCompleteAction.SKIPPED_MESSAGE_KEY;
        }
        else if (status.equals("NO"))
        {
            return "rebootNotNeededMessage";
        }
        else if (status.equals("YES_RECOMMENDED"))
        {
            return "rebootRecommendedMessage";
        }
        else if (status.equals("YES_REQUIRED"))
        {
            return "rebootRequiredMessage";
        }
        else
        {
            throw new RuntimeException();
        }
    }
    
    public void setup()
    {
        // The base setup runs first, and then finishAction is re-read as an
        // UninstallCompleteAction for the extra checkbox.
        super.setup();
        finishAction = (UninstallCompleteAction) getEditedObject();
        unhandledFileListCheckBox.setSelected(((UninstallCompleteAction) finishAction).getShowsUnhandledFileList());
        // The unhandled-files option is enabled only while its parent option is selected.
        unhandledFileListCheckBox.setEnabled(parentOptionCheckBox.isSelected());
    }
    
    public void addListeners()
    {
        super.addListeners();
        // The base listeners stay registered; this adds only the extra checkbox.
        unhandledFileListCheckBox.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The base class handles the shared controls first, and this method then handles the
        // uninstall-specific checkbox.
        super.actionPerformed(e);
        
        Component component = (Component) e.getSource();
        
        // Fetches the edited object when this event arrives before setup().
        if (finishAction == null)
        {
            finishAction = (FinishAction) getEditedObject();
        }
            
        if (component == parentOptionCheckBox)
        {
            // Keeps the child checkbox's enabled state in step with the parent option when the
            // parent toggles.
            unhandledFileListCheckBox.setEnabled(parentOptionCheckBox.isSelected());
        }
                
        if (component == unhandledFileListCheckBox)
        {
            // Stores the checkbox state as a boxed Boolean, with null as the old value.
            setPropertyValue(finishAction, "showsUnhandledFileList", null, new Boolean(unhandledFileListCheckBox.isSelected()));
        }                
    }
    
    /** The uninstall panel offers the list of files it could not remove. */
    public boolean shouldShowFilesList()
    {
        return true;
    }

    /**
     * Each of these flags is true for the uninstall completion panel.
     */
    public boolean isUninstall()
    {
        return true;
    }

    public boolean isCancelable()
    {
        return true;
    }
    
    public boolean isRetryable()
    {
        return true;
    }
}
