package unnamed;

import com.zerog.ia.installer.InstallPiece;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeModel;

/**
 * The tree model of an action list: the root piece (a phase of the project, a group) and, under each
 * piece, its visual children.
 */
public class ZeroGActionTreeModel implements TreeModel {

	private InstallPiece root;
	private Vector listeners = new Vector();

	public ZeroGActionTreeModel(InstallPiece root) {
		this.root = root;
	}

	public Object getRoot() {
		return root;
	}

	public void setRoot(InstallPiece root) {
		this.root = root;
		reload();
	}

	public Object getChild(Object parent, int index) {
		return ((InstallPiece) parent).getVisualChildAt(index);
	}

	public int getChildCount(Object parent) {
		return ((InstallPiece) parent).getNumberVisualChildren();
	}

	public boolean isLeaf(Object node) {
		// The root counts as a non-leaf even with no children, so it still shows as a group.
		return getChildCount(node) == 0 && node != root;
	}

	public int getIndexOfChild(Object parent, Object child) {
		return ((InstallPiece) parent).getIndexOfVisualChild((InstallPiece) child);
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.addElement(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.removeElement(l);
	}

	/** The path from the root to the piece, or null when the piece is not under the root. */
	public TreePath getPathFor(Object node) {
		Vector path = new Vector();
		// Walks up the visual parents, adding each one at the front. Example: C under B under the
		// root A gives [A, B, C]. A chain that ends without meeting the root gives null.
		for (InstallPiece p = (InstallPiece) node; p != null; p = p.getVisualParent()) {
			path.insertElementAt(p, 0);
			if (p == root) {
				return new TreePath(path.toArray());
			}
		}
		return null;
	}

	/** Tells the views the whole tree may have changed. */
	public void reload() {
		// With no root there is nothing for the views to redraw.
		if (root == null) {
			return;
		}
		TreeModelEvent e = new TreeModelEvent(this, new Object[] { root });
		// Copied so a listener can add or remove listeners while being told.
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeStructureChanged(e);
		}
	}

	/** Tells the views one piece's display changed. */
	public void refreshNode(Object node) {
		TreePath path = getPathFor(node);
		if (path == null) {
			return;
		}
		TreeModelEvent e;
		// The root has no parent, so its event carries only its path and no child index.
		if (path.getPathCount() == 1) {
			e = new TreeModelEvent(this, path);
		} else {
			Object parent = path.getParentPath().getLastPathComponent();
			// Other pieces are reported by their parent's path and their index under that parent.
			e = new TreeModelEvent(this, path.getParentPath(), new int[] { getIndexOfChild(parent, node) }, new Object[] { node });
		}
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeNodesChanged(e);
		}
	}
}
