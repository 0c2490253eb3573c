/*
 * Stores the settings for saving a source library and restoring it on the host: the library names,
 * target release, and extra save and restore parameter strings. Setters store values unchecked.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing iSeries (AS/400) libraries.
 */
public final class i5OSLibrary extends Action implements OSHostable {
    private String sourceLibrary;
    /**
     * Defaults *CURRENT and *SAVLIB are stored as literal strings; the restore parameters start
     * with a fixed option string while the save parameters start null.
     */
    private String targetRelease = "*CURRENT";
    private String destinationLibrary = "*SAVLIB";
    private String additionalRestoreParameters = "OPTION(*ALL) MBROPT(*MATCH)";
    private String additionalSaveParameters;
    private long fileSize;

    public String getSourceLibrary() { return this.sourceLibrary; }

    public void setSourceLibrary(final String sourceLibrary) { this.sourceLibrary = sourceLibrary; }

    public String getTargetRelease() { return this.targetRelease; }

    public void setTargetRelease(final String targetRelease) { this.targetRelease = targetRelease; }

    public String getDestinationLibrary() { return this.destinationLibrary; }

    public void setDestinationLibrary(final String destinationLibrary) { this.destinationLibrary = destinationLibrary; }

    public String getAdditionalRestoreParameters() { return this.additionalRestoreParameters; }

    public void setAdditionalRestoreParameters(final String additionalRestoreParameters) {
        this.additionalRestoreParameters = additionalRestoreParameters;
    }

    public String getAdditionalSaveParameters() { return this.additionalSaveParameters; }

    public void setAdditionalSaveParameters(final String additionalSaveParameters) {
        this.additionalSaveParameters = additionalSaveParameters;
    }

    /**
     * Protected in a final class, so only code in this package can read or set the size.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
