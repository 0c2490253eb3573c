/*
 * Stores a variable name, its value, a current-user flag and an append mode, each through plain
 * accessors with no checks.
 */
package com.zerog.ia.auto.project.actions;

/**
 * Set an environment variable with a specific value.
 */
public final class SetEnvironmentVariable extends Action implements OSHostable {

    private String variable;
    private String value;
    /**
     * Starts false, and no constructor code changes it.
     */
    private boolean currentUserOnly;
    private VariableAppendMode appendMode;

    public SetEnvironmentVariable() {
        super();
        // REPLACE is the default mode. The variable and value stay null until their setters run,
        // and setAppendMode stores null as readily as any mode.
        appendMode = VariableAppendMode.REPLACE;
    }
    
    /**
     * @return String
     */
    public String getVariable() {
        return variable;
    }
    
    /**
     * @return String
     */
    public String getValue() {
        return value;
    }
    
    /**
     * @return boolean
     */
    public boolean getCurrentUserOnly() {
        return currentUserOnly;
    }
    
    /**
     * @return VariableAppendMode
     */
    public VariableAppendMode getAppendMode() {
        return appendMode;
    }
    
    /**
     * @param String
     */
    public void setVariable(String variable) {
        this.variable = variable;
    }
    
    /**
     * @param String
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * @param boolean
     */
    public void setCurrentUserOnly(boolean currentUserOnly) {
        this.currentUserOnly = currentUserOnly;
    }
    
    /**
     * @param VariableAppendMode
     */
    public void setAppendMode(VariableAppendMode mode) {
        appendMode = mode;
    }

}
