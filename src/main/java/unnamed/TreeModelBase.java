package unnamed;

import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.installer.InstallPiece;

import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree model of a task screen's tree (install sets, features, components, actions, hosts...).
 * Its root is a plain marker object; the subclass answers getChildCount/getChild from the edited
 * project, read through its owner (the task screen). It is also the tree's selection listener.
 */
public class TreeModelBase implements TreeModel, TreeSelectionListener {

	/** The root node (both names are used). */
	protected Object root = "Root";
	protected Object rootNode = root;

	/** The task screen (or other object) that owns the tree. */
	protected Object owner;

	private final Vector listeners = new Vector();

	public TreeModelBase(Object owner) {
		this.owner = owner;
	}

	public TreeModelBase() {
		this(null);
	}

	public Object getOwner() {
		return owner;
	}

	/** The tree that shows this model (a TreeTablePanel sets it); its rows are the shown nodes. */
	protected JTree tree;

	public void setTree(JTree tree) {
		this.tree = tree;
	}

	/** The number of rows the tree shows: the nodes under open parents. */
	public int getItemCount() {
		return tree != null ? tree.getRowCount() : 0;
	}

	/** The node the tree shows at a row, or null. */
	public Object getNodeAt(int row) {
		TreePath path = tree != null ? tree.getPathForRow(row) : null;
		return path != null ? path.getLastPathComponent() : null;
	}

	/** The node chosen when no other is: the first under the root, or null. */
	public Object getDefaultSelection() {
		return getChildCount(root) > 0 ? getChild(root, 0) : null;
	}

	/** The object the owning screen edits (the project), or null. */
	public Object getEditedObject() {
		return owner instanceof TaskCustomizer ? ((TaskCustomizer) owner).getEditedObject() : null;
	}

	public Object getRoot() {
		return root;
	}

	public int getChildCount(Object parent) {
		return 0;
	}

	public Object getChild(Object parent, int index) {
		return null;
	}

	public boolean isLeaf(Object node) {
		return node != root && getChildCount(node) == 0;
	}

	public int getIndexOfChild(Object parent, Object child) {
		int n = getChildCount(parent);
		for (int i = 0; i < n; i++) {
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

	/** Tells the tree that the whole structure may have changed. */
	public void reload() {
		TreeModelEvent e = new TreeModelEvent(this, new Object[] { root });
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeStructureChanged(e);
		}
	}

	/** The label shown for a node. */
	public String getNodeLabel(Object node) {
		return getNodeName(node);
	}

	public String getNodeName(Object node) {
		if (node == root) {
			return "Root";
		}
		if (node instanceof InstallPiece) {
			return ((InstallPiece) node).getVisualNameSelf();
		}
		return String.valueOf(node);
	}

	/** The path from the root to the node, or null when the node is not in the tree. */
	public TreePath getPathFor(Object node) {
		if (node == root) {
			return new TreePath(root);
		}
		Vector path = new Vector();
		path.addElement(root);
		return find(root, node, path) ? new TreePath(path.toArray()) : null;
	}

	public TreePath getPathTo(Object node) {
		return getPathFor(node);
	}

	private boolean find(Object parent, Object node, Vector path) {
		int n = getChildCount(parent);
		for (int i = 0; i < n; i++) {
			Object child = getChild(parent, i);
			if (child == null) {
				continue;
			}
			path.addElement(child);
			if (child == node || find(child, node, path)) {
				return true;
			}
			path.removeElementAt(path.size() - 1);
		}
		return false;
	}

	public void valueChanged(TreeSelectionEvent e) {
		selectionChanged(e);
	}

	/** The tree's selection changed; subclasses show the selected node. */
	public void selectionChanged(TreeSelectionEvent e) {
	}
}
