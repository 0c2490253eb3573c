/*
 * Stores the settings for saving objects from a source library and restoring them to a target
 * library on the host: object names and type, target release, and extra save and restore parameter
 * strings. Getters and setters store and return values unchanged.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing iSeries (AS/400) objects.
 */
public final class i5OSObject extends Action implements OSHostable {
    /**
     * As in i5OSLibrary, the restore string has the default and the save string starts null.
     */
    private String targetRelease = "*CURRENT";
    private String additionalRestoreParameters = "OPTION(*ALL) MBROPT(*MATCH)";
    private String additionalSaveParameters;
    /**
     * Object names and object type both default to the literal *ALL; sourceLibrary has no default
     * and stays null until set.
     */
    private String sourceObjects = "*ALL";
    private String objectType = "*ALL";
    private String sourceLibrary;
    /**
     * Defaults to *SAVLIB, the same literal i5OSLibrary uses for its destination library.
     */
    private String targetLibrary = "*SAVLIB";
    private long fileSize;

    public String getTargetRelease() { return this.targetRelease; }

    public void
        setTargetRelease(final String targetRelease) { this.targetRelease = targetRelease; }

    public String getTargetLibrary() { return this.targetLibrary; }

    public void setAdditionalRestoreParameters(final String additionalRestoreParameters) {
        this.additionalRestoreParameters = additionalRestoreParameters;
    }

    public String getAdditionalSaveParameters() { return this.additionalSaveParameters; }

    public void setAdditionalSaveParameters(final String additionalSaveParameters) {
        this.additionalSaveParameters = additionalSaveParameters;
    }

    public String getAdditionalRestoreParameters() {
        return (this.additionalRestoreParameters);
    }

    public String getSourceObjects() { return this.sourceObjects; }

    public void setSourceObjects(final String sourceObjects) { this.sourceObjects = sourceObjects; }

    public String getObjectType() { return this.objectType; }

    public void setObjectType(final String objectType) { this.objectType = objectType; }

    public String getSourceLibrary() { return this.sourceLibrary; }

    public void setSourceLibrary(final String sourceLibrary) { this.sourceLibrary = sourceLibrary; }

    /**
     * Pairs with getTargetLibrary above; passing null replaces the *SAVLIB default.
     */
    public void setTargetLibrary(final String targetLibrary) { this.targetLibrary = targetLibrary; }

    /**
     * Protected in a final class, so only this package can read or change the size.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
