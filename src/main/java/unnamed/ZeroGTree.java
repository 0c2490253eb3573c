/*
 * A DesignerTree built from a given TreeModel or from the superclass's default.
 */
package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree. */
public class ZeroGTree extends DesignerTree {

	public ZeroGTree(TreeModel model) {
		super(model);
	}

	public ZeroGTree() {
		super();
	}
}
