package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.ProjectObject;

import java.io.File;

/**
 * Icon files for a file: Windows small and large icons and a Mac OS X icon.
 */

public final class FileIcon extends ProjectObject {

    /**
     * Each icon is held as a path plus a name. The three pairs are independent and may each stay
     * null.
     */
    private String largeIconPath; // Path to the large icon.

    private String largeIconName; // name to the large icon.

    private String macOSXIconPath; // Path for a Macintosh OS X icon.

    private String macOSXIconName; // Name for a Macintosh OS X icon.

    private String smallIconPath; // Path to small icon.

    private String smallIconName; // Name to small icon.

    /**
     * Get the path for the large icon file.
     * 
     * @return the path for the large icon file
     */
    protected String getLargeIconPath() {
        return largeIconPath;
    }

    /**
     * Set the path for the large icon file.
     * 
     * @param largeIconPath
     *            the path for the large icon file
     */
    protected void setLargeIconPath(String largeIconPath) {
        this.largeIconPath = largeIconPath;
    }

    /**
     * Get the name of the large icon file.
     * 
     * @return the name of the large icon file
     */
    protected String getLargeIconName() {
        return largeIconName;
    }

    /**
     * Set the name of the large icon file.
     * 
     * @param largeIconName
     *            the name of the large icon file
     */
    protected void setLargeIconName(String largeIconName) {
        this.largeIconName = largeIconName;
    }

    /**
     * Get the path to the Macintosh OS X icon.
     * 
     * @return the path to the Macintosh OS X icon
     */
    protected String getMacOSXIconPath() {
        return macOSXIconPath;
    }

    /**
     * Set the path to the Macintosh OS X icon
     * 
     * @param iconPath
     *            the path to the Macintosh OS X icon
     */
    protected void setMacOSXIconPath(String iconPath) {
        this.macOSXIconPath = iconPath;
    }

    /**
     * Get the name of the Macintosh OS X icon
     * 
     * @return the name of the Macintosh OS X icon
     */
    protected String getMacOSXIconName() {
        return macOSXIconName;
    }

    /**
     * Set the name of the Macintosh OS X icon
     * 
     * @param iconName
     *            the name of the Macintosh OS X icon
     */
    protected void setMacOSXIconName(String iconName) {
        this.macOSXIconName = iconName;
    }

    /**
     * Get the path to the small icon file.
     * 
     * @return the path to the small icon file
     */
    protected String getSmallIconPath() {
        return smallIconPath;
    }

    /**
     * Set the path to the small icon file.
     * 
     * @param smallIconPath
     *            the path to the small icon file
     */
    protected void setSmallIconPath(String smallIconPath) {
        this.smallIconPath = smallIconPath;
    }

    /**
     * Get the name of the small icon file.
     * 
     * @return the name of the small icon file
     */
    protected String getSmallIconName() {
        return smallIconName;
    }

    /**
     * Set the name of the small icon file.
     * 
     * @param smallIconName
     *            the name of the small icon file
     */
    protected void setSmallIconName(String smallIconName) {
        this.smallIconName = smallIconName;
    }

    /**
     * Assign a Windows small icon to this object.
     * 
     * @param path
     *            Path to the resource.
     */
    public void setWindowsSmallIcon(String path) {
        // Setting the icon to a directory stores an empty name, so the getter returns the
        // directory's absolute path.
        File f = new File(path);
        if (f.isDirectory()) {
            setSmallIconName("");
            setSmallIconPath(path);
        } else {
            setSmallIconName(f.getName());
            // For example, "/icons/app16.ico" is stored as the path "/icons/" and the name
            // "app16.ico". A bare name has no parent, so no path is stored and the name resolves
            // against the working directory.
            setSmallIconPath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * Get the Windows small icon assigned to this object.
     * 
     * @return the Windows small icon assigned to this object
     */
    public String getWindowsSmallIcon() {
        // A relative or null path is resolved against the current working directory, so the result
        // is absolute whenever a small icon has been assigned.
        if (getSmallIconName() == null) {
            return null;
        }
        File f = new File(getSmallIconPath(), getSmallIconName());
        return f.getAbsolutePath();
    }

    /**
     * Assign a Windows large icon to this object.
     * 
     * @param path
     *            the path to the large icon
     */
    public void setWindowsLargeIcon(String path) {
        // The same splitting rule as the small icon applies here.
        File f = new File(path);
        if (f.isDirectory()) {
            setLargeIconName("");
            setLargeIconPath(path);
        } else {
            setLargeIconName(f.getName());
            setLargeIconPath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * Get the Windows large icon assigned to this object.
     * 
     * @return the windows large icon assigned to this object
     */
    public String getWindowsLargeIcon() {
        // The path and name are recombined into one absolute path.
        if (getLargeIconName() == null) {
            return null;
        }
        File f = new File(getLargeIconPath(), getLargeIconName());
        return f.getAbsolutePath();
    }

    /**
     * Assign the Macintosh OS X icon to this object.
     * 
     * @param path
     *            the path to the macintosh OS X icon
     */
    public void setMacOSXIcon(String path) {
        // The same splitting rule as the Windows icons applies here.
        File f = new File(path);
        if (f.isDirectory()) {
            setMacOSXIconName("");
            setMacOSXIconPath(path);
        } else {
            setMacOSXIconName(f.getName());
            setMacOSXIconPath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }

    /**
     * Get the Macintosh OS X icon assigned to this object.
     * 
     * @return the Macintosh OS X icon assigned to this object
     */
    public String getMacOSXIcon() {
        // The OS X icon path is rebuilt from the two stored parts, just like the Windows icons.
        if (getMacOSXIconName() == null) {
            return null;
        }
        File f = new File(getMacOSXIconPath(), getMacOSXIconName());
        return f.getAbsolutePath();
    }
}
