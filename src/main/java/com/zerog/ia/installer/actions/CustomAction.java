/*
 * Models an Execute Custom Code action: the full name of the class to run, the resource name and
 * path of its archive, the archives it depends on and the waiting feedback. getVisualNameSelf
 * builds the action's label from ACTION_NAME and the class name. isSupportedArchive tests an
 * archive name by its extension. The other members are plain accessors with no checks.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;
import java.util.Vector;

/**
 * An action written as custom code: the class to run, the archive it is in and the archives it needs.
 */
public class CustomAction extends com.zerog.ia.installer.Action {

	public static final String ACTION_NAME = "Execute Custom Code";
	public static final String DEFAULT_CLASS_NAME_TEXT = "(no class chosen)";
	public static final String DEFAULT_CLIENT_CLASS_NAME = "";
	public static final String NO_CLASS_TEXT = "No class specified";

	private String clientClassFullName = "";
	/**
	 * Created empty, unlike AntRunner's dependencies, so getDependencies returns a Vector on a new
	 * action.
	 */
	private Vector dependencies = new Vector();
	private String dialogLabel = "";
	private String resourceName = "";
	private String resourcePath = "";
	private boolean runsAfterFileDeletesNotBefore;
	private boolean showIndeterminateDialog;
	private boolean showPleaseWaitPanel;

	/** Custom code comes from a .jar or .zip archive. */
	public boolean isSupportedArchive(String name) {
		// Null becomes the empty string and case is dropped, so "Lib.JAR" passes while null and
		// "lib.tar" fail.
		String n = name == null ? "" : name.toLowerCase();
		return n.endsWith(".jar") || n.endsWith(".zip");
	}

	public String getVisualNameSelf() {
		// With class name com.x.Setup the label is "Execute Custom Code: com.x.Setup"; an empty
		// name gives just ACTION_NAME.
		return clientClassFullName.length() > 0 ? ACTION_NAME + ": " + clientClassFullName : ACTION_NAME;
	}

	public String getClientClassFullName() {
		return clientClassFullName;
	}

	public void setClientClassFullName(String clientClassFullName) {
		this.clientClassFullName = clientClassFullName;
	}

	public Vector getDependencies() {
		return dependencies;
	}

	public void setDependencies(Vector dependencies) {
		this.dependencies = dependencies;
	}

	public String getDialogLabel() {
		return dialogLabel;
	}

	public void setDialogLabel(String dialogLabel) {
		this.dialogLabel = dialogLabel;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public boolean getRunsAfterFileDeletesNotBefore() {
		return runsAfterFileDeletesNotBefore;
	}

	public void setRunsAfterFileDeletesNotBefore(boolean runsAfterFileDeletesNotBefore) {
		this.runsAfterFileDeletesNotBefore = runsAfterFileDeletesNotBefore;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public boolean getShowPleaseWaitPanel() {
		return showPleaseWaitPanel;
	}

	public void setShowPleaseWaitPanel(boolean showPleaseWaitPanel) {
		this.showPleaseWaitPanel = showPleaseWaitPanel;
	}

}
