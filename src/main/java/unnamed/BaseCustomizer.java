package unnamed;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.customizers.TagsContainer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.hosts.InstallHost;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * The tree-task screen of the action tasks (Install, Pre- and Post-Install, Pre- and
 * Post-Uninstall, Uninstall): the project's pieces in a tree (with an assignment table, or alone)
 * above, and below it the selected piece's tabs: its properties (the customizer its BeanInfo
 * names, and the Add Action dialog), its rules and its tags. The screens name the parts in
 * several ways; each name below is used by one of them.
 */
public abstract class BaseCustomizer extends ZeroGTreeTaskCustomizer {

	/** The tree's model. */
	protected TreeModelBase treeModel;
	/** The tree with its assignment table (Install, Uninstall). */
	protected TreeTablePanel treeTable;
	/** The tree alone (the pre- and post- tasks). */
	protected TreePanel treePanel;
	/** The Properties tab. */
	protected PropertiesContainer actionsContainer;
	protected PropertiesPanel propertiesPanel;
	/** The Rules tab. */
	protected RulesContainer rulesContainer;
	protected RulesPanel rulesPanel;
	/** The Tags tab. */
	protected TagsContainer tagsContainer;

	public BaseCustomizer(ZGTaskButton button, DesignerHost host) {
		super(button, host);
	}

	/** The tree (with its buttons) over the selected piece's tabs. */
	public void createUI() {
		JComponent upper = upperContainerLayout();
		// Row 0 takes all extra height (weighty 1.0), so the tree grows with the window.
		addComponent(upper, 0, 0, 1, 1, GridBagConstraints.BOTH, new Insets(2, 4, 0, 3), GridBagConstraints.CENTER, 1.0, 1.0);
		JComponent lower = lowerContainerLayout();
		// Row 1 has weighty 0.0, so the tabs keep their own height while the tree stretches.
		addComponent(lower, 0, 1, 1, 1, GridBagConstraints.BOTH, new Insets(3, 3, 0, 0), GridBagConstraints.CENTER, 1.0, 0.0);
		addListeners();
	}

	public TreeTablePanel getTreeTable() {
		return treeTable;
	}

	public TreePanel getTreePanel() {
		return treePanel;
	}

	/**
	 * The assignment table's tree comes first; null when neither tree part exists.
	 */
	public TreeView getTree() {
		if (treeTable != null) {
			return (TreeView) treeTable.getTree();
		}
		return treePanel == null ? null : (TreeView) treePanel.getActionTree();
	}

	/** The object the screen edits (the project); the tree shows pieces only while there is one. */
	public Object getSelectedObject() {
		return getEditedObject();
	}

	private PropertiesContainer getPropertiesTab() {
		// When both names are set, actionsContainer wins.
		return actionsContainer != null ? (PropertiesContainer) actionsContainer : propertiesPanel;
	}

	private RulesPanel getRulesTab() {
		// The cast needs rulesContainer to be a RulesPanel.
		return rulesContainer != null ? (RulesPanel) rulesContainer : rulesPanel;
	}

	/** Shows the piece (or nothing, for null) in the tabs below the tree. */
	public void setCurrentPiece(Object piece) {
		// Each tab that exists is updated, and a missing one is skipped; the Properties tab gets
		// the installer before the piece.
		PropertiesContainer properties = getPropertiesTab();
		if (properties != null) {
			properties.setInstaller(getInstaller());
			properties.setSelectedPiece(piece);
		}
		RulesPanel rules = getRulesTab();
		if (rules != null) {
			rules.setObject(piece);
		}
		if (tagsContainer != null) {
			tagsContainer.setInstallPiece(piece);
		}
		// The buttons follow the selection, and null is passed on too.
		enableButtons(piece);
	}

	public void setSelectedObject(Object piece) {
		setCurrentPiece(piece);
	}

	public void showObject(Object piece) {
		setCurrentPiece(piece);
	}

	/** The host (machine, server) whose pieces the piece is among; the project's own machine for none. */
	public InstallHost getHostFor(Object piece) {
		// Walks up the visual parents to the first host, and stops at a null parent or one that is
		// not a piece.
		for (Object p = piece; p instanceof InstallPiece; p = ((InstallPiece) p).getVisualParent()) {
			if (p instanceof InstallHost) {
				return (InstallHost) p;
			}
		}
		Installer installer = getInstaller();
		// With no host among the ancestors, this is the project's OS host, or null without a
		// project.
		return installer == null ? null : installer.getOSHost();
	}

	public InstallHost getHostOf(Object piece) {
		return getHostFor(piece);
	}

	/** Takes the piece out of the project; the piece to select next. */
	public InstallPiece removePiece(InstallPiece piece) {
		// true: the piece leaves the project, not just the tree.
		return removeItemFromTree(piece, true);
	}

	/** Takes the piece out of the tree to put it elsewhere; the piece to select next. */
	public InstallPiece removeFromTree(InstallPiece piece) {
		// false: the piece stays in the project, so insertIntoTree can put it back.
		return removeItemFromTree(piece, false);
	}

	/** Puts a piece (taken out with removeFromTree) back in at the selection. */
	public void insertIntoTree(InstallPiece piece) {
		addItemToTree(piece);
	}

	/** A piece about to be pasted as a copy; the screens restore what a copy must not share. */
	public void copyPiece(InstallPiece piece) {
	}

	public void restoreCopiedPiece(InstallPiece piece) {
		// Does nothing unless a screen overrides copyPiece.
		copyPiece(piece);
	}
}
