/*
 * Holds the settings for an action that sets several Windows registry values at once: shared
 * flags, an uninstall option, a mutable list of WindowsRegistryEntry records and the location of
 * an entries file. The file location is never stored whole. setRegistryEntriesFile splits it into
 * a name and a directory, and getRegistryEntriesFile joins the two back into an absolute path, so
 * those two methods must stay in step. Nothing here reads the file or the list; other code
 * consumes them.
 */
package com.zerog.ia.auto.project.actions;

import java.io.File;
import java.util.Vector;

public final class SetMultipleWinRegistries extends Action implements OSHostable {

    private String comment;
    private String resourceName;
    private boolean target64BitReg;
    private boolean accessSpecificRegistry;
    private String resourcePath;
    /**
     * Defaults to REMOVE_IF_NOT_CHANGED; the setter stores whatever it is given, null included.
     */
    private WinRegistryUninstallOptions uninstallOptions = WinRegistryUninstallOptions.REMOVE_IF_NOT_CHANGED;
    private boolean useFile = true;

    /**
     * Starts empty, and the getter hands out this same Vector, so callers that add entries through
     * it change this action directly; setRegistryEntries swaps in a new Vector wholesale.
     */
    private Vector<WindowsRegistryEntry> registryEntries = new Vector<>();

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    protected String getResourceName() {
        return this.resourceName;
    }

    protected void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setTarget64BitReg(boolean target64BitReg) {
        this.target64BitReg = target64BitReg;
    }

    public boolean getTarget64BitReg() {
        return target64BitReg;
    }

    public void setAccessSpecificRegistry(boolean accessSpecificRegistry) {
        this.accessSpecificRegistry = accessSpecificRegistry;
    }

    public boolean getAccessSpecificRegistry() {
        return accessSpecificRegistry;
    }

    protected String getResourcePath() {
        return this.resourcePath;
    }

    protected void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public WinRegistryUninstallOptions getUninstallOptions() {
        return uninstallOptions;
    }

    public void setUninstallOptions(WinRegistryUninstallOptions uninstallOptions) {
        this.uninstallOptions = uninstallOptions;
    }

    public void setUseFile(boolean useFile) {
        this.useFile = useFile;
    }

    public boolean getUseFile() {
        return useFile;
    }

    public Vector<WindowsRegistryEntry> getRegistryEntries() {
        return this.registryEntries;
    }

    protected void setRegistryEntries(Vector<WindowsRegistryEntry> registryEntries) {
        this.registryEntries = registryEntries;
    }

    public void setRegistryEntriesFile(String path) {
        File pathFile = new File(path);
        // isDirectory reads the disk at call time, so 'C:\reg\entries.txt' gives name
        // 'entries.txt' and path 'C:\reg\', and a folder that does not exist yet is split the same
        // way as a file.
        if (pathFile.isDirectory()) {
            // For an existing folder the whole path goes in the path field and the name is
            // blanked; the getter's File join then returns that folder unchanged, made absolute.
            this.setResourceName("");
            this.setResourcePath(path);
        } else {
            this.setResourceName(pathFile.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            this.setResourcePath(pathFile.getParent() == null ? null : pathFile.getParent() + File.separator);
        }
    }

    public String getRegistryEntriesFile() {
        // The name is null until setRegistryEntriesFile runs, so a fresh action reports null
        // instead of a path.
        if (this.getResourceName() == null) {
            return null;
        }
        File pathFileObj = new File(this.getResourcePath(), this.getResourceName());
        return pathFileObj.getAbsolutePath();
    }
}
