package com.zerog.ia.auto.project.actions.i5os;

import com.zerog.ia.auto.project.FileOverwriteBehavior;
import com.zerog.ia.auto.project.actions.Action;
import com.zerog.ia.auto.project.actions.OSHostable;

/**
 * Defines an action for installing files on the iSeries (AS/400) host.
 */
public final class i5OSInstallFile extends Action implements OSHostable {
    /**
     * The default destination joins an install directory variable and a $/$ separator variable, so
     * it ends in a separator and names a directory.
     */
    private String destination = "$OS400_INSTALL_DIR$$/$";
    private String existingFilePath;
    private String destinationRename;
    private boolean renames;
    /**
     * Both default to true, so a new action is removed on uninstall and uses the installed file
     * unless these are cleared.
     */
    private boolean uninstall = true;
    private boolean useInstalledFile = true;
    private FileOverwriteBehavior fileOverwriteBehavior = FileOverwriteBehavior.PROJECT_DEFAULT;
    /**
     * The CCSIDs are held as strings, and the defaults 819 and 37 are the source and target used
     * when none is set.
     */
    private String sourceCcsid = "819";
    private String targetCcsid = "37";
    /**
     * A bit-flag folder setting with default 90; the protected accessors keep it out of the public
     * bean properties.
     */
    private int folderOptions = 90;
    /**
     * Defaults to false, so the CCSID pair has no effect unless text conversion is turned on.
     */
    private boolean textConversion;
    private String sourceFileName;
    private String sourceFileDir;
    private long fileSize;

    /**
     * Return the path to the file as it should exist on the remote iSeries (AS/400) host.
     * @return the absolute path to the file on the remote iSeries (AS/400) host
     */
    public String getDestination() { return destination; }

    /**
     * Set the path to the file as it should exist on the remote iSeries (AS/400) host.
     * @param path the absolute path to the file on the remote iSeries (AS/400) host
     */
    public void setDestination(final String path) { destination = path; }

    /**
     * Returns the absolute path to the existing file on the remote iSeries (AS/400) host.
     * @return the absolute path to the existing file
     */
    public String getExistingFilePath() { return this.existingFilePath; }

    /**
     * Sets the absolute path to the existing file on the remote iSeries (AS/400) host.
     * @param path the absolute path to the existing file
     */
    public void setExistingFilePath(final String path) { this.existingFilePath = path; }

    /** Return the name that will be given to the file when the installation is completed. */
    public String getDestinationRename() { return this.destinationRename; }

    /**
     * Sets the new name of the file for this action.
     * @param destinationRename the new name of the file on the remote host when the
     *        installation completes
     */
    public void setDestinationRename(final String destinationRename) { this.destinationRename = destinationRename; }

    /** Returns the rename option for this action. */
    public boolean getRenames() { return this.renames; }

    /**
     * Sets the rename option for this action.
     * @param renames <code>true</code> if this action renames the existing file
     */
    public void setRenames(final boolean renames) { this.renames = renames; }

    /**
     * Returns the uninstall option for this action. The uninstaller will only
     * remove this file if <code>uninstall</code> is <code>true</code>.
     */
    public boolean getUninstall() { return uninstall; }

    /**
     * Sets the uninstall option for this action. The uninstaller will only
     * remove this file if <code>uninstall</code> is <code>true</code>.
     * @param uninstall <code>true</code> if the uninstaller should remove the
     *        specified file from the host system
     */
    public void setUninstall(final boolean uninstall) { this.uninstall = uninstall; }

    /**
     * Return the setting of the Use Installed File option for this action.
     * @return the Use Installed File option
     */
    public boolean getUseInstalledFile() { return useInstalledFile; }

    /**
     * Sets the Use Installed File option for this action.
     * @param useInstalledFile the Use Installed File option
     */
    public void setUseInstalledFile(final boolean useInstalledFile) { this.useInstalledFile = useInstalledFile; }

    /** Sets the file overwrite behavior for this action. */
    public void setFileOverwriteBehavior(final FileOverwriteBehavior fileOverwriteBehavior) {
        this.fileOverwriteBehavior = fileOverwriteBehavior;
    }

    /** Returns the file overwrite behavior for this action. */
    public FileOverwriteBehavior getFileOverwriteBehavior() {
        // May return null if null was set, since the setter takes any value and only the field
        // default is PROJECT_DEFAULT.
        return (this.fileOverwriteBehavior);
    }

    public String getSourceCcsid() { return this.sourceCcsid; }

    public void setSourceCcsid(final String ccsid) { this.sourceCcsid = ccsid; }

    public String getTargetCcsid() { return this.targetCcsid; }

    public void setTargetCcsid(final String ccsid) { this.targetCcsid = ccsid; }

    public boolean getTextConversion() { return this.textConversion; }

    protected int getFolderOptions() { return this.folderOptions; }

    protected void setFolderOptions(final int Options) { this.folderOptions = Options; }

    public void setTextConversion(final boolean value) { this.textConversion = value; }

    protected String getSourceFileName() { return this.sourceFileName; }

    protected void setSourceFileName(final String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    protected String getSourceFileDir() { return this.sourceFileDir; }

    protected void setSourceFileDir(final String sourceFileDir) { this.sourceFileDir = sourceFileDir; }

    public void setFileSize(final long size) { this.fileSize = size; }

    public long getFileSize() { return this.fileSize; }

    /**
     * Splits a path into directory and name. For a directory, the name is empty and the directory
     * is kept as given. For a file such as "/a/b.txt", the name is "b.txt" and the directory is
     * "/a" plus the separator.
     */
    public void setSourceFile(final String path) {
        final java.io.File file = new java.io.File(path);
        // isDirectory reads the local file system, so a path that does not exist yet is handled as
        // a file.
        if (file.isDirectory()) {
            this.setSourceFileName("");
            this.setSourceFileDir(path);
        } else {
            this.setSourceFileName(file.getName());
            // getParent is null for a bare name such as "b.txt", and string concatenation then
            // stores "null" plus the separator.
            this.setSourceFileDir(file.getParent() + java.io.File.separator);
        }
    }

    /**
     * Rebuilds the path from the stored directory and name and makes it absolute. With an empty
     * name the result is the directory itself, so a directory set through setSourceFile comes back
     * as that directory.
     */
    public String getSourceFile() {
        if (this.getSourceFileName() == null) {
            return null;
        }
        final java.io.File file = new java.io.File(this.getSourceFileDir(), this.getSourceFileName());
        return (file.getAbsolutePath());
    }
}
