package com.zerog.ia.installer;

/**
 * Project model: the tag search result options settings of a project, as the designer edits and saves it.
 */
public class TagSearchResultOptions {

	private boolean shouldDisplayComponentsResults;
	private boolean shouldDisplayFeaturesResults;
	private boolean shouldDisplayInstallActionsResults;
	private boolean shouldDisplayPostInstallResults;
	private boolean shouldDisplayPostUninstallResults;
	private boolean shouldDisplayPreInstallResults;
	private boolean shouldDisplayPreUninstallResults;
	private boolean shouldDisplayUninstallActionsResults;

	public boolean isShouldDisplayComponentsResults() {
		return shouldDisplayComponentsResults;
	}

	public void setShouldDisplayComponentsResults(boolean shouldDisplayComponentsResults) {
		this.shouldDisplayComponentsResults = shouldDisplayComponentsResults;
	}

	public boolean isShouldDisplayFeaturesResults() {
		return shouldDisplayFeaturesResults;
	}

	public void setShouldDisplayFeaturesResults(boolean shouldDisplayFeaturesResults) {
		this.shouldDisplayFeaturesResults = shouldDisplayFeaturesResults;
	}

	public boolean isShouldDisplayInstallActionsResults() {
		return shouldDisplayInstallActionsResults;
	}

	public void setShouldDisplayInstallActionsResults(boolean shouldDisplayInstallActionsResults) {
		this.shouldDisplayInstallActionsResults = shouldDisplayInstallActionsResults;
	}

	public boolean isShouldDisplayPostInstallResults() {
		return shouldDisplayPostInstallResults;
	}

	public void setShouldDisplayPostInstallResults(boolean shouldDisplayPostInstallResults) {
		this.shouldDisplayPostInstallResults = shouldDisplayPostInstallResults;
	}

	public boolean isShouldDisplayPostUninstallResults() {
		return shouldDisplayPostUninstallResults;
	}

	public void setShouldDisplayPostUninstallResults(boolean shouldDisplayPostUninstallResults) {
		this.shouldDisplayPostUninstallResults = shouldDisplayPostUninstallResults;
	}

	public boolean isShouldDisplayPreInstallResults() {
		return shouldDisplayPreInstallResults;
	}

	public void setShouldDisplayPreInstallResults(boolean shouldDisplayPreInstallResults) {
		this.shouldDisplayPreInstallResults = shouldDisplayPreInstallResults;
	}

	public boolean isShouldDisplayPreUninstallResults() {
		return shouldDisplayPreUninstallResults;
	}

	public void setShouldDisplayPreUninstallResults(boolean shouldDisplayPreUninstallResults) {
		this.shouldDisplayPreUninstallResults = shouldDisplayPreUninstallResults;
	}

	public boolean isShouldDisplayUninstallActionsResults() {
		return shouldDisplayUninstallActionsResults;
	}

	public void setShouldDisplayUninstallActionsResults(boolean shouldDisplayUninstallActionsResults) {
		this.shouldDisplayUninstallActionsResults = shouldDisplayUninstallActionsResults;
	}

}
