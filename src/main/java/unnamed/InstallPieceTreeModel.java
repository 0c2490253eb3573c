package unnamed;

import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.BuildTimeMergeModule;
import com.zerog.util.IAResourceBundle;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model over the visual children of an install piece.
 */
public class InstallPieceTreeModel implements TreeModel {

    /**
     * The root of the tree.
     */
    public InstallPiece root;
    public PieceFilter filter;
    public Vector defaultChildren = null;
    /**
     * Shared by every model; each constructor overwrites its destination name, so all models show
     * the message of the most recently constructed one.
     */
    public static FileAction placeholderAction;

    /**
     * Keyed by parent node and emptied only by refresh() or setRoot(), so changes to pieces stay
     * hidden until then.
     */
    public Hashtable childCache = new Hashtable();
    public Vector listeners = new Vector();
    private static final String noFilesMessage = IAResourceBundle.getValue("Designer.customizer.noFiles");

    public InstallPieceTreeModel() {
        this(null,null,null);
    }

    /**
     * A null whyNoFiles falls back to the resource bundle's "no files" message for the
     * placeholder.
     */
    public InstallPieceTreeModel(InstallPiece root, PieceFilter filter, String whyNoFiles) {
        this.root = root;
        this.filter = filter;
        if (placeholderAction == null)
            placeholderAction = new FileAction();
        if (whyNoFiles == null)
            placeholderAction.setDestinationName(noFilesMessage);
        else
            placeholderAction.setDestinationName(whyNoFiles);
        // Holds exactly the placeholder action and is handed out as is, not copied, whenever a
        // node shows nothing.
        defaultChildren = new Vector();
        defaultChildren.addElement(placeholderAction);
    }

    public void setRoot(InstallPiece root, PieceFilter filter) {
        this.root = root;
        this.filter = filter;
        refresh();
    }

    public Object getRoot() {
        return root;
    }

    /**
     * Return only the children that pass the filter, or all of them if there is no filter.
     * @param childAttributes a Vector of children
     * @return the child attributes that pass the filter
     */
    public Vector filterChildren(Vector childAttributes) {
        // With no filter the caller's own Vector is returned rather than a copy.
        if (filter != null) {
            Vector results = new Vector();
            Enumeration attributeElements = childAttributes.elements();
            while (attributeElements.hasMoreElements()) {
                Object attribute = attributeElements.nextElement();
                if (filter.accept(attribute)) {
                    results.addElement(attribute);
                }
            }
            return results;
        } else {
            return childAttributes;
        }
    }

    /**
     * Return the filtered children of the specified node.
     * @param parent the parent node
     * @return the children of the parent that pass the filter
     */
    public Vector collectChildren(Object parent) {
        // A null parent ends up as an empty list before filtering.
        Vector childAttributes = null;
        if (parent == null) {
            childAttributes = null;
        } else if (parent == root && root instanceof Installer) {
            Installer installer = (Installer) root;
            // For an Installer root the children come from its OS host, not from the installer
            // itself.
            childAttributes = installer.getOSHost().getVisualChildrenVector();
        } else {
            InstallPiece piece = (InstallPiece) parent;
            // A piece with no visual children vector yields an empty list.
            if (piece.getVisualChildrenVector() != null) {
                childAttributes = new Vector();
                Enumeration children = piece.getVisualChildren();
                while (children.hasMoreElements()) {
                    InstallPiece child = (InstallPiece) children.nextElement();
                    childAttributes.addElement(child);
                    // recurse into action groups that the filter rejects, except merge modules
                    if (child instanceof ActionGroup && filter != null && !filter.accept(child) && !(child instanceof BuildTimeMergeModule)) {
                        // The group stays in the list and its filtered descendants follow it;
                        // filterChildren then drops the group. For a rejected group G holding a
                        // and b, [G, a, b] becomes [a, b].
                        childAttributes.addAll(collectChildren(child));
                    }
                }
            }
        }
        if (childAttributes == null) {
            childAttributes = new Vector();
        }
        // filter out pieces that do not pass the filter
        Vector filteredAttributes = filterChildren(childAttributes);
        // with no root, or when the root or a ghost directory has no children, show our default placeholder
        if (root == null || (parent == root || parent instanceof GhostDirectory)
                && filteredAttributes.size() == 0) {
            // && binds tighter than ||, so with no root the placeholder replaces even a non-empty
            // list; otherwise only the root or a ghost directory with nothing left gets it.
            filteredAttributes = defaultChildren;
        }
        return filteredAttributes;
    }

    /**
     * Default method to get children. Always uses all children (filtered).
     * Caches data in a local hash table.
     * @param parent the parent node
     * @return all the children
     */
    public Vector getCachedChildren(Object parent) {
        if (parent == null) {
            // A null parent is never cached.
            return collectChildren(null);
        } else {
            Vector children = (Vector) childCache.get(parent);
            if (children == null) {
                children = new Vector(collectChildren(parent));
                // strip empty ghost children before we cache
                for (int i = 0; i < children.size(); i++) {
                    Object child = children.elementAt(i);
                    if (child instanceof GhostDirectory
                            && (((GhostDirectory) child).getNumberVisualChildren() == 0)) {
                        children.removeElement(child);
                        // removeElement shifted the next element into index i, so it has to be
                        // checked again.
                        i--;
                    }
                }
                // cache the result now that empty ghost directories are stripped
                childCache.put(parent, children);
            }
            return children;
        }
    }

    /**
     * Returns the child element at a particular location in the array of children.
     * @param parent the parent element
     * @param index the index
     * @return the item at that index
     */
    public Object getChild(Object parent, int index) {
        return getCachedChildren(parent).elementAt(index);
    }

    /**
     * Returns number of children for a parent. This is always defined, even for pieces
     * that do not contain other objects.
     * @param parent the parent element
     * @return the number of children
     */
    public int getChildCount(Object parent) {
        return getCachedChildren(parent).size();
    }

    /**
     * Returns truth value that a node is leaf.
     * @param node the node
     * @return true if there is no root or the node has no children
     */
    public boolean isLeaf(Object node) {
        if (root == null) {
            return true;
        }
        return (getChildCount(node) == 0);
    }

    /**
     * Returns the index of a specific child in the list of children for a parent.
     * @param parent the parent element
     * @param child the child
     * @return the child's index
     */
    public int getIndexOfChild(Object parent, Object child) {
        // Returns -1 when the child is not in the parent's cached list.
        return getCachedChildren(parent).indexOf(child);
    }

    /**
     * Completely reset node structure and notify the listeners.
     */
    public void refresh() {
        // A new table forces every node to be collected again on its next access.
        childCache = new Hashtable();
        // The event path is just the root, so listeners rebuild the whole tree.
        TreeModelEvent tme = new TreeModelEvent(this, root == null ? null : new TreePath(root));
        Enumeration enumeration = listeners.elements();
        while (enumeration.hasMoreElements()) {
            TreeModelListener listener = (TreeModelListener) enumeration.nextElement();
            listener.treeStructureChanged(tme);
        }
    }

    public void valueForPathChanged(TreePath path, Object o) {
        // do nothing...not an editable tree
    }

    /**
     * Adds a listener for the TreeModelEvent posted after the tree changes.
     *
     * @param l the listener to add
     * @see #removeTreeModelListener
     */
    public void addTreeModelListener(TreeModelListener l) {
        listeners.addElement(l);
    }

    /**
     * Removes a listener previously added with <B>addTreeModelListener()</B>.
     *
     * @see #addTreeModelListener
     */
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.removeElement(l);
    }
}
