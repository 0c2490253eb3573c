/*
 * Holds the settings for an action that installs a source folder: where it comes from, its
 * destination name, overwrite behaviour, Unix permissions, filtering and uninstall flags.
 * setSourceDirectory splits the source location into a name and a directory, and
 * getSourceDirectory rejoins them into an absolute path; this is the same scheme
 * SetMultipleWinRegistries uses for its entries file. Most members are plain fields. Several
 * accessors are protected, and since the class is final, only code in this package reaches them.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileOverwriteBehavior;

import java.io.File;

public final class SpeedFolder extends Action implements OSHostable {

    private boolean recursivelyUninstall;
    private boolean useFilterExtensions;
    private boolean macBinary;
    /**
     * Stored as given; nothing in this class computes or updates the size.
     */
    private long totalSize;
    /**
     * Permissions are held as text, defaulting to '775', and the setter accepts any string
     * unchecked; overrideUnixPermissions starts false.
     */
    private String unixPermissions = "775";
    private boolean overrideUnixPermissions;
    /**
     * This flag, shouldUninstall and installFolderAndContent all start true.
     */
    private boolean directoryChosen = true;
    private boolean shouldUninstall = true;
    private String destinationName;
    private String directoryName;
    /**
     * Defaults to PROJECT_DEFAULT.
     */
    private FileOverwriteBehavior fileOverwriteBehavior = FileOverwriteBehavior.PROJECT_DEFAULT;
    private String sourceName;
    private String sourcePath;
    private boolean installFolderAndContent = true;
    /**
     * Each instance gets its own matcher, and getPatternMatcher returns that same object, so
     * changes made through it apply to this action; setPatternMatcher stores whatever it is given,
     * null included.
     */
    private FilterPatternMatcher patternMatcher = new FilterPatternMatcher();

    public boolean getRecursivelyUninstall() {
        return this.recursivelyUninstall;
    }

    public void setRecursivelyUninstall(boolean recursivelyUninstall) {
        this.recursivelyUninstall = recursivelyUninstall;
    }

    protected boolean getUseFilterExtensions() {
        return this.useFilterExtensions;
    }

    protected void setUseFilterExtensions(boolean UseFilterExtensions) {
        this.useFilterExtensions = UseFilterExtensions;
    }

    protected boolean getMacBinary() {
        return this.macBinary;
    }

    protected void setMacBinary(boolean MacBinary) {
        this.macBinary = MacBinary;
    }

    protected long getTotalSize() {
        return this.totalSize;
    }

    protected void setTotalSize(long TotalSize) {
        this.totalSize = TotalSize;
    }

    public String getUnixPermissions() {
        return this.unixPermissions;
    }

    public void setUnixPermissions(String UnixPermissions) {
        this.unixPermissions = UnixPermissions;
    }

    public boolean getOverrideUnixPermissions() {
        return this.overrideUnixPermissions;
    }

    public void setOverrideUnixPermissions(boolean OverrideUnixPermissions) {
        this.overrideUnixPermissions = OverrideUnixPermissions;
    }

    protected boolean getDirectoryChosen() {
        return this.directoryChosen;
    }

    protected void setDirectoryChosen(boolean DirectoryChosen) {
        this.directoryChosen = DirectoryChosen;
    }

    public boolean getShouldUninstall() {
        return this.shouldUninstall;
    }

    public void setShouldUninstall(boolean ShouldUninstall) {
        this.shouldUninstall = ShouldUninstall;
    }

    public String getDestinationName() {
        return this.destinationName;
    }

    public void setDestinationName(String DestinationName) {
        this.destinationName = DestinationName;
    }

    public String getDirectoryName() {
        return this.directoryName;
    }

    public void setDirectoryName(String DirectoryName) {
        this.directoryName = DirectoryName;
    }

    public FileOverwriteBehavior getFileOverwriteBehavior() {
        return this.fileOverwriteBehavior;
    }

    public void setFileOverwriteBehavior(FileOverwriteBehavior FileOverwriteBehavior) {
        this.fileOverwriteBehavior = FileOverwriteBehavior;
    }

    protected String getSourceName() {
        return this.sourceName;
    }

    protected void setSourceName(String SourceName) {
        this.sourceName = SourceName;
    }

    protected String getSourcePath() {
        return this.sourcePath;
    }

    protected void setSourcePath(String SourcePath) {
        this.sourcePath = SourcePath;
    }

    public boolean getInstallFolderAndContent() {
        return this.installFolderAndContent;
    }

    public void setInstallFolderAndContent(boolean InstallFolderAndContent) {
        this.installFolderAndContent = InstallFolderAndContent;
    }

    public FilterPatternMatcher getPatternMatcher() {
        return this.patternMatcher;
    }

    public void setPatternMatcher(FilterPatternMatcher PatternMatcher) {
        this.patternMatcher = PatternMatcher;
    }

    public void setSourceDirectory(String sourceDirectory) {
        File pathFile = new File(sourceDirectory);
        // isDirectory reads the disk at call time. An existing folder '/opt/src/app' is kept whole
        // as the path with a blank name, while '/opt/src/app.zip' gives name 'app.zip' and path
        // '/opt/src/'. A folder that does not exist yet also takes the second branch.
        if (pathFile.isDirectory()) {
            this.setSourceName("");
            this.setSourcePath(sourceDirectory);
        } else {
            this.setSourceName(pathFile.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            this.setSourcePath(pathFile.getParent() == null ? null : pathFile.getParent() + File.separator);
        }
    }

    public String getSourceDirectory() {
        // The name is null until setSourceDirectory runs, so a fresh action reports null rather
        // than a path.
        if (this.getSourceName() == null) {
            return null;
        }
        // In the folder branch the blank name adds nothing to the join, so both branches rebuild
        // the path first given, made absolute.
        File pathFileObj = new File(this.getSourcePath(), this.getSourceName());
        return pathFileObj.getAbsolutePath();
    }
}
