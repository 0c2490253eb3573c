package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree (an object tree: see ObjectTree). */
public class CustomizerTree extends ObjectTree {

	public CustomizerTree(TreeModel model) {
		super(model);
	}

	/**
	 * The tree is built without a model.
	 */
	public CustomizerTree() {
		super();
	}
}
