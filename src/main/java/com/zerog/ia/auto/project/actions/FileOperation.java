package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileOverwriteBehavior;

/**
 * This is the parent class of Actions which carry out operations on a file
 * or folder. The target is either a link back to the file action which
 * installed it, or an existing file given by its path.
 */

public abstract class FileOperation extends Action implements OSHostable {

	/**
	 * This link is used when useInstalledFile is true; otherwise existingFilePath names the
	 * target. Both are kept whatever the choice.
	 */
	private FileAction installedFile;
    private String destination;
    /**
     * Operations target an installed file by default, not an external path.
     */
    private boolean useInstalledFile = true;
    private String existingFilePath;
    private boolean shouldUninstall = true;
    /**
     * By default an operation on a folder applies to its contents only.
     */
    private FolderOptions folderOptions = FolderOptions.CONTENTS_ONLY;
    /**
     * This name is meant to be used with rename set; the two fields are set independently.
     */
    private String destinationRename;
    private boolean rename;
    private boolean overrideUnixPermissions;
    /**
     * This default mode is more permissive than FileAction's "664", and it applies only when the
     * override is enabled.
     */
    private String unixPermissions = "777";
    /**
     * By default this defers to the project-wide overwrite setting.
     */
    private FileOverwriteBehavior fileOverwriteBehavior = FileOverwriteBehavior.PROJECT_DEFAULT;
    
    /**
     * A method to set the file action to act upon.
     * 
     * @param installedFile File action to act upon
     */
    public void setInstalledFile(FileAction installedFile){
        this.installedFile = installedFile;
    }
    
    /**
     * Return the file action being acted upon.
     * 
     * @return The file action being acted upon
     */
    public FileAction getInstalledFile(){
        return installedFile;
    }
    
    /**
     * Return the destination of the action.
     * 
     * @return The destination of the action
     */
    public String getDestination(){
        return destination;
    }

    /**
     * Set the destination of the action.
     * 
     * @param destination
     */
    public void setDestination(String destination){
        this.destination = destination;
    }

    /**
     * Return <code>true</code> if the file operation relates to a FileAction
     * (i.e. installed file or folder) created by the IA, as opposed to an
     * external file specified with an absolute path. 
     * 
     * @return <code>true</code> if the file operation relates to an
     * 	<u>installed</u> file or folder created by the IA; otherwise,
     * 	<code>false</code>.
     */
    public boolean getUseInstalledFile(){
        return useInstalledFile;
    }

    /**
     * Set whether the file operation relates to a FileAction
     * (i.e. installed file or folder) created by the IA, as opposed to an
     * external file specified with an absolute path. 
     * 
     * @param useInstalledFile 		<code>true</code> if the file operation 
     * 								relates to an <u>installed</u> file or
     * 								folder created by the IA; otherwise,
     * 								<code>false</code>.
     */
    public void setUseInstalledFile(boolean useInstalledFile){
        this.useInstalledFile = useInstalledFile;
    }

    /**
     * @return Returns the existingFilePath. NULL if none.
     */
    public String getExistingFilePath() {
        return existingFilePath;
    }

    /**
     * @param path
     *            The existingFilePath to set.
     */
    public void setExistingFilePath(String path) {
        this.existingFilePath = path;
    }
    
    /**
     * @return Returns the shouldUninstall.
     */
    public boolean getShouldUninstall() {
        return shouldUninstall;
    }
    /**
     * @param uninstall The shouldUninstall to set.
     */
    public void setShouldUninstall(boolean uninstall) {
        this.shouldUninstall = uninstall;
    }

    /**
     * @return Returns the folderOptions.
     */
    public FolderOptions getFolderOptions() {
        return folderOptions;
    }
    
    /**
     * @param options The folderOptions to set.
     */
    public void setFolderOptions(FolderOptions options) {
        this.folderOptions = options;
    }

    public String getDestinationRename(){
        return destinationRename;
    }
    
    public void setDestinationRename(String destinationRename){
        this.destinationRename = destinationRename;
    }
    
    public boolean getRename(){
        return rename;
    }

	public void setRename(boolean rename) {
	    this.rename = rename;
	}

	/**
     * Return true if the Unix permissions are to be overridden.
     * 
     * @return true if the permissions are to be overridden.
     */
	public boolean getOverrideUnixPermissions() {
		return overrideUnixPermissions;
	}

	/**
	 * Set true if the Unix permissions are to be overridden.
	 * 
	 * @param b true if the permissions are to be overridden.
	 */
	public void setOverrideUnixPermissions(boolean b) {
		this.overrideUnixPermissions = b;
	}
	
 	/**
	 * Get the Unix permissions to be used.
	 * 
	 * @return the Unix permissions to be used.
	 */
	public String getUnixPermissions() {
		return unixPermissions;
	}

	/**
	 * Set the Unix permissions to be used.
	 * @param unixPermissions the Unix permissions to be used.
	 */
	public void setUnixPermissions(String unixPermissions) {
		this.unixPermissions = unixPermissions;
	}
	
	public void setFileOverwriteBehavior( FileOverwriteBehavior fileOverwriteBehavior ) {
	    this.fileOverwriteBehavior = fileOverwriteBehavior;
	}
	
	public FileOverwriteBehavior getFileOverwriteBehavior( ) {
	    return this.fileOverwriteBehavior;
	}
}

// End of file
