/*
 * Holds the settings of a browser-launch action: a URL path as text, a FileAction target, a flag
 * telling which of the two to use, and a please-wait flag. Each setter stores its argument as
 * given and never touches another field.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.FileAction;

/**
 * Project model: the launch default browser action of a project, as the designer edits and saves it.
 */
public class LaunchDefaultBrowser extends Action {

	public static final String DISPLAY_NAME = "Launch Default Browser";

	private boolean showPleaseWaitPanel;
	/**
	 * target starts null and urlPath starts empty, so a new action has neither set until a setter
	 * runs.
	 */
	private FileAction target;
	private String urlPath = "";
	private boolean useActionTarget;

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

	public FileAction getTarget() {
		return target;
	}

	public void setTarget(FileAction target) {
		this.target = target;
	}

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}

	public boolean getUseActionTarget() {
		return useActionTarget;
	}

	public void setUseActionTarget(boolean useActionTarget) {
		this.useActionTarget = useActionTarget;
	}

}
