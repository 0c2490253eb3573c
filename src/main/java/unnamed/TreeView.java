package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree. */
public class TreeView extends DesignerTree {

	public TreeView(TreeModel model) {
		super(model);
	}

	public TreeView() {
		super();
	}
}
