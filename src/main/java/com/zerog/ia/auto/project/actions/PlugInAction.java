package com.zerog.ia.auto.project.actions;

import com.zerog.ia.auto.project.KeyedData;

import java.util.Vector;

/**
 * Plug-in variant of ExecuteCustomCode. None of its fields get defaults, so the strings and
 * variables start null and both flags start false.
 */
public final class PlugInAction extends ExecuteCustomCode {

	private String sourceJarPath;
	private String descriptiveName;
    private String comment;
    /**
     * Null until setVariables is called, unlike the empty Vector that ModifyTextFileInArchive
     * creates.
     */
    private Vector<KeyedData> variables;
    private boolean hasHelp;
    private boolean hasSpecialImage;
    private String specialImagePath;



    public PlugInAction() {
        super();
    }

    /**
     * @param s - The source jar path
     */
    protected void setSourceJarPath(String s) {
    	sourceJarPath = s;
    }
    
    /**
     * @return String - The source jar path
     */
    protected String getSourceJarPath() {
    	return sourceJarPath;
    }

    /**
     * @param s - A descriptive name for the plugin.
     */
    protected void setDescriptiveName(String s) {
    	descriptiveName = s;
    }
    
    /**
     * @return String - A descriptive name for the plugin.
     */
    protected String getDescriptiveName() {
    	return descriptiveName;
    }

    /**
     * @return String - The value of the comment.
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param s - the comment about the plugin
     */
    public void setComment(String s) {
        comment = s;
    }

    /**
     * @return Vector - A vector of KeyedData
     */
    public Vector<KeyedData> getVariables() {
        return variables;
    }

    /**
     * @param variables - a vector of KeyedData
     */
    public void setVariables(Vector<KeyedData> variables) {
        // Keeps the caller's Vector by reference rather than copying it.
        this.variables = variables;
    }

	protected boolean getHasHelp() {
		return hasHelp;
	}
	
	protected void setHasHelp(boolean b) {
		hasHelp = b;
	}

    protected boolean getHasSpecialImage() {
		return hasSpecialImage;
	}

    protected void setHasSpecialImage(boolean b) {
		hasSpecialImage = b;
	}

    protected String getSpecialImagePath() {
		return specialImagePath;
	}

    protected void setSpecialImagePath(String image) {
		specialImagePath = image;
	}

}
