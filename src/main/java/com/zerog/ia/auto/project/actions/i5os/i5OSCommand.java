package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.GeneralAction;

/**
 * Defines an action for running native iSeries (AS/400) commands on the remote host.
 */
public final class i5OSCommand extends Action implements GeneralAction {
    /**
     * Plain fields with no defaults, so a newly built action has a null command name, parameter
     * string and description until the setters run.
     */
    private String commandName;
    /**
     * Holds the parameters as one unsplit string; nothing here parses, checks or quotes it.
     */
    private String commandParm;
    /**
     * Unlike the other fields, the getter for this one reads the field without the "this." prefix,
     * but it returns the same value.
     */
    private String description;

    /**
     * Sets the name of the command to run.
     * @param commandName the name of the command to run
     */
    public void setCommandName(final String commandName) { this.commandName = commandName; }

    /** Returns the name of the command to run */
    public String getCommandName() { return this.commandName; }

    /** Returns the String of command parameters to be run */
    public String getCommandParm() { return this.commandParm; }

    /**
     * Sets the String of command parameters to be run
     * @param cmdParmString the String of command parameters
     */
    public void setCommandParm(final String cmdParmString) { this.commandParm = cmdParmString; }

    /**
     * Sets the description for this action.
     * @param description the action description
     */
    public void setDescription(final String description) { this.description = description; }

    /** Returns the description for this action. */
    public String getDescription() { return description; }
}
