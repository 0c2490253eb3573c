/*
 * Stores the settings for a PTF action: product ID, release level, PTF ID, delay-apply choice,
 * target release, and extra restore and save parameter strings. Every value is kept as given with
 * no checks.
 */
package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing PTFs.
 */
public final class i5OSPTF extends Action implements OSHostable {
    private String productId;
    /**
     * Only releaseLvl has a default; unlike the library, object and program actions, targetRelease
     * and both parameter strings start null here.
     */
    private String releaseLvl = "*ONLY";
    private String ptfID;
    private String delayApply;
    private String targetRelease;
    private String additionalRestoreParms;
    private String additionalSaveParms;
    private long fileSize;

    public void setProductId(final String Product) { this.productId = Product; }

    public String getProductId() { return this.productId; }

    public void setReleaseLvl(final String Release) { this.releaseLvl = Release; }

    public String getReleaseLvl() { return this.releaseLvl; }

    /**
     * Stores the argument as the PTF ID whatever its parameter name.
     */
    public void setPtfID(final String delString) { this.ptfID = delString; }

    public String getPtfID() { return this.ptfID; }

    /**
     * delayApply is a String, not a boolean, so any text is stored; it starts null.
     */
    public void setDelayApply(final String delayApply) { this.delayApply = delayApply; }

    public String getDelayApply() { return this.delayApply; }

    public void setTargetRelease(final String targetRelease) { this.targetRelease = targetRelease; }

    public String getTargetRelease() { return this.targetRelease; }

    public String getAdditionalRestoreParms() {
        return (this.additionalRestoreParms);
    }

    public void setAdditionalRestoreParms(final String additionalRestoreParms) {
        this.additionalRestoreParms = additionalRestoreParms;
    }

    public String getAdditionalSaveParms() {
        return (this.additionalSaveParms);
    }

    public void setAdditionalSaveParms(final String additionalSaveParms) {
        this.additionalSaveParms = additionalSaveParms;
    }

    /**
     * Protected in a final class, so only this package reaches it.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
