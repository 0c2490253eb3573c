package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * Project model: the plug in action action of a project, as the designer edits and saves it.
 */
public class PlugInAction extends Action {

	public static final String DESCRIPTOR = "Plug In Action";

	private String comment = "";
	private Vector variables = new Vector();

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

}
