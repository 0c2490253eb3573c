package unnamed;

import com.zerog.ia.installer.InstallPiece;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The tree of a task screen. Nodes are project pieces (the root a marker); a piece can be dragged
 * within the tree, the screen's DropHandler deciding where it lands.
 */
public class DesignerTree extends JTree {

	/** The flavour of a dragged project piece (all names are used). */
	public static final DataFlavor INSTALL_PIECE_FLAVOR = new DataFlavor(InstallPiece.class, "Install piece");
	/**
	 * Every flavour name is the same object, so a check on any name matches the others.
	 */
	public static final DataFlavor PIECE_FLAVOR = INSTALL_PIECE_FLAVOR;
	public static final DataFlavor pieceFlavor = INSTALL_PIECE_FLAVOR;
	public static final DataFlavor NODE_FLAVOR = INSTALL_PIECE_FLAVOR;
	public static final DataFlavor TREE_ITEM_FLAVOR = INSTALL_PIECE_FLAVOR;

	/**
	 * Decides whether a drag can land on the tree and makes the move. The screens name the two
	 * methods in several ways; a handler writes one name of each, the others reach it.
	 */
	public interface DropHandler {
		/**
		 * The default chain runs canAcceptFlavors, then acceptsFlavors, then canAccept, then
		 * false. The tree calls only canAcceptFlavors, so a handler overriding any link of the
		 * chain serves the names above it, and a handler overriding none accepts nothing.
		 */
		default boolean canAcceptFlavors(DataFlavor[] flavors) {
			return acceptsFlavors(flavors);
		}

		default boolean acceptsFlavors(DataFlavor[] flavors) {
			return canAccept(flavors);
		}

		default boolean canAccept(DataFlavor[] flavors) {
			return false;
		}

		/**
		 * Drops follow the same chain from dropOnTree, and a handler overriding none refuses every
		 * drop.
		 */
		default boolean dropOnTree(Point location, Transferable transferable) {
			return drop(location, transferable);
		}

		default boolean drop(Point location, Transferable transferable) {
			return handleDrop(location, transferable);
		}

		default boolean handleDrop(Point location, Transferable transferable) {
			return false;
		}
	}

	public interface DropListener extends DropHandler {
	}

	private DropHandler dropHandler;

	public DesignerTree(TreeModel model) {
		super(model);
		// The root marker is hidden, so its children are the top rows, with handles.
		setRootVisible(false);
		setShowsRootHandles(true);
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// A TreeModelBase model hears this tree's selection changes.
		if (model instanceof TreeModelBase) {
			addTreeSelectionListener((TreeModelBase) model);
		}
	}

	public DesignerTree() {
		this(new TreeModelBase());
	}

	public void setDropHandler(DropHandler handler, boolean enabled) {
		// Disabling drops the handler. A new PieceTransfer replaces the tree's transfer handler
		// either way, and with a null handler canImport refuses everything.
		dropHandler = enabled ? handler : null;
		setDragEnabled(enabled);
		setTransferHandler(new PieceTransfer());
	}

	public void setDropTarget(DropHandler handler, boolean enabled) {
		setDropHandler(handler, enabled);
	}

	public Object getSelectedNode() {
		TreePath path = getSelectionPath();
		return path == null ? null : path.getLastPathComponent();
	}

	public Object getSelectedObject() {
		return getSelectedNode();
	}

	public Object getSelectedPiece() {
		return getSelectedNode();
	}

	/** Selects the node and shows it; nothing when it is not in the tree. */
	public void setSelectedNode(Object node) {
		// Only a TreeModelBase maps a node to a path, so with any other model nothing is selected.
		TreePath path = getModel() instanceof TreeModelBase ? ((TreeModelBase) getModel()).getPathFor(node) : null;
		if (path != null) {
			setSelectionPath(path);
			scrollPathToVisible(path);
		}
	}

	public void selectObject(Object node) {
		setSelectedNode(node);
	}

	public void selectNode(Object node) {
		setSelectedNode(node);
	}

	public void selectPiece(Object node) {
		setSelectedNode(node);
	}

	public void resetSelection() {
		clearSelection();
	}

	public void deselectAll() {
		clearSelection();
	}

	public void clearSelectedNode() {
		clearSelection();
	}

	/** Reads the tree again from its model, keeping the selection where it can. */
	public void resetTree() {
		Object selected = getSelectedNode();
		if (getModel() instanceof TreeModelBase) {
			((TreeModelBase) getModel()).reload();
		}
		// getRowCount grows as rows open, so this loop also expands nested nodes.
		for (int i = 0; i < getRowCount(); i++) {
			expandRow(i);
		}
		// The old node is selected again only if the reloaded model still finds it.
		if (selected != null) {
			setSelectedNode(selected);
		}
	}

	public void refreshTree() {
		resetTree();
	}

	public void reset() {
		resetTree();
	}

	private class PieceTransfer extends TransferHandler {

		public int getSourceActions(JComponent c) {
			return MOVE;
		}

		protected Transferable createTransferable(JComponent c) {
			// The piece is captured now, so later selection changes don't alter the drag.
			final Object piece = getSelectedNode();
			// Only project pieces can be dragged, and null cancels the drag when the root or
			// nothing is selected.
			if (!(piece instanceof InstallPiece)) {
				return null;
			}
			return new Transferable() {
				public DataFlavor[] getTransferDataFlavors() {
					return new DataFlavor[] { INSTALL_PIECE_FLAVOR };
				}

				public boolean isDataFlavorSupported(DataFlavor flavor) {
					return INSTALL_PIECE_FLAVOR.equals(flavor);
				}

				public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
					if (!isDataFlavorSupported(flavor)) {
						throw new UnsupportedFlavorException(flavor);
					}
					return piece;
				}
			};
		}

		public boolean canImport(TransferSupport support) {
			// Pastes are refused, so only drag and drop reaches the handler.
			return dropHandler != null && support.isDrop() && dropHandler.canAcceptFlavors(support.getDataFlavors());
		}

		public boolean importData(TransferSupport support) {
			if (!canImport(support)) {
				return false;
			}
			// getDropLocation is valid here because canImport required a drop.
			return dropHandler.dropOnTree(support.getDropLocation().getDropPoint(), support.getTransferable());
		}
	}
}
