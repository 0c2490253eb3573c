/*
 * Stores the settings for saving a licensed program by product ID and restoring it on the host:
 * option, release level, language, object type, target release, extra save and restore parameters,
 * and whether to resave on each build. Each value is a string kept as given, with no parsing or
 * validation.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing licensed programs on the iSeries (AS/400)
 * host.
 */
public final class i5OSLicensedProgram extends Action implements OSHostable {
    /**
     * Every string field except productID and additionalSaveParameters starts with a literal
     * default, so those two are the only strings that read back null on a new action.
     */
    private String additionalRestoreParameters = "REPLACERLS(*ONLY)";
    private String additionalSaveParameters;
    private String productID;
    private String option = "*BASE";
    private String releaseLvl = "*ONLY";
    private String language = "*PRIMARY";
    private String objtype = "*ALL";
    private String targetRelease = "*CURRENT";
    /**
     * Kept as a String defaulting to "Yes", not a boolean, so readers get text back and
     * setResaveEachBuild stores any string unchanged.
     */
    private String resaveEachBuild = "Yes";
    private long fileSize;

    public String getProductID() { return this.productID; }

    public String getAdditionalRestoreParameters() { return this.additionalRestoreParameters; }

    public void setAdditionalRestoreParameters(final String additionalRestoreParameters) {
        this.additionalRestoreParameters = additionalRestoreParameters;
    }

    public String getAdditionalSaveParameters() { return this.additionalSaveParameters; }

    public void setAdditionalSaveParameters(final String additionalSaveParameters) {
        this.additionalSaveParameters = additionalSaveParameters;
    }

    public void setProductID(final String productID) { this.productID = productID; }

    public String getOption() { return this.option; }

    public void setOption(final String option) { this.option = option; }

    public String getReleaseLvl() { return this.releaseLvl; }

    public void setReleaseLvl(final String releaseLevel) { this.releaseLvl = releaseLevel; }

    public String getLanguage() { return this.language; }

    public void setLanguage(final String language) { this.language = language; }

    public String getObjtype() { return this.objtype; }

    public void setObjtype(final String objType) { this.objtype = objType; }

    public String getTargetRelease() { return this.targetRelease; }

    public void setTargetRelease(final String targetRelease) { this.targetRelease = targetRelease; }

    public void setResaveEachBuild(final String resave) { this.resaveEachBuild = resave; }

    public String getResaveEachBuild() { return this.resaveEachBuild; }

    /**
     * Size accessors are protected and the class is final, so they are reachable only from this
     * package.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
