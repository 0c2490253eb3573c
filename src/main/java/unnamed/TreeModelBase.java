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
	/**
	 * These copy root's reference when the object is built; reassigning root later leaves them
	 * behind, which is why the three-argument constructor sets all three.
	 */
	protected Object rootNode = root;
	protected Object treeRoot = root;

	/** The task screen (or other object) that owns the tree. */
	protected Object owner;

	/**
	 * Holds the TreeModelListeners (raw Vector) that reload and nodeChanged tell.
	 */
	private final Vector listeners = new Vector();

	public TreeModelBase(Object owner) {
		this.owner = owner;
	}

	public TreeModelBase() {
		this(null);
	}

	/** A model whose root node holds an object of the owner's (a tree node with it as user object). */
	public TreeModelBase(Object owner, Object rootObject) {
		this(owner);
		// A fresh node wrapping rootObject replaces the default root marker.
		root = new javax.swing.tree.DefaultMutableTreeNode(rootObject);
		rootNode = root;
		treeRoot = root;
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
		// With no tree bound the count is 0; nodes under closed parents are not counted.
		return tree != null ? tree.getRowCount() : 0;
	}

	/** The node the tree shows at a row, or null. */
	public Object getNodeAt(int row) {
		// JTree gives a null path for a row outside 0..rowCount-1, so such a row yields null.
		TreePath path = tree != null ? tree.getPathForRow(row) : null;
		return path != null ? path.getLastPathComponent() : null;
	}

	/* The number of shown rows and the node of a row, under the other names the screens use. */
	public int getNodeCount() { return getItemCount(); }
	public int countNodes() { return getItemCount(); }
	public int countVisibleRows() { return getItemCount(); }
	public int countVisibleNodes() { return getItemCount(); }
	public int getVisibleRowCount() { return getItemCount(); }
	public Object getPieceAt(int row) { return getNodeAt(row); }
	public Object getNode(int row) { return getNodeAt(row); }

	/** The first node under the root, or null (getDefaultSelection under other names). */
	public Object getFirstNode() { return getDefaultSelection(); }
	public Object getDefaultNode() { return getDefaultSelection(); }

	/** The node's parent in this model, or null for the root and nodes not in the tree. */
	public Object getParentOf(Object node) {
		TreePath path = getPathFor(node);
		// Searches the whole tree from the root, so each call costs a full walk in the worst case.
		return path == null || path.getParentPath() == null ? null : path.getParentPath().getLastPathComponent();
	}

	public Object getParentNode(Object node) { return getParentOf(node); }

	/** Ties the model to the tree that shows it, with handles on the top-level nodes or not. */
	public void bindTree(boolean rootHandles, JTree tree) {
		setTree(tree);
		// The tree must not be null; setTree runs first, so the model is already bound if this
		// throws.
		tree.setShowsRootHandles(rootHandles);
	}

	public void setRootHandles(boolean rootHandles, JTree tree) { bindTree(rootHandles, tree); }
	public void attachTree(boolean rootHandles, JTree tree) { bindTree(rootHandles, tree); }

	/** The node chosen when no other is: the first under the root, or null. */
	public Object getDefaultSelection() {
		// Depends on the subclass's getChildCount and getChild; the base class always gives null.
		return getChildCount(root) > 0 ? getChild(root, 0) : null;
	}

	/** The object the owning screen edits (the project), or null. */
	public Object getEditedObject() {
		// Null also when there is no owner.
		return owner instanceof TaskCustomizer ? ((TaskCustomizer) owner).getEditedObject() : null;
	}

	public Object getRoot() {
		return root;
	}

	public int getChildCount(Object parent) {
		// The base tree has no children; subclasses override getChildCount and getChild together,
		// and getIndexOfChild, isLeaf and getPathFor rely on both.
		return 0;
	}

	public Object getChild(Object parent, int index) {
		return null;
	}

	public boolean isLeaf(Object node) {
		// The root is never a leaf, even with no children, so it always shows as a parent.
		return node != root && getChildCount(node) == 0;
	}

	public int getIndexOfChild(Object parent, Object child) {
		int n = getChildCount(parent);
		for (int i = 0; i < n; i++) {
			// Compares by identity, so an equal but distinct object is not found and gives -1.
			if (getChild(parent, i) == child) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Edits made in the tree are not written back; the model ignores them.
	 */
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
		// The event names only the root, so the tree re-reads the whole structure.
		TreeModelEvent e = new TreeModelEvent(this, new Object[] { root });
		// A copy is walked, so a listener may add or remove listeners while being told.
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeStructureChanged(e);
		}
	}

	/** Tells the tree that a node's label changed (a piece was renamed). */
	public void nodeChanged(Object node) {
		TreePath path = getPathFor(node);
		// A node not in the tree is not reported at all.
		if (path == null) {
			return;
		}
		TreePath parent = path.getParentPath();
		// The root has no parent, so its event carries only its path; any other node is named by
		// its parent and its index there.
		TreeModelEvent e = parent == null ? new TreeModelEvent(this, path) : new TreeModelEvent(this, parent, new int[] { getIndexOfChild(parent.getLastPathComponent(), node) }, new Object[] { node });
		Vector copy = (Vector) listeners.clone();
		for (int i = 0; i < copy.size(); i++) {
			((TreeModelListener) copy.elementAt(i)).treeNodesChanged(e);
		}
	}

	/** The label shown for a node. */
	public String getNodeLabel(Object node) {
		return getNodeName(node);
	}

	public String getNodeName(Object node) {
		if (node == root) {
			// The root reads "Root" even when it wraps an owner's object.
			return "Root";
		}
		if (node instanceof InstallPiece) {
			// Install pieces show their visual name; anything else shows its string form.
			return ((InstallPiece) node).getVisualNameSelf();
		}
		return String.valueOf(node);
	}

	/** The path from the root to the node, or null when the node is not in the tree. */
	public TreePath getPathFor(Object node) {
		// Matched by identity, as in find.
		if (node == root) {
			return new TreePath(root);
		}
		Vector path = new Vector();
		path.addElement(root);
		// Depth-first from the root; when a node appears twice, the first path found wins.
		return find(root, node, path) ? new TreePath(path.toArray()) : null;
	}

	public TreePath getPathTo(Object node) {
		return getPathFor(node);
	}

	private boolean find(Object parent, Object node, Vector path) {
		int n = getChildCount(parent);
		for (int i = 0; i < n; i++) {
			Object child = getChild(parent, i);
			// A null child is skipped and never becomes part of a path.
			if (child == null) {
				continue;
			}
			path.addElement(child);
			// Recurses into every child, so the subclass's tree must be finite and free of cycles.
			if (child == node || find(child, node, path)) {
				return true;
			}
			// On a miss the child is taken off again, so the path holds only the chain down to the
			// match.
			path.removeElementAt(path.size() - 1);
		}
		return false;
	}

	public void valueChanged(TreeSelectionEvent e) {
		// valueChanged leads to selectionChanged and then to onSelectionChanged; a subclass may
		// override either of the last two.
		selectionChanged(e);
	}

	/** The tree's selection changed; subclasses show the selected node. */
	public void selectionChanged(TreeSelectionEvent e) {
		onSelectionChanged(e);
	}

	public void onSelectionChanged(TreeSelectionEvent e) {
	}
}
