/*
 * Eight flags that choose which project sections a tag search fills in, all true by default, so a
 * new options object asks for every section. SearchTags.search reads each flag once per search and
 * fills the matching TagSearchResult section only when the flag is true. A false flag leaves that
 * section null in the result.
 */
package com.zerog.ia.installer;

/**
 * Which parts of the project a tag search looks in (all of them unless unticked).
 */
public class TagSearchResultOptions {

	/**
	 * Because every flag starts true, callers only need to switch off the sections they do not
	 * want; a flag cleared by a setter stays cleared for every later search that reuses this
	 * object.
	 */
	private boolean shouldDisplayComponentsResults = true;
	private boolean shouldDisplayFeaturesResults = true;
	private boolean shouldDisplayInstallActionsResults = true;
	private boolean shouldDisplayPostInstallResults = true;
	private boolean shouldDisplayPostUninstallResults = true;
	private boolean shouldDisplayPreInstallResults = true;
	private boolean shouldDisplayPreUninstallResults = true;
	private boolean shouldDisplayUninstallActionsResults = true;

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

	/**
	 * Switching a section off also skips the walk over its pieces in SearchTags, not just the
	 * reporting of its hits.
	 */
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
