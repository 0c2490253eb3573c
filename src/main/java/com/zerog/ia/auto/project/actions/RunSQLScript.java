/*
 * Keeps two parallel sets of script settings, one for install and one for uninstall. Each set has
 * a delimiter, an existing-file path, a resource name and path, and a FileType. The public
 * InstalledFile setters split a full path into the protected resource fields, and the matching
 * getters join them back into an absolute path. The two halves use identical logic, so a change to
 * one should be made to both.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileType;

import java.io.File;

public final class RunSQLScript extends Action implements DBHostable {

    private String installScriptDelimiter;
    private String uninstallScriptDelimiter;
    private String installScriptExistingFile;
    /**
     * Resource path and file are written both by the InstalledFile setters below and by their own
     * protected setters.
     */
    private String installScriptResourcePath;
    private String installScriptResourceFile;
    private FileType installScriptType;
    private String uninstallScriptExistingFile;
    private String uninstallScriptResourcePath;
    private String uninstallScriptResourceFile;
    private FileType uninstallScriptType;


    public RunSQLScript() {
        super();
        // Both delimiters default to a single semicolon. The setters accept any string, including
        // null or empty, without checks.
        setInstallScriptDelimiter(";");
        setUninstallScriptDelimiter(";");
        // Both script types default to INSTALLED; the existing-file and resource fields start
        // null.
        installScriptType = FileType.INSTALLED;
        uninstallScriptType = FileType.INSTALLED;
    }
    
    /**
     * @return String
     */
    public String getInstallScriptDelimiter() {
        return installScriptDelimiter;
    }
    
    /**
     * @param delimiter
     */
    public void setInstallScriptDelimiter(String delimiter) {
        installScriptDelimiter = delimiter;
    }
    
    /**
     * @return String
     */
    public String getUninstallScriptDelimiter() {
        return uninstallScriptDelimiter;
    }
    
    /**
     * @param uninstallScriptDelimiter
     */
    public void setUninstallScriptDelimiter(String uninstallScriptDelimiter) {
        this.uninstallScriptDelimiter = uninstallScriptDelimiter;
    }
    
    /**
     * @return String
     */
    public String getInstallScriptExistingFile() {
        return installScriptExistingFile;
    }
    
    /**
     * @param existingFile
     */
    public void setInstallScriptExistingFile(String existingFile) {
        installScriptExistingFile = existingFile;
    }
    
    protected String getInstallScriptResourcePath() {
        return installScriptResourcePath;
    }
    
    protected String getInstallScriptResourceFile() {
        return installScriptResourceFile;
    }
    
    /**
     * @param installScriptResourcePath
     */
    protected void setInstallScriptResourcePath(
            String installScriptResourcePath) {
        this.installScriptResourcePath = installScriptResourcePath;
    }
    
    /**
     * @param installScriptResourceFile
     */
    protected void setInstallScriptResourceFile(
            String installScriptResourceFile) {
        this.installScriptResourceFile = installScriptResourceFile;
    }
    
    
    /**
     * @return FileType
     */
    public FileType getInstallScriptType() {
        return installScriptType;
    }
    
    /**
     * @param installScriptType
     */
    public void setInstallScriptType(FileType installScriptType) {
        this.installScriptType = installScriptType;
    }
    /**
     * @return String
     */
    public String getUninstallScriptExistingFile() {
        return uninstallScriptExistingFile;
    }
    
    /**
     * @param uninstallScriptExistingFilePath
     */
    public void setUninstallScriptExistingFile(String uninstallScriptExistingFilePath) {
        uninstallScriptExistingFile = uninstallScriptExistingFilePath;
    }
    
    protected String getUninstallScriptResourcePath() {
        return uninstallScriptResourcePath;
    }
    
    /**
     * @param uninstallScriptResourcePath
     */
    protected void setUninstallScriptResourcePath(
            String uninstallScriptResourcePath) {
        this.uninstallScriptResourcePath = uninstallScriptResourcePath;
    }
    
    protected String getUninstallScriptResourceFile() {
        return uninstallScriptResourceFile;
    }
    
    /**
     * @param uninstallScriptResourceFile
     */
    protected void setUninstallScriptResourceFile(
            String uninstallScriptResourceFile) {
        this.uninstallScriptResourceFile = uninstallScriptResourceFile;
    }

    public FileType getUninstallScriptType() {
        return uninstallScriptType;
    }
    
    /**
     * @param uninstallScriptType
     */
    public void setUninstallScriptType(FileType uninstallScriptType) {
        this.uninstallScriptType = uninstallScriptType;
    }
    
    /**
     * @param path file absolute path 
     */
    public void setInstallScriptInstalledFile(String path) {
        File f = new File(path);
        // isDirectory consults the file system at call time, so a directory that does not exist
        // yet is split as if it were a file.
        if(f.isDirectory()) {
          // A directory is stored with an empty file name, so the getter returns the directory's
          // absolute path rather than null.
          setInstallScriptResourceFile("");
          setInstallScriptResourcePath(path);
        }
        else {
          // For example, "/db/sql/create.sql" stores the file "create.sql" and the path
          // "/db/sql/", with the separator appended to the parent.
          setInstallScriptResourceFile(f.getName());
          // A bare name has no parent, so no path is stored and the name resolves against the
          // working directory.
          setInstallScriptResourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return String file absolute path
     */
    public String getInstallScriptInstalledFile() {
        // A null file name means the install script was never set through either setter, so null
        // is returned instead of a path.
        if (getInstallScriptResourceFile() == null) {
            return null;
        }
        // "/db/sql/" and "create.sql" join to "/db/sql/create.sql". getAbsolutePath makes a
        // relative result absolute without checking that the file exists.
        File f= new File(getInstallScriptResourcePath(), getInstallScriptResourceFile());
        return f.getAbsolutePath();
    }
    
    /**
     * @param path file absolute path 
     */
    public void setUninstallScriptInstalledFile(String path) {
        // A null path throws NullPointerException from the File constructor before any field
        // changes.
        File f = new File(path);
        if(f.isDirectory()) {
          setUninstallScriptResourceFile("");
          setUninstallScriptResourcePath(path);
        }
        else {
          // Mirrors the install split: "/db/sql/drop.sql" stores "drop.sql" and "/db/sql/".
          setUninstallScriptResourceFile(f.getName());
          setUninstallScriptResourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return String file absolute path
     */
    public String getUninstallScriptInstalledFile() {
        // Returns null if the resource file was never set.
        if (getUninstallScriptResourceFile() == null) {
            return null;
        }
        // Same join as the install getter, using the uninstall fields.
        File f= new File(getUninstallScriptResourcePath(), getUninstallScriptResourceFile());
        return f.getAbsolutePath();
    }
    

}
