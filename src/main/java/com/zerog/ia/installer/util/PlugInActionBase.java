package com.zerog.ia.installer.util;

import java.util.Vector;

/**
 * Project model: the plug in action base settings of a project, as the designer edits and saves it.
 */
public class PlugInActionBase {

	private String comment = "";
	private String descriptiveName = "";
	private boolean hasHelp;
	private String sourceJarPath = "";
	private Vector variables = new Vector();
	private String dialogLabel = "";
	private boolean showPleaseWaitPanel;
	private boolean showIndeterminateDialog;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDescriptiveName() {
		return descriptiveName;
	}

	public void setDescriptiveName(String descriptiveName) {
		this.descriptiveName = descriptiveName;
	}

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

	public Vector getVariables() {
		return variables;
	}

	public void setVariables(Vector variables) {
		this.variables = variables;
	}

	public String getDialogLabel() {
		return dialogLabel;
	}

	public void setDialogLabel(String dialogLabel) {
		this.dialogLabel = dialogLabel;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

}
