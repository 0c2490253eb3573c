/*
 * Selects action-tree nodes by the piece itself, asking its model for the piece's path.
 */
package unnamed;

import javax.swing.tree.TreePath;

/** The tree of an action list, selected by the piece it shows. */
public class ZeroGActionTree extends ObjectTree {

	public ZeroGActionTree(ZeroGActionTreeModel model) {
		super(model);
		setRootVisible(true);
		setShowsRootHandles(true);
	}

	public Object getSelectedObject() {
		TreePath path = getSelectionPath();
		return path == null ? null : path.getLastPathComponent();
	}

	public void clearSelectedObject() {
		clearSelection();
	}

	public void setSelectedObject(Object object) {
		// Works only with a ZeroGActionTreeModel as model; a piece not under the root yields null
		// and leaves the selection unchanged.
		TreePath path = ((ZeroGActionTreeModel) getModel()).getPathFor(object);
		if (path != null) {
			makeVisible(path);
			setSelectionPath(path);
			scrollPathToVisible(path);
		}
	}
}
