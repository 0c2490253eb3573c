/*
 * Holds a project's maintenance-mode switches as nine independent booleans, each false until its
 * setter runs, with no checks between them. The installer's run reads the support switch to decide
 * whether an existing installation gets the maintenance panel. It reads the four option switches
 * in the order add, remove, repair, uninstall to accept or refuse a command-line option and to
 * find that option's place on the panel.
 */
package com.zerog.ia.installer;

/**
 * Project model: the maint mode configuration settings of a project, as the designer edits and saves it.
 */
public class MaintModeConfiguration {

	/**
	 * Option 1 of 4. A disabled option moves every later enabled one up a place on the panel; for
	 * example, with add off, remove becomes the first button.
	 */
	private boolean addFeaturesEnabled;
	private boolean firstTimeAddFeaturesPopulationDone;
	private boolean firstTimeMaintModeAutoPopulateDone;
	private boolean firstTimeRemoveFeaturesPopulationDone;
	private boolean firstTimeRepairProductPopulationDone;
	/**
	 * Leads to the maintenance panel only when an install registry already exists. When false, a
	 * run that passes its rules goes straight to the install actions.
	 */
	private boolean maintModeSupportEnabled;
	private boolean removeFeaturesEnabled;
	private boolean repairInstallsEnabled;
	/**
	 * Option 4: uninstalling removes every path the registry lists, then the registry folder
	 * itself.
	 */
	private boolean uninstProductEnabled;

	public boolean isAddFeaturesEnabled() {
		return addFeaturesEnabled;
	}

	public void setAddFeaturesEnabled(boolean addFeaturesEnabled) {
		this.addFeaturesEnabled = addFeaturesEnabled;
	}

	public boolean isFirstTimeAddFeaturesPopulationDone() {
		return firstTimeAddFeaturesPopulationDone;
	}

	public void setFirstTimeAddFeaturesPopulationDone(boolean firstTimeAddFeaturesPopulationDone) {
		this.firstTimeAddFeaturesPopulationDone = firstTimeAddFeaturesPopulationDone;
	}

	public boolean isFirstTimeMaintModeAutoPopulateDone() {
		return firstTimeMaintModeAutoPopulateDone;
	}

	public void setFirstTimeMaintModeAutoPopulateDone(boolean firstTimeMaintModeAutoPopulateDone) {
		this.firstTimeMaintModeAutoPopulateDone = firstTimeMaintModeAutoPopulateDone;
	}

	public boolean isFirstTimeRemoveFeaturesPopulationDone() {
		return firstTimeRemoveFeaturesPopulationDone;
	}

	public void setFirstTimeRemoveFeaturesPopulationDone(boolean firstTimeRemoveFeaturesPopulationDone) {
		this.firstTimeRemoveFeaturesPopulationDone = firstTimeRemoveFeaturesPopulationDone;
	}

	public boolean isFirstTimeRepairProductPopulationDone() {
		return firstTimeRepairProductPopulationDone;
	}

	public void setFirstTimeRepairProductPopulationDone(boolean firstTimeRepairProductPopulationDone) {
		this.firstTimeRepairProductPopulationDone = firstTimeRepairProductPopulationDone;
	}

	public boolean isMaintModeSupportEnabled() {
		return maintModeSupportEnabled;
	}

	public void setMaintModeSupportEnabled(boolean maintModeSupportEnabled) {
		this.maintModeSupportEnabled = maintModeSupportEnabled;
	}

	public boolean isRemoveFeaturesEnabled() {
		return removeFeaturesEnabled;
	}

	public void setRemoveFeaturesEnabled(boolean removeFeaturesEnabled) {
		this.removeFeaturesEnabled = removeFeaturesEnabled;
	}

	public boolean isRepairInstallsEnabled() {
		return repairInstallsEnabled;
	}

	public void setRepairInstallsEnabled(boolean repairInstallsEnabled) {
		this.repairInstallsEnabled = repairInstallsEnabled;
	}

	public boolean isUninstProductEnabled() {
		return uninstProductEnabled;
	}

	public void setUninstProductEnabled(boolean uninstProductEnabled) {
		this.uninstProductEnabled = uninstProductEnabled;
	}

}
