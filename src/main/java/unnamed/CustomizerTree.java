package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree. */
public class CustomizerTree extends DesignerTree {

	public CustomizerTree(TreeModel model) {
		super(model);
	}

	public CustomizerTree() {
		super();
	}
}
