/*
 * Both constructors pass straight through to TreeView, with or without a model.
 */
package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree. */
public class ObjectTree extends TreeView {

	public ObjectTree(TreeModel model) {
		super(model);
	}

	public ObjectTree() {
		super();
	}
}
