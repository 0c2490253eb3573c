package com.zerog.ia.designer;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.util.AvailabilityType;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import unnamed.AddActionDialog;
import unnamed.PlugInSource;
import unnamed.ZeroGActionTree;
import unnamed.ZeroGActionTreeModel;

/**
 * The action chooser of a task screen: it offers the classes that may be added (actions, or hosts for
 * the hosts screen) in the Add Action dialog and puts the chosen one, made new, into the task's tree
 * under the selected piece (or at the end of the tree's root).
 */
public abstract class AbstractActionsContainer extends JPanel implements ActionListener {

	protected Component owner;
	protected ZeroGActionTree tree;
	protected Installer installer;
	private AddActionDialog addDialog;
	private InstallPiece lastAdded;

	public AbstractActionsContainer(Component owner) {
		this.owner = owner;
	}

	public ZeroGActionTree getTree() {
		return tree;
	}

	/** Links the chooser to the tree (over the given phase root) that chosen pieces go into. */
	public void setTree(ZeroGActionTree tree, Installer installer) {
		this.tree = tree;
		this.installer = installer;
	}

	/** The classes the Add dialog offers (the action classes, or the host classes on the hosts screen). */
	public abstract Vector getHostClasses();

	public AvailabilityType getAvailabilityType() {
		return null;
	}

	/** The host whose actions the chooser offers; a chooser that offers by host keeps it. */
	public void setInstallHost(com.zerog.ia.installer.hosts.InstallHost host) {
	}

	public void addNewHost() {
		showAddDialog(null);
	}

	/** The piece last put into the tree through the dialog. */
	public InstallPiece getLastAdded() {
		return lastAdded;
	}

	public AddActionDialog getAddDialog() {
		return addDialog;
	}

	/** Opens the Add dialog over the classes this chooser offers. */
	public void showAddDialog(String title) {
		if (addDialog == null) {
			Frame frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
			Object selected = tree == null ? null : tree.getSelectedObject();
			boolean rollback = installer != null && installer.isRollbackEnabledProject();
			addDialog = new AddActionDialog(frame, title, new Vector(getHostClasses()), (InstallPiece) selected, installer, getAvailabilityType(), new PlugInSource(), rollback);
			addDialog.addListener(this);
		}
		addDialog.setVisible(true);
	}

	/** The Add dialog's answer: makes the chosen class and puts it into the tree. */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() != addDialog) {
			return;
		}
		if (!addDialog.isActionSelected()) {
			addDialog = null;
			return;
		}
		try {
			addPiece((InstallPiece) addDialog.selectedActionClass.newInstance());
		} catch (InstantiationException e) {
			throw new IllegalStateException(e.toString());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	/**
	 * Puts a new piece into the tree: after the selected piece, inside it when it can hold pieces
	 * (the root, or a piece with children), else at the end of the root; and selects it.
	 */
	public void addPiece(InstallPiece piece) {
		ZeroGActionTreeModel model = (ZeroGActionTreeModel) tree.getModel();
		InstallPiece root = (InstallPiece) model.getRoot();
		InstallPiece selected = (InstallPiece) tree.getSelectedObject();
		InstallPiece parent = root;
		int index = root.getNumberVisualChildren();
		if (selected != null && selected != root) {
			if (selected.getNumberVisualChildren() > 0) {
				parent = selected;
				index = selected.getNumberVisualChildren();
			} else if (selected.getVisualParent() != null) {
				parent = selected.getVisualParent();
				index = parent.getIndexOfVisualChild(selected) + 1;
			}
		}
		if (piece.getInstaller() == null && installer != null) {
			piece.setInstaller(installer);
		}
		parent.addVisualChild(piece, index);
		lastAdded = piece;
		if (installer != null) {
			installer.setDirtyFlags();
		}
		model.reload();
		tree.setSelectedObject(piece);
	}
}
