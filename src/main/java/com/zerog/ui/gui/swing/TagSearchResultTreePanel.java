package com.zerog.ui.gui.swing;

import com.zerog.ia.installer.TagSearchResult;
import com.zerog.util.IAResourceBundle;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Shows a tag search result as a tree: the tag, below it each part of the project that was searched,
 * and below each part the pieces found there. Empty while there is no result.
 */
public class TagSearchResultTreePanel extends JPanel {

	private JTree tree;

	/**
	 * Starts with an empty tree and then fills it; a null result leaves it empty.
	 */
	public TagSearchResultTreePanel(TagSearchResult result) {
		super(new BorderLayout());
		tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
		add(new JScrollPane(tree), BorderLayout.CENTER);
		setSearchResult(result);
	}

	/**
	 * Replaces the whole model on each call, so nothing of an earlier result is kept. Without a
	 * result the root has an empty label and is hidden, which leaves an empty tree.
	 */
	public void setSearchResult(TagSearchResult result) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(result == null || result.getTag() == null ? "" : result.getTag().getTagName());
		if (result != null) {
			// Parts appear in this fixed order, and each label's text is read under
			// designer.tags.search.window.options.<part>.
			addPart(root, "preinstall", result.getPreInstallResults());
			addPart(root, "install", result.getInstallActionsResults());
			addPart(root, "postinstall", result.getPostInstallResults());
			addPart(root, "preuninstall", result.getPreUninstallResults());
			addPart(root, "uninstall", result.getUninstallActionsResults());
			addPart(root, "postuninstall", result.getPostUninstallResults());
			addPart(root, "features", result.getFeaturesResults());
			addPart(root, "components", result.getComponentsResults());
		}
		tree.setModel(new DefaultTreeModel(root));
		tree.setRootVisible(result != null);
		// getRowCount is read again on each pass. Expanding a row adds its children's rows below
		// it, so the loop opens every level, not just the first.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
	}

	// a part that was not searched (null) is left out
	private static void addPart(DefaultMutableTreeNode root, String part, Vector pieces) {
		if (pieces == null) {
			return;
		}
		// The label counts the pieces: three pieces found in the install part read "<install text>
		// (3)". A part that was searched but found nothing still shows, with (0).
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(IAResourceBundle.getValue("designer.tags.search.window.options." + part) + " (" + pieces.size() + ")");
		for (int i = 0; i < pieces.size(); i++) {
			node.add(new DefaultMutableTreeNode(pieces.elementAt(i)));
		}
		root.add(node);
	}
}
