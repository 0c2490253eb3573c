/*
 * Adds to the Exec action the settings for uninstalling software that is found by id, version and
 * location, kept as bean properties: each setter stores its value unchecked and each getter
 * returns it unchanged. Strings start empty, both mode numbers start at 0 and the three flags
 * start false, so a new action reads no nulls.
 */
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/**
 * Project model: the action that uninstalls software of other multi-platform installers, as the designer edits and saves it.
 */
public class UninstallIsmpSoftware extends Exec {

	/**
	 * Takes any int; the class gives no meaning to 0 or to any other value.
	 */
	private int compareMode;
	private String dialogLabel = "";
	private String exitCodeVar = "";
	private String installLocation = "";
	private boolean showIndeterminateDialog;
	private String stderrVar = "";
	private String stdoutVar = "";
	/**
	 * Named uiMode, so its bean property is uiMode, while Subuninstaller's getUIMode/setUIMode
	 * pair makes UIMode; the two actions do not share this property name.
	 */
	private int uiMode;
	private String uninstallerArg = "";
	/**
	 * The use flags are stored apart from the values they sit beside (version, installLocation);
	 * setting one never changes the other.
	 */
	private boolean useCompareVersion;
	private boolean useInstallLocation;
	/**
	 * Kept as a plain string; nothing here checks its form.
	 */
	private String uuid = "";
	private String version = "";
	private String vpdLocation = "";

	public int getCompareMode() {
		return compareMode;
	}

	public void setCompareMode(int compareMode) {
		this.compareMode = compareMode;
	}

	public String getDialogLabel() {
		return dialogLabel;
	}

	public void setDialogLabel(String dialogLabel) {
		this.dialogLabel = dialogLabel;
	}

	public String getExitCodeVar() {
		return exitCodeVar;
	}

	public void setExitCodeVar(String exitCodeVar) {
		this.exitCodeVar = exitCodeVar;
	}

	public String getInstallLocation() {
		return installLocation;
	}

	public void setInstallLocation(String installLocation) {
		this.installLocation = installLocation;
	}

	public boolean getShowIndeterminateDialog() {
		return showIndeterminateDialog;
	}

	public void setShowIndeterminateDialog(boolean showIndeterminateDialog) {
		this.showIndeterminateDialog = showIndeterminateDialog;
	}

	public String getStderrVar() {
		return stderrVar;
	}

	public void setStderrVar(String stderrVar) {
		this.stderrVar = stderrVar;
	}

	public String getStdoutVar() {
		return stdoutVar;
	}

	public void setStdoutVar(String stdoutVar) {
		this.stdoutVar = stdoutVar;
	}

	public int getUiMode() {
		return uiMode;
	}

	public void setUiMode(int uiMode) {
		this.uiMode = uiMode;
	}

	public String getUninstallerArg() {
		return uninstallerArg;
	}

	public void setUninstallerArg(String uninstallerArg) {
		this.uninstallerArg = uninstallerArg;
	}

	public boolean getUseCompareVersion() {
		return useCompareVersion;
	}

	public void setUseCompareVersion(boolean useCompareVersion) {
		this.useCompareVersion = useCompareVersion;
	}

	public boolean getUseInstallLocation() {
		return useInstallLocation;
	}

	public void setUseInstallLocation(boolean useInstallLocation) {
		this.useInstallLocation = useInstallLocation;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVpdLocation() {
		return vpdLocation;
	}

	public void setVpdLocation(String vpdLocation) {
		this.vpdLocation = vpdLocation;
	}

}
