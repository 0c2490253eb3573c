/*
 * Holds the settings of the install summary panel: its title, a step prompt, seven show flags and
 * a Vector of extra fields. The flags cover product name, install folder, shortcut folder, JRE
 * folder, install sets, install bundles and disk space. Image, step label, help and custom-code
 * settings are inherited from InstallPanelAction, so a summary is stored like any other panel plus
 * these fields.
 */
package com.zerog.ia.installer.actions;

import java.util.Vector;

/**
 * Project model: the install summary action of a project, as the designer edits and saves it.
 */
public class InstallSummary extends InstallPanelAction {

	/**
	 * This static field hides InstallPanelAction.displayName, which holds different text. The
	 * value read depends on the class named at the access, not on the object's class.
	 */
	public static final String displayName = "Install Summary";

	/**
	 * The raw Vector has no fixed element type here. The setter keeps the caller's Vector, not a
	 * copy, so later edits to it show through.
	 */
	private Vector fieldList = new Vector();
	/**
	 * All seven flags start false on a new instance; each is set on its own, with no rule linking
	 * them.
	 */
	private boolean showDiskSpace;
	private boolean showInstallBundles;
	private boolean showInstallDir;
	private boolean showInstallSets;
	private boolean showJREDir;
	private boolean showProductName;
	private boolean showShortcutDir;
	private String stepPrompt = "";
	/**
	 * The title starts empty; it is not seeded from the inherited DEFAULT_TITLE constant.
	 */
	private String title = "";

	public Vector getFieldList() {
		return fieldList;
	}

	public void setFieldList(Vector fieldList) {
		this.fieldList = fieldList;
	}

	public boolean getShowDiskSpace() {
		return showDiskSpace;
	}

	public void setShowDiskSpace(boolean showDiskSpace) {
		this.showDiskSpace = showDiskSpace;
	}

	public boolean getShowInstallBundles() {
		return showInstallBundles;
	}

	public void setShowInstallBundles(boolean showInstallBundles) {
		this.showInstallBundles = showInstallBundles;
	}

	public boolean getShowInstallDir() {
		return showInstallDir;
	}

	public void setShowInstallDir(boolean showInstallDir) {
		this.showInstallDir = showInstallDir;
	}

	public boolean getShowInstallSets() {
		return showInstallSets;
	}

	public void setShowInstallSets(boolean showInstallSets) {
		this.showInstallSets = showInstallSets;
	}

	public boolean getShowJREDir() {
		return showJREDir;
	}

	public void setShowJREDir(boolean showJREDir) {
		this.showJREDir = showJREDir;
	}

	public boolean getShowProductName() {
		return showProductName;
	}

	public void setShowProductName(boolean showProductName) {
		this.showProductName = showProductName;
	}

	public boolean getShowShortcutDir() {
		return showShortcutDir;
	}

	public void setShowShortcutDir(boolean showShortcutDir) {
		this.showShortcutDir = showShortcutDir;
	}

	public String getStepPrompt() {
		return stepPrompt;
	}

	public void setStepPrompt(String stepPrompt) {
		this.stepPrompt = stepPrompt;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
