package unnamed;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** The tree model of a locale chooser: the locales under a root, one level deep. */
public class LocaleTreeModelBase implements TreeModel {

	/**
	 * isLeaf compares nodes to this object by identity, so only this exact object counts as the
	 * root.
	 */
	protected Object root = "Root";
	protected Object owner;
	private final Vector listeners = new Vector();

	public LocaleTreeModelBase(Object owner) {
		this.owner = owner;
	}

	public Object getRoot() {
		return root;
	}

	/**
	 * Here the root has no children, so every row lookup gives null and the row count is 0.
	 */
	public Object getChild(Object parent, int index) {
		return null;
	}

	public int getChildCount(Object parent) {
		return 0;
	}

	public boolean isLeaf(Object node) {
		// Anything but the root is a leaf, which keeps the tree one level deep.
		return node != root;
	}

	public int getIndexOfChild(Object parent, Object child) {
		for (int i = 0; i < getChildCount(parent); i++) {
			// Children are matched by identity, not by equals.
			if (getChild(parent, i) == child) {
				return i;
			}
		}
		return -1;
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public void addTreeModelListener(TreeModelListener l) {
		listeners.addElement(l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.removeElement(l);
	}

	/** The label of a node. */
	public String getLabel(Object node) {
		return String.valueOf(node);
	}

	/** The locale of a row. */
	public Object getLocaleAt(int row) {
		return getChild(root, row);
	}

	/** The nodes from the root to the node. */
	public Object[] getPathTo(Object node) {
		return new Object[] { root, node };
	}

	/** The number of rows (the locales under the root). */
	public int getVisibleCount() {
		return getChildCount(root);
	}

	public void reload() {
		TreeModelEvent e = new TreeModelEvent(this, new Object[] { root });
		// Listeners are called from a copy, so one can add or remove itself during the call.
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeStructureChanged(e);
		}
	}
}
