/*
 * Stores settings for an input, a transformation and an output, each with its own type field,
 * mostly through plain accessors. The exception is the predefined transformation path.
 * setPredefinedTransfPath splits it into the protected resource name and resource path fields, and
 * getPredefinedTransfPath joins them back into an absolute path. The class is not final, and
 * PerformXSLTransformInArchive extends it.
 */
package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.FileType;

import java.io.File;

public class PerformXSLTransform extends Action implements GeneralAction {
    
	private String resourceName;
	private String resourcePath;
	private String existingFileInput;
	private String transformationInstalledFile;
	private String transformationExistingFile;
	private String outputFilePath;
	private String outputVariable;	
    private FileType inputFileType;
    private XSLTransfFileType transformationFileType;
    private XSLTOutputFileType outputFileType;
    private FileAction installedFileInput;
    

	/**
	 * Defaults are an existing input file, an existing transformation file and a new output file,
	 * with the result variable $XML_TRANSFORM_RESULT$. The String path fields and the installed
	 * file action start null.
	 */
	public PerformXSLTransform() {
		super();
				
		outputVariable = "$XML_TRANSFORM_RESULT$";
		inputFileType = FileType.EXISTING;
        transformationFileType = XSLTransfFileType.EXISTING;
        outputFileType = XSLTOutputFileType.NEW_FILE;
	}

	 /**
	  * Within this class, the resource name and path are written only by setPredefinedTransfPath
	  * and read back together by getPredefinedTransfPath.
	  */
	 protected void setResourceName(String newResourceName) {
	       resourceName = newResourceName;
	    }    

	    protected String getResourceName() {
	       return resourceName;
	    }

	    protected void setResourcePath(String newResourcePath) {
	       resourcePath = newResourcePath;
	    }    

	    protected String getResourcePath() {
	       return resourcePath;
	    }


	/**
	* @param existingFilePath
	*/
	public void setExistingFileInput(String existingFilePath) {
		existingFileInput = existingFilePath;
	}

	public String getExistingFileInput() {
		return existingFileInput;
	}
    
    /**
     * @param filePath
     */
    public void setTransformationInstalledFile(String filePath) {
        transformationInstalledFile = filePath;
    }
    
    public String getTransformationInstalledFile() {
        return transformationInstalledFile;
    }

	/**
	 * @param filePath
	 */
	public void setTransformationExistingFile(String filePath) {
		transformationExistingFile = filePath;
	}
	
    
    
	public String getTransformationExistingFile() {
		return transformationExistingFile;
	}


	/**
	 * @param filePath
	 */
	public void setOutputFilePath(String filePath) {
		outputFilePath = filePath;
	}

	public String getOutputFilePath() {
		return outputFilePath;
	}

	public String getOutputVariable() {
		return outputVariable;
	}

	/**
	 * @param string
	 */
	public void setOutputVariable(String string) {
		outputVariable = string;
	}

    
    
    public FileType getInputFileType() {
        return inputFileType;
    }

    /**
     * @param type
     */
    public void setInputFileType(FileType type) {
        inputFileType = type;
    }


    public XSLTransfFileType getTransformationFileType() {
        return transformationFileType;
    }

    /**
     * @param type
     */
    public void setTransformationFileType(XSLTransfFileType type) {
        transformationFileType = type;
    }

    public XSLTOutputFileType getOutputFileType() {
        return outputFileType;
    }

    /**
     * @param type
     */
    public void setOutputFileType(XSLTOutputFileType type) {
        outputFileType = type;
    }
    
    public void setInstalledFileInput(FileAction file) {
        installedFileInput = file;
    }
    
    public FileAction getInstalledFileInput() {
        return installedFileInput;
    }
    
    /**
     * Splits the path into the resource name and its parent directory.
     * @param path
     */
    public void setPredefinedTransfPath(String path) {
        // isDirectory checks the file system at call time, so the same string is split differently
        // depending on whether a directory exists there right now. A null path throws
        // NullPointerException from the File constructor.
        File f = new File(path);
        if(f.isDirectory()) {
            // A directory keeps its full path with an empty name. The getter therefore sees a
            // non-null name and returns the directory's absolute path.
            setResourceName("");
            setResourcePath(path);
        }
        else {
            // For example, "/opt/xsl/style.xsl" stores the name "style.xsl" and the path
            // "/opt/xsl/", with the separator appended to the parent.
            setResourceName(f.getName());
            // A bare name has no parent, so no path is stored and the name resolves against the
            // working directory.
            setResourcePath(f.getParent() == null ? null : f.getParent() + File.separator);
        }
    }
    
    /**
     * @return absolute file path
     */
    public String getPredefinedTransfPath() {
        // A null name means neither branch of the setter has run, so there is nothing to rebuild.
        if (getResourceName() == null) {
            return null;
        }
        // Joins path and name, so "/opt/xsl/" and "style.xsl" give "/opt/xsl/style.xsl".
        // getAbsolutePath builds the string without checking that the file exists.
        File f = new File(getResourcePath(), getResourceName());
        return f.getAbsolutePath();
    }

}
