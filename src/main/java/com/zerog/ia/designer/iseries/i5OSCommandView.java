package com.zerog.ia.designer.iseries;

import java.awt.Color;

/**
 * Purpose: Response to changes in the workflow model
 */
public interface i5OSCommandView  {

    // -------------------------------------------------------------------------------------
    // Interface methods
    // -------------------------------------------------------------------------------------

    /**
     * Set the foreground color of the commandName field
     * @param foreground - color to be set
     */
    public void setCommandNameForeground(Color foreground);

    /**
     * Notification that model value has changed & we need to refresh the commandName field
     * @param commandName - command name to display in the field
     */
    public void setCommandName(String commandName);

    /**
     * Notification that model value has changed & we need to refresh the command parms field
     * @param commandParms - command parms to display in the field
     */
    public void setCommandParms(String commandParms);

    /**
     * Notification that model value has changed & we need to refresh the additional text field
     * @param additionalText - additional text to display in the field
     */
    public void setAdditionalText(String additionalText);

    /**
     * Notification that model value has changed
     * @param owner - the object that initiates the event
     * @param variableName - the variableName being changed
     * @param oldValue - the old value
     * @param newValue - the new value
     */
    public void setParameter(Object owner, String variableName,
                             Object oldValue, Object newValue);

}
