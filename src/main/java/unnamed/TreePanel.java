package unnamed;

import javax.swing.tree.TreeCellRenderer;

/** Another name of TreeTablePanel: the tree alone under its header. */
public class TreePanel extends TreeTablePanel {

	public TreePanel(TreeModelBase treeModel, ColumnHeaderPanel header, TreeCellRenderer treeRenderer, int treeWidth) {
		super(treeModel, header, treeRenderer, treeWidth);
	}

	/**
	 * getActionTree casts tree to ActionTree, so this must keep returning one.
	 */
	protected TreeView createTree(TreeModelBase model) {
		return new ActionTree(model);
	}

	public ActionTree getActionTree() {
		return (ActionTree) tree;
	}
}
