package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileType;

import java.io.File;

/**
 * Expands an archive at install time.
 *
 */

public final class ExpandArchive extends Action implements OSHostable {

    /**
     * The archive is given either by an installed file's source location or by existingFile, and
     * either may be null.
     */
    private FileType sourceFileType;
    private String existingFile;
    private String sourceName;
    private String sourcePath;
    private boolean shouldUninstall = true;
    /**
     * A value of -1 means the archive size has not been set.
     */
    private long sizeOfArchive = -1L;
    private String destinationName;
    
    /**
     * @return Returns the fileType.
     */
    public FileType getSourceFileType() {
        return sourceFileType;
    }
    /**
     * @param sourceFileType The fileType to set.
     */
    public void setSourceFileType(FileType sourceFileType) {
        this.sourceFileType = sourceFileType;
    }
    /**
     * @return Returns the existingFile. NULL if none.
     */
    public String getExistingFile() {
        return existingFile;
    }
    /**
     * @param path The existingFile to set.
     */
    public void setExistingFile(String path) {
        this.existingFile = path;
    }

    /**
     * @return Returns the sourceName.
     */
    protected String getSourceName() {
        return sourceName;
    }
    /**
     * @param SourceName The sourceName to set.
     */
    protected void setSourceName(String SourceName) {
        sourceName = SourceName;
    }
    /**
     * @return Returns the sourcePath.
     */
    protected String getSourcePath() {
        return sourcePath;
    }
    /**
     * @param SourcePath The sourcePath to set.
     */
    protected void setSourcePath(String SourcePath) {
        sourcePath = SourcePath;
    }
    /**
     * @return Returns the shouldUninstall.
     */
    protected boolean getShouldUninstall() {
        return shouldUninstall;
    }
    /**
     * @param ShouldUninstall The shouldUninstall to set.
     */
    protected void setShouldUninstall(boolean ShouldUninstall) {
        shouldUninstall = ShouldUninstall;
    }
    
    protected long getSizeOfArchive() {
        return sizeOfArchive;
    }
    
    protected void setSizeOfArchive(long SizeOfArchive) {
        this.sizeOfArchive = SizeOfArchive;
    }
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public void setDestinationName(String DestinationName) {
        this.destinationName = DestinationName;
    }


    /**
     * A directory is stored as the path with an empty name, and a file is split into its parent
     * directory and its name.
     */
    public void setInstalledFile(String path) {
        File f = new File(path);
        if (f.isDirectory()) {
            setSourceName("");
            setSourcePath(path);
        } else {
            setSourceName(f.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setSourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * @return Returns the absolute path of the installedFile.
     */
    public String getInstalledFile() {
        if (getSourceName() == null) {
            return null;
        }
        // A relative stored path is resolved against the current working directory.
        File f = new File(getSourcePath(), getSourceName());
        return f.getAbsolutePath();
    }
}
