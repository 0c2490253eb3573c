package com.zerog.ia.designer;

import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.PlugInAction;
import com.zerog.ia.installer.actions.PlugInPanelAction;
import com.zerog.ia.installer.util.AvailabilityType;
import com.zerog.ia.installer.util.PlugIn;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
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
	/**
	 * Set only by addPiece; null until a piece has been added.
	 */
	private InstallPiece lastAdded;

	public AbstractActionsContainer(Component owner) {
		this.owner = owner;
	}

	public ZeroGActionTree getTree() {
		return tree;
	}

	/** Links the chooser to the tree (over the given phase root) that chosen pieces go into. */
	public void setTree(ZeroGActionTree tree, Installer installer) {
		// The installer is handed to new pieces and to the Add dialog.
		this.tree = tree;
		this.installer = installer;
	}

	/** The classes the Add dialog offers (the action classes, or the host classes on the hosts screen). */
	public abstract Vector getHostClasses();

	public AvailabilityType getAvailabilityType() {
		// Null unless a subclass overrides it; the value is passed as is to the Add dialog.
		return null;
	}

	/** The host whose actions the chooser offers; a chooser that offers by host keeps it. */
	public void setInstallHost(com.zerog.ia.installer.hosts.InstallHost host) {
	}

	public void addNewHost() {
		// The dialog is opened with no title.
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
		// An open dialog is reused with the selection and classes it was built with; one no longer
		// displayable is built again with the current ones.
		if (addDialog == null || !addDialog.isDisplayable()) {
			// Null when the chooser is not inside a Frame.
			Frame frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
			// Null when no tree has been set yet.
			Object selected = tree == null ? null : tree.getSelectedObject();
			// False when there is no installer.
			boolean rollback = installer != null && installer.isRollbackEnabledProject();
			// The dialog gets a copy, so it cannot change the list the subclass returned.
			addDialog = new AddActionDialog(frame, title, new Vector(getHostClasses()), (InstallPiece) selected, installer, getAvailabilityType(), new PlugInSource(), rollback);
			// The listener is added only to a newly built dialog, so each dialog reports to this
			// chooser once.
			addDialog.addListener(this);
		}
		addDialog.setVisible(true);
	}

	/** The Add dialog's answer: makes the chosen class and puts it into the tree. */
	public void actionPerformed(ActionEvent event) {
		// Events from elsewhere, including a dialog that has since been replaced, are ignored.
		if (event.getSource() != addDialog) {
			return;
		}
		if (!addDialog.isActionSelected()) {
			// Add with nothing chosen, or the dialog closing: a closed dialog is made anew when shown again.
			return;
		}
		try {
			// The class needs an accessible no-argument constructor; otherwise the failure becomes
			// an IllegalStateException.
			InstallPiece piece = (InstallPiece) addDialog.selectedActionClass.newInstance();
			// Plug-in details are filled in before addPiece, so the piece enters the tree
			// complete.
			if (addDialog.getSelectedPlugIn() != null) {
				fromPlugIn(piece, addDialog.getSelectedPlugIn());
			}
			addPiece(piece);
		} catch (InstantiationException e) {
			// Only the text of the cause is kept.
			throw new IllegalStateException(e.toString());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	/**
	 * Gives an action made from a plug-in what its jar says: the jar (sourceJarPath, and the code
	 * archive of the custom code it runs), its name (the manifest's Plugin-Name, else the jar's
	 * name), its class (Plugin-Class) and whether it brings help (a help.htm or help.html entry).
	 */
	public static void fromPlugIn(InstallPiece piece, PlugIn plugIn) {
		File jar = plugIn.getSourceJar();
		// With no jar, the piece is left exactly as it was made.
		if (jar == null) {
			return;
		}
		// Uses the plug-in's own name unless the manifest gives Plugin-Name.
		String name = plugIn.getDescriptiveName();
		// Stays empty when the manifest has no Plugin-Class.
		String className = "";
		boolean help = false;
		JarFile file = null;
		try {
			file = new JarFile(jar);
			Manifest manifest = file.getManifest();
			if (manifest != null) {
				Attributes attributes = manifest.getMainAttributes();
				if (attributes.getValue("Plugin-Name") != null) {
					name = attributes.getValue("Plugin-Name");
				}
				if (attributes.getValue("Plugin-Class") != null) {
					className = attributes.getValue("Plugin-Class");
				}
			}
			// Only these four spellings at the jar's root count; "Help.html" is not found.
			String[] helpNames = { "help.htm", "help.html", "HELP.HTM", "HELP.HTML" };
			// The search stops at the first entry found.
			for (int i = 0; i < helpNames.length && !help; i++) {
				help = file.getEntry(helpNames[i]) != null;
			}
		} catch (IOException e) {
			// not a readable jar: the action keeps only the jar's name and path
		} finally {
			// Closed even after a failure; a close error is ignored because what was read is
			// already kept.
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
				}
			}
		}
		// A bare name such as "x.jar" has no parent, so the folder becomes "".
		String folder = jar.getParent() == null ? "" : jar.getParent();
		// Only the two plug-in kinds are filled in, and any other piece is left as made. The class
		// goes to the client class here and to the panel class below.
		if (piece instanceof PlugInAction) {
			PlugInAction action = (PlugInAction) piece;
			// getPath keeps the path as it was given, relative or absolute.
			action.setSourceJarPath(jar.getPath());
			action.setDescriptiveName(name);
			action.setHasHelp(help);
			action.setResourcePath(folder);
			action.setResourceName(jar.getName());
			action.setClientClassFullName(className);
		} else if (piece instanceof PlugInPanelAction) {
			PlugInPanelAction action = (PlugInPanelAction) piece;
			action.setSourceJarPath(jar.getPath());
			action.setDescriptiveName(name);
			action.setHasHelp(help);
			action.setResourcePath(folder);
			action.setResourceName(jar.getName());
			action.setInstallPanelClassName(className);
		}
	}

	/**
	 * Puts a new piece into the tree: after the selected piece, inside it when it can hold pieces
	 * (the root, or a piece with children), else at the end of the root; and selects it.
	 */
	public void addPiece(InstallPiece piece) {
		// Needs a tree set through setTree first; tree is used here without a check.
		ZeroGActionTreeModel model = (ZeroGActionTreeModel) tree.getModel();
		InstallPiece root = (InstallPiece) model.getRoot();
		InstallPiece selected = (InstallPiece) tree.getSelectedObject();
		InstallPiece parent = root;
		// By default the piece goes after the root's last child.
		int index = root.getNumberVisualChildren();
		if (selected != null && selected != root) {
			// A selected piece with children takes the new one as its last child; a childless one
			// gets it right after itself, so selected index 2 puts it at 3.
			if (selected.getNumberVisualChildren() > 0) {
				parent = selected;
				index = selected.getNumberVisualChildren();
			} else if (selected.getVisualParent() != null) {
				parent = selected.getVisualParent();
				index = parent.getIndexOfVisualChild(selected) + 1;
			}
		}
		// A piece that already has an installer keeps it.
		if (piece.getInstaller() == null && installer != null) {
			piece.setInstaller(installer);
		}
		// Added before the reload, and selected after it, so the new node exists in the reloaded
		// tree when it is selected.
		parent.addVisualChild(piece, index);
		lastAdded = piece;
		if (installer != null) {
			// Marks the project as changed.
			installer.setDirtyFlags();
		}
		model.reload();
		tree.setSelectedObject(piece);
	}
}
