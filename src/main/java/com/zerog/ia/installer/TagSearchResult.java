/*
 * Carries the outcome of one tag search: the tag, fixed when the object is built, and one vector
 * per project section. Only the setters fill the sections, so a section the searcher never set
 * stays null, while a section that was searched but had no hits holds an empty vector, and readers
 * must tell these two cases apart.
 */
package com.zerog.ia.installer;

import java.util.Vector;

/**
 * What a tag search found: the searched tag and, for each part of the project the search looked in,
 * the pieces carrying the tag (null for a part it did not look in).
 */
public class TagSearchResult {

	/**
	 * Set only by the constructor, with no setter, so the tag cannot change after the result is
	 * built; it is null if null was passed in.
	 */
	private Tag tag;
	private Vector preInstallResults;
	private Vector installActionsResults;
	private Vector postInstallResults;
	private Vector preUninstallResults;
	private Vector uninstallActionsResults;
	private Vector postUninstallResults;
	private Vector featuresResults;
	private Vector componentsResults;

	public TagSearchResult(Tag tag) {
		this.tag = tag;
	}

	public Tag getTag() {
		return tag;
	}

	public Vector getPreInstallResults() {
		return preInstallResults;
	}

	/**
	 * Stores the caller's vector itself, not a copy, so later changes to that vector show through
	 * the getter.
	 */
	public void setPreInstallResults(Vector preInstallResults) {
		this.preInstallResults = preInstallResults;
	}

	public Vector getInstallActionsResults() {
		return installActionsResults;
	}

	public void setInstallActionsResults(Vector installActionsResults) {
		this.installActionsResults = installActionsResults;
	}

	public Vector getPostInstallResults() {
		return postInstallResults;
	}

	public void setPostInstallResults(Vector postInstallResults) {
		this.postInstallResults = postInstallResults;
	}

	public Vector getPreUninstallResults() {
		return preUninstallResults;
	}

	public void setPreUninstallResults(Vector preUninstallResults) {
		this.preUninstallResults = preUninstallResults;
	}

	public Vector getUninstallActionsResults() {
		return uninstallActionsResults;
	}

	public void setUninstallActionsResults(Vector uninstallActionsResults) {
		this.uninstallActionsResults = uninstallActionsResults;
	}

	public Vector getPostUninstallResults() {
		return postUninstallResults;
	}

	public void setPostUninstallResults(Vector postUninstallResults) {
		this.postUninstallResults = postUninstallResults;
	}

	public Vector getFeaturesResults() {
		return featuresResults;
	}

	public void setFeaturesResults(Vector featuresResults) {
		this.featuresResults = featuresResults;
	}

	public Vector getComponentsResults() {
		return componentsResults;
	}

	public void setComponentsResults(Vector componentsResults) {
		this.componentsResults = componentsResults;
	}
}
