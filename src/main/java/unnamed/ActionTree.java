package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree (by way of TreeView, so that it is one to the tree-task screens too). */
public class ActionTree extends TreeView {

	public ActionTree(TreeModel model) {
		super(model);
	}

	public ActionTree() {
		super();
	}
}
