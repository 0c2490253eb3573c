/*
 * Keeps a source name, source path and archive size for each of three platforms, plus an uninstall
 * flag and a destination name. Each public ClientZIP setter splits a full path into that
 * platform's protected name and path fields. The matching getter rejoins them into an absolute
 * path. The three platform trios repeat the same logic, so a change to one should be made to all
 * three.
 */
package com.zerog.ia.auto.project.actions;

import java.io.File;

public final class PowerUpdateClient extends Action implements OSHostable {
    
    private String windowsSourceName;
    private String unixSourceName;
    private String macSourceName;
    private String windowsSourcePath;
    private String unixSourcePath;
    private String macSourcePath;
    private boolean shouldUninstall;
    private long sizeOfWindowsArchive;
    private long sizeOfUnixArchive;
    private long sizeOfMacArchive;
    private String destinationName;
    
    
    /**
     * Defaults are uninstall on and every archive size -1; all names, paths and the destination
     * start null.
     */
    public PowerUpdateClient() {
        super();
        shouldUninstall = true;
        // Sizes change only through their protected setters; nothing here computes them from the
        // archives.
        sizeOfWindowsArchive = -1;
        sizeOfUnixArchive = -1;
        sizeOfMacArchive = -1;
    }
    
    protected String getWindowsSourceName() {
        return windowsSourceName;
    }
    
    protected String getUnixSourceName() {
        return unixSourceName;
    }
    
    protected String getMacSourceName() {
        return macSourceName;
    }
    
    protected String getWindowsSourcePath() {
        return windowsSourcePath;
    }
    
    protected String getUnixSourcePath() {
        return unixSourcePath;
    }
    
    protected String getMacSourcePath() {
        return macSourcePath;
    }
    
    protected void setWindowsSourceName(String s) {
        windowsSourceName = s;
    }
    
    protected void setUnixSourceName(String s) {
        unixSourceName = s;
    }
    
    protected void setMacSourceName(String s) {
        macSourceName = s;
    }
    
    protected void setWindowsSourcePath(String s) {
        windowsSourcePath = s;
    }
    
    protected void setUnixSourcePath(String s) {
        unixSourcePath = s;
    }
    
    protected void setMacSourcePath(String s) {
        macSourcePath = s;
    }
    
    protected boolean getShouldUninstall() {
        return shouldUninstall;
    }
    
    protected void setShouldUninstall(boolean shouldUninstall) {
        this.shouldUninstall = shouldUninstall;
    }
    
    protected long getSizeOfWindowsArchive() {
        return sizeOfWindowsArchive;
    }
    
    protected void setSizeOfWindowsArchive(long sizeOfWindowsArchive) {
        this.sizeOfWindowsArchive = sizeOfWindowsArchive;
    }
    
    protected long getSizeOfUnixArchive() {
        return sizeOfUnixArchive;
    }
    
    protected void setSizeOfUnixArchive(long sizeOfUnixArchive) {
        this.sizeOfUnixArchive = sizeOfUnixArchive;
    }
    
    protected long getSizeOfMacArchive() {
        return sizeOfMacArchive;
    }
    
    protected void setSizeOfMacArchive(long sizeOfMacArchive) {
        this.sizeOfMacArchive = sizeOfMacArchive;
    }
    
    /**
     * @return String
     */
    public String getDestinationName() {
        return destinationName;
    }
    
    /**
     * @param DestinationName
     */
    public void setDestinationName(String DestinationName) {
        this.destinationName = DestinationName;
    }
    
    /**
     * @param path absolute file path
     */
    public void setMacOSXClientZIP(String path) {
        File f = new File(path);
        // The directory test reads the file system now, so a directory that does not exist yet is
        // treated as a file and split.
        if(f.isDirectory()) {
            // A directory is stored whole with an empty name, so the getter returns the
            // directory's absolute path rather than null.
            setMacSourceName("");
            setMacSourcePath(path);
        }
        else {
            // For example, "/pkg/mac/client.zip" stores the name "client.zip" and the path
            // "/pkg/mac/".
            setMacSourceName(f.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setMacSourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return absolute file path 
     */
    public String getMacOSXClientZIP() {
        // Resolves against the working directory when the stored path is relative.
        if (getMacSourceName() == null) {
            return null;
        }
        // Joins path and name, so "/pkg/mac/" and "client.zip" give "/pkg/mac/client.zip".
        File f= new File(getMacSourcePath(), getMacSourceName());
        return f.getAbsolutePath();
    }
    
    /**
     * @param path absolute file path
     */
    public void setUnixClientZIP(String path) {
        // Same split as the Mac setter, but it writes the Unix name and path fields.
        File f = new File(path);
        if(f.isDirectory()) {
            setUnixSourceName("");
            setUnixSourcePath(path);
        }
        else {
            setUnixSourceName(f.getName());
            setUnixSourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return absolute file path 
     */
    public String getUnixClientZIP() {
        // A null name means the Unix file was never set, so no path is built.
        if (getUnixSourceName() == null) {
            return null;
        }
        // With a null path, the name alone is made absolute against the working directory.
        File f= new File(getUnixSourcePath(), getUnixSourceName());
        return f.getAbsolutePath();
    }
    
    /**
     * @param path absolute file path
     */
    public void setWindowsClientZIP(String path) {
        // Same split for Windows. File uses the host separator, so on Windows "C:\dl\win.zip"
        // gives the name "win.zip" and the path "C:\dl\".
        File f = new File(path);
        if(f.isDirectory()) {
            setWindowsSourceName("");
            setWindowsSourcePath(path);
        }
        else {
            setWindowsSourceName(f.getName());
            setWindowsSourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return absolute file path 
     */
    public String getWindowsClientZIP() {
        // Returns null if the name was never set.
        if (getWindowsSourceName() == null) {
            return null;
        }
        // getAbsolutePath only builds a string and does not check that the archive exists.
        File f= new File(getWindowsSourcePath(), getWindowsSourceName());
        return f.getAbsolutePath();
    }
    
    
}
