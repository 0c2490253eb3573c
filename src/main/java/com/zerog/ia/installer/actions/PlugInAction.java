package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.util.PlugInActionBase;
import java.util.Vector;

/**
 * Project model: an action a plug-in adds: custom code from the plug-in's jar, with the variables
 * the user hands it.
 */
public class PlugInAction extends CustomAction implements PlugInActionBase {

	/**
	 * Static, so this value is shared by every plug-in action; the plug-in's own name is held in
	 * descriptiveName.
	 */
	public static final String DESCRIPTOR = "Plug In Action";

	private String comment = "";
	/**
	 * setVariables stores the given Vector itself, so later changes the caller makes to it show
	 * here.
	 */
	private Vector variables = new Vector();
	private String descriptiveName = "";
	private boolean hasHelp;
	private String sourceJarPath = "";
	private boolean hasSpecialImage;
	/**
	 * The only String field that starts null, not empty, so callers must allow for null until it
	 * is set.
	 */
	private String specialImagePath;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Vector getVariables() {
		return variables;
	}

	public void setVariables(Vector variables) {
		this.variables = variables;
	}

	/** The name the plug-in gives its action. */
	public String getDescriptiveName() {
		return descriptiveName;
	}

	public void setDescriptiveName(String descriptiveName) {
		this.descriptiveName = descriptiveName;
	}

	/** Whether the plug-in's jar holds a help page (help.htm or help.html). */
	public boolean getHasHelp() {
		return hasHelp;
	}

	public void setHasHelp(boolean hasHelp) {
		this.hasHelp = hasHelp;
	}

	public String getSourceJarPath() {
		return sourceJarPath;
	}

	public void setSourceJarPath(String sourceJarPath) {
		this.sourceJarPath = sourceJarPath;
	}

	public boolean getHasSpecialImage() {
		return hasSpecialImage;
	}

	public void setHasSpecialImage(boolean hasSpecialImage) {
		this.hasSpecialImage = hasSpecialImage;
	}

	public String getSpecialImagePath() {
		return specialImagePath;
	}

	public void setSpecialImagePath(String specialImagePath) {
		this.specialImagePath = specialImagePath;
	}

}
