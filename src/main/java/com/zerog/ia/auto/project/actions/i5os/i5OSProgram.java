/*
 * Stores which program to run on the host, its library, target release and parameter list, as
 * strings kept unchanged.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for running programs on the iSeries (AS/400) host.
 */
public final class i5OSProgram extends Action implements OSHostable {
    private String programName;
    private String programLibrary;
    /**
     * Only targetRelease has a default; program name, library and parameter list stay null until
     * set.
     */
    private String targetRelease = "*CURRENT";
    private String parameterList;
    private long fileSize;

    public void setProgramName(final String programName) { this.programName = programName; }

    public String getProgramName() { return this.programName; }

    public void setProgramLibrary(final String library) { this.programLibrary = library; }

    public String getProgramLibrary() { return this.programLibrary; }

    public String getTargetRelease() { return this.targetRelease; }

    public void setTargetRelease(final String targetRelease) { this.targetRelease = targetRelease; }

    public String getParameterList() { return this.parameterList; }

    /**
     * The whole parameter list is one string; nothing here splits or checks it.
     */
    public void setParameterList(final String parameters) { this.parameterList = parameters; }

    /**
     * Protected in a final class, so only this package reaches the size.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
