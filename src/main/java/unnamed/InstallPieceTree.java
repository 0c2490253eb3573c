/*
 * Passes a tree model, or nothing, straight to DesignerTree's matching constructor.
 */
package unnamed;

import javax.swing.tree.TreeModel;

/** Another name of DesignerTree. */
public class InstallPieceTree extends DesignerTree {

	public InstallPieceTree(TreeModel model) {
		super(model);
	}

	public InstallPieceTree() {
		super();
	}
}
