/*
 * Collects the pieces of an installer's project that carry a given tag, one project section at a
 * time. search builds a TagSearchResult and fills a section only when its option is on, so a
 * section that is switched off stays null. The pre- and post-action lists are first widened with
 * their visual descendants, while the install and uninstall sections come from the children of the
 * OS host and of the uninstall categories. matches then reduces each list to the pieces for which
 * isThisTagPresentInInstallPiece holds.
 */
package com.zerog.ia.installer;

import java.util.Vector;

/**
 * Searches a project for the pieces carrying a tag: its pre-install, install, post-install,
 * pre-uninstall, uninstall and post-uninstall actions, its features and its components, each part
 * only when the options ask for it.
 */
public class SearchTags {

	private Installer installer;

	public SearchTags(Installer installer) {
		this.installer = installer;
	}

	public TagSearchResult search(Tag tag, TagSearchResultOptions options) {
		TagSearchResult result = new TagSearchResult(tag);
		if (options.isShouldDisplayPreInstallResults()) {
			result.setPreInstallResults(matches(withDescendants(installer.getPreInstallActions()), tag));
		}
		if (options.isShouldDisplayInstallActionsResults()) {
			Vector install = new Vector();
			// With no OS host the install section is searched over an empty list, so it is set to
			// an empty vector rather than left null.
			if (installer.getOSHost() != null) {
				install = installer.getOSHost().getAllVisualChildren();
			}
			result.setInstallActionsResults(matches(install, tag));
		}
		if (options.isShouldDisplayPostInstallResults()) {
			result.setPostInstallResults(matches(withDescendants(installer.getPostInstallActions()), tag));
		}
		if (options.isShouldDisplayPreUninstallResults()) {
			result.setPreUninstallResults(matches(withDescendants(installer.getPreUninstallActions()), tag));
		}
		if (options.isShouldDisplayUninstallActionsResults()) {
			Vector uninstall = new Vector();
			Vector categories = installer.getUninstallCategories();
			// Only the children of each uninstall category are collected; the categories
			// themselves are not added, unlike the top-level pieces in withDescendants.
			for (int i = 0; i < categories.size(); i++) {
				uninstall.addAll(((InstallPiece) categories.elementAt(i)).getAllVisualChildren());
			}
			result.setUninstallActionsResults(matches(uninstall, tag));
		}
		if (options.isShouldDisplayPostUninstallResults()) {
			result.setPostUninstallResults(matches(withDescendants(installer.getPostUninstallActions()), tag));
		}
		if (options.isShouldDisplayFeaturesResults()) {
			result.setFeaturesResults(matches(installer.getBundleListFlattened(), tag));
		}
		if (options.isShouldDisplayComponentsResults()) {
			result.setComponentsResults(matches(installer.getInstallComponentsVector(), tag));
		}
		return result;
	}

	// the pieces and all their visual descendants, depth first
	private static Vector withDescendants(Vector pieces) {
		Vector all = new Vector();
		for (int i = 0; i < pieces.size(); i++) {
			InstallPiece piece = (InstallPiece) pieces.elementAt(i);
			all.addElement(piece);
			all.addAll(piece.getAllVisualChildren());
		}
		return all;
	}

	private static Vector matches(Vector pieces, Tag tag) {
		Vector found = new Vector();
		// A null tag ends the loop before its first step, so every enabled section gets an empty
		// vector.
		for (int i = 0; tag != null && i < pieces.size(); i++) {
			InstallPiece piece = (InstallPiece) pieces.elementAt(i);
			if (piece.isThisTagPresentInInstallPiece(tag)) {
				found.addElement(piece);
			}
		}
		return found;
	}
}
