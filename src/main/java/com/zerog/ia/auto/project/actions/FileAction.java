package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileOverwriteBehavior;

import java.io.File;

/**
 * This is the parent class of Actions which install a file from a source
 * path to a destination.
 *
 */

public abstract class FileAction extends Action implements OSHostable {

    private String sourcePath;
    /**
     * The source is kept split into a directory and a name; setSourceFile and getSourceFile
     * convert between that pair and a full path.
     */
    private String sourceName; // rootname
    private String destinationName;
    private boolean overrideUnixPermissions;
    /**
     * The permissions are an octal mode string; "664" applies only when overrideUnixPermissions is
     * true.
     */
    private String unixPermissions = "664";
    /**
     * By default this defers to the project-wide overwrite setting.
     */
    private FileOverwriteBehavior fileOverwriteBehavior = FileOverwriteBehavior.PROJECT_DEFAULT ;
    private boolean shouldUninstall = true;
    
    /**
     * Set the path from which the file originated.
     * 
     * @param sourcePath the path from which the file originated
     */
    protected void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

    /**
     * Get the path from which the file originated.
     * 
     * @return the path from which the file originated
     */
    protected String getSourcePath() {
		return sourcePath;
	}

    /**
     * Set the source name (rootname).
     * 
     * @param sourceName the source name
     */
    protected void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

    /**
     * Get the source name.
     * 
     * @return the source name
     */
    protected String getSourceName() {
		return sourceName;
	}
	
    /**
     * Set the destination for the file.
     * 
     * @param destinationName the destination for the file
     */
	public void setDestinationName(String destinationName){
		this.destinationName = destinationName;
	}
	
    /**
     * Get the destination for the file.
     * 
     * @return the destination for the file. 
     */
	public String getDestinationName(){
		return destinationName;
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

    
    public boolean getShouldUninstall() {
        return shouldUninstall;
    }
    public void setShouldUninstall(boolean ShouldUninstall) {
        this.shouldUninstall = ShouldUninstall;
    }
    
    /**
     * Set the source file; a directory is stored as the path with an empty name.
     * @param s the path of the source file
     */
    public void setSourceFile( String s ) {
        // The check is made against the file system at the time of the call, so the same string
        // may split differently on another machine.
        File f = new File( s );
        if ( f.isDirectory() ) {
            // An empty name makes getSourceFile resolve to the directory itself.
            setSourceName( "" );
            setSourcePath( s );
        }
        else {
            setSourceName( f.getName() );
            // For example, "/src/lib/a.jar" is stored as the path "/src/lib/" and the name "a.jar".
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setSourcePath( f.getParent() == null ? null : f.getParent() + File.separator );
        }
    }
    
    /**
     * @return the absolute path of the source file
     */
    public String getSourceFile() {
        // A null path makes File resolve the name alone, against the working directory.
        if (getSourceName() == null) {
            return null;
        }
        File f = new File( getSourcePath(), getSourceName() );
        return f.getAbsolutePath();
    }
}

// End of file
