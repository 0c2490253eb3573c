package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.ProjectObject;

/**
 * Filter patterns allow the user to set up conditions that can include or
 * exclude certain files. For example, one could choose to only include files
 * that end in "*Test.java" but exclude files with names beginning with "Old".
 * Each Action that uses FilterPatterns is responsible for using them to
 * determine which of its contained files will be acted upon.
 * 
 */

public final class FilterPattern extends ProjectObject {

    /**
     * By default a new pattern includes the files whose names begin with matchString, and applies
     * to both files and folders.
     */
    private FilterPatternState includeExcludeState = FilterPatternState.INCLUDES;

    private FilterPatternCondition condition = FilterPatternCondition.BEGINS_WITH;

    /**
     * This is null until it is set, so code applying the pattern must allow for a missing match
     * string.
     */
    private String matchString;

    /**
     * Matching is case-sensitive by default.
     */
    private boolean ignoresCase;

    private FilterPatternType type = FilterPatternType.FILES_AND_FOLDERS;

    /**
     * Get the inclusion state.
     * 
     * @return The inclusion state
     */
    public FilterPatternState getIncludeExcludeState() {
        return includeExcludeState;
    }

    /**
     * Set the include state.
     * 
     * @param includeExcludeState
     *            The include state
     */
    public void setIncludeExcludeState(
            FilterPatternState includeExcludeState) {
        this.includeExcludeState = includeExcludeState;
    }

    /**
     * Return the Condition of the pattern
     * 
     * @return The condition of the pattern
     */
    public FilterPatternCondition getCondition() {
        return condition;
    }

    /**
     * Set the Condition of the pattern
     * 
     * @param condition
     *            The condition of the pattern
     */
    public void setCondition(FilterPatternCondition condition) {
        this.condition = condition;
    }

    /**
     * Return the match string.
     * 
     * @return The match string
     */
    public String getMatchString() {
        return matchString;
    }

    /**
     * Set the match string.
     * 
     * @param matchString
     *            The match string
     */
    public void setMatchString(String matchString) {
        this.matchString = matchString;
    }

    /**
     * @return Returns the ignoresCase.
     */
    public boolean getIgnoresCase() {
        return ignoresCase;
    }

    /**
     * @param value
     *            The ignoresCase to set.
     */
    public void setIgnoresCase(boolean value) {
        this.ignoresCase = value;
    }

    /**
     * Return the type of object to which this filter applies.
     * 
     * @return The type of object to which this filter applies
     */
    public FilterPatternType getType() {
        return type;
    }

    /**
     * Set the type of object to which this filter applies.
     * 
     * @param type
     *            The type of object to which this filter applies
     */
    public void setType(FilterPatternType type) {
        this.type = type;
    }
}

// End of file.
