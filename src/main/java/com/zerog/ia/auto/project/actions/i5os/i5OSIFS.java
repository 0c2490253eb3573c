package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing IFS components on the iSeries (AS/400) host.
 */
public final class i5OSIFS extends Action implements OSHostable {
    /**
     * ALL is the default, so subdirectories are included unless the setter picks another SubTrees
     * value.
     */
    private SubTrees includeSubTrees = SubTrees.ALL;
    /**
     * The default is an installer variable, not a literal path; it stays unresolved in this bean.
     */
    private String destination = "$OS400_INSTALL_DIR$";
    /**
     * The restore parameters have a default, but the save parameters start null, so callers must
     * handle a null save string.
     */
    private String additionalRestoreParms = "SYSTEM(*ALL) ALWOBJDIF(*ALL)";
    private String additionalSaveParms;
    /**
     * Field and accessors keep the upper-case IFS name, so bean property lookup sees
     * "IFSDirectory".
     */
    private String IFSDirectory;
    private long fileSize;

    /** Returns the option describing whether subdirectories should be used. */
    public SubTrees getIncludeSubTrees() { return this.includeSubTrees; }

    /**
     * Sets the option describing whether subdirectories should be used.
     * @param includeSubTrees the subdirectory option
     */
    public void setIncludeSubTrees(final SubTrees includeSubTrees) {
        this.includeSubTrees = includeSubTrees;
    }

    public String getDestination() { return this.destination; }

    public void setDestination(final String destination) { this.destination = destination; }

    public String getAdditionalRestoreParms() { return this.additionalRestoreParms; }

    public void
        setAdditionalRestoreParms(final String additionalRestoreParms) { this.additionalRestoreParms = additionalRestoreParms; }

    public String getAdditionalSaveParms() { return this.additionalSaveParms; }

    public void setAdditionalSaveParms(final String additionalSaveParms) {
        this.additionalSaveParms = additionalSaveParms;
    }

    public String getIFSDirectory() { return this.IFSDirectory; }

    public void setIFSDirectory(final String IFSDirectory) { this.IFSDirectory = IFSDirectory; }

    /**
     * The size accessors are protected, unlike the public ones in i5OSInstallFile.
     */
    protected long getFileSize() { return this.fileSize; }

    protected void setFileSize(final long FileSize) { this.fileSize = FileSize; }
}
