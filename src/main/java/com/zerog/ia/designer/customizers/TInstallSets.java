/*
 * Provides the designer screen for managing an installer's install sets: a tree-table lists the
 * sets held in the installer's installSets vector, and a tabbed pane edits the selected set's
 * properties and rules. The table's single column is true only for the installer's default set.
 * Button clicks in actionPerformed and drops on the tree add, remove or reorder entries in that
 * vector, and then go through refreshAll, which reloads the tree model, reselects a node and hands
 * it to the property, rules and tags editors. Tree selection changes take a similar route through
 * ISTreeModel.notifySelected and updateButtonStates. createUI must run before setup or any action,
 * because it builds the models, tree panel and buttons the other methods use.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.Tag;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.RuleSupport;
import unnamed.ColorScheme;
import unnamed.DesignerPanel;
import unnamed.ResourceHelper;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerStyle;
import unnamed.DesignerFonts;
import unnamed.UIHelper;
import unnamed.IconButton;
import unnamed.RulesPanel;
import unnamed.DesignerColors;
import unnamed.DesignerTreeModel;
import unnamed.DesignerTableModel;
import unnamed.TreeCellRendererBase;
import unnamed.TreeTableSettings;
import unnamed.TreeTablePanel;
import unnamed.DesignerTree;
import unnamed.DesignerTabbedPane;
import unnamed.TreeNavigator;
import unnamed.CompositeIcon;

public class TInstallSets extends TaskCustomizer implements ActionListener {

	// Components
	private TreeTablePanel treePanel;
	/**
	 * Neither model keeps its own list: the tree model reads installSets on each call, and the
	 * table model reaches it through the tree model's getNode.
	 */
	private ISTreeModel treeModel;
	private ISTableModel tableModel;

	/**
	 * Editors for the selected piece; refreshAll and ISTreeModel.notifySelected both hand each of
	 * them the same object, which may be null.
	 */
	private InstallSetCust installSetCust;
	private RulesPanel rulesCustomizer;
	private TagsContainer tagsContainer;

	// Buttons
	private DesignerButton addButton;
	private DesignerButton removeButton;
	private IconButton moveUpButton;
	private IconButton moveDownButton;

	/**
	 * Passed to the TreeTablePanel constructor as its width and height arguments.
	 */
	public final int treeWidth = 390;
	public final int treeHeight = 25;

	/**
	 * Creates the install sets customizer.
	 * 
	 * @param theCaller
	 *            The button that indicates this task customizer for display.
	 * @param theOwner
	 *            The designer host of this button/customizer.
	 */
	public TInstallSets(ZGTaskButton theCaller, DesignerHost theOwner) {
		super(theCaller, theOwner);
	}

	/**
	 * Builds the customizer's user interface.
	 */
	public void createUI() {
		applyStyle(DesignerStyle.getPanelStyle());
		this.setForeground(ColorScheme.getTextColor());
		this.setBackground(DesignerColors.background);
		this.setFont(DesignerFonts.defaultFont);

		// The tree panel must be built before the tabbed pane, because createTabbedPane reads
		// treePanel.getTree().
		JComponent leftSide = createTreePanel();
		addComponent(leftSide, 0, 0, 1, 1, 1, new Insets(2, 4, 0,
				3), GridBagConstraints.CENTER, 1.0, 1.0);

		JComponent custPanel = createTabbedPane();
		addComponent(custPanel, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(3,
				3, 0, 0), GridBagConstraints.CENTER, 1.0, 0);

		// Listeners are attached only after both panels exist, since addListeners registers on
		// buttons created in createTreePanel.
		addListeners();
		UIHelper.finishLayout(this);
	}

	/**
	 * Prepare all our parts.
	 */
	public void setup() {
		// Resets the tree and then selects child 0 of the root, the first install set. getChild
		// returns null when there are no sets or the edited object is not an InstallPiece, and in
		// that case nothing is selected.
		treePanel.prepare();
		treePanel.getTree().resetTree();
		Object rootNode = treeModel.getChild(treeModel.getRoot(), 0);
		if (rootNode != null) {
			treePanel.getTree().selectObject(rootNode);
		}
		// Passing null disables the remove and move buttons and refreshes the edit actions' copy
		// and paste buttons.
		updateButtonStates(null);
	}

	// Builds the tree panel with its buttons.
	private JComponent createTreePanel() {
		GridBagPanel panel = new GridBagPanel();

		// create the tree and tree model
		treeModel = new ISTreeModel(this);
		tableModel = new ISTableModel(this);
		// The renderer takes the tree model, so the model has to exist first.
		InstallSetTreeCellRenderer renderer = new InstallSetTreeCellRenderer(
				treeModel);
		TreeTableSettings treeSpec = new TreeTableSettings(this, 0, IAResourceBundle
				.getValue("Designer.Customizer.TInstallSets.createInstallSets"),
				IAResourceBundle
						.getValue("Designer.Customizer.TInstallSets.installSetList"),
				IAResourceBundle
						.getValue("Designer.Customizer.TInstallSets.createInstallSets"));

		treePanel = new TreeTablePanel(treeModel, tableModel, treeSpec, renderer,
				treeWidth, treeHeight);
		treePanel.getTree().setShowsRootHandles(true);
		treePanel.getTree().setDropHandler(new InstallSetTreeDropTargetListener(),
				true);

		// the add/delete buttons
		Container bottomButtons = new DesignerPanel();
		Container upDownButtons = new DesignerPanel();
		// A GridLayout with no arguments puts every added component in a single row of equal-width
		// cells.
		bottomButtons.setLayout(new GridLayout());
		upDownButtons.setLayout(new GridLayout());
		addButton = new DesignerButton(IAResourceBundle
				.getValue("Designer.Customizer.TInstallSets.addInstallSet"));
		removeButton = new DesignerButton(IAResourceBundle
				.getValue("Designer.Customizer.remove"));
		moveUpButton = new IconButton(new ImageIcon(ResourceHelper
				.loadImage("com/zerog/ia/designer/images/arrow_up.gif")));
		moveDownButton = new IconButton(new ImageIcon(ResourceHelper
				.loadImage("com/zerog/ia/designer/images/arrow_down.gif")));
		moveUpButton.setToolTipText(IAResourceBundle
				.getValue("Designer.Customizer.TInstallSets.moveInstallSetUp"));
		moveDownButton
				.setToolTipText(IAResourceBundle
						.getValue("Designer.Customizer.TInstallSets.moveInstallSetDown"));

		panel.setFont(DesignerFonts.defaultFont);

		bottomButtons.add(addButton);
		bottomButtons.add(removeButton);
		upDownButtons.add(moveUpButton);
		upDownButtons.add(moveDownButton);

		// Layout and add components
		panel.addComponent(treePanel, 0, 1, 0, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0),
				GridBagConstraints.CENTER, 1.0, 1.0);
		panel.addComponent(bottomButtons, 0, 2, 1, 1, 0, new Insets(0, 0, 0, 10),
				GridBagConstraints.EAST, 1.0, 0.0);
		panel.addComponent(upDownButtons, 1, 2, 1, 1, 0, new Insets(0, 10, 0, 0),
				GridBagConstraints.WEST, 1.0, 0.0);

		return panel;
	}

	// Create the Tabbed Pane
	private JComponent createTabbedPane() {
		DesignerTabbedPane tabbedPane = new DesignerTabbedPane(1);
		installSetCust = new InstallSetCust();
		rulesCustomizer = new RulesPanel(this);
		tagsContainer = new TagsContainer(this);

		installSetCust.panel = treePanel.getTree();

		tabbedPane.addPage(IAResourceBundle
				.getValue("Designer.Customizer.properties"), installSetCust,
				DesignerStyle.getTabStyle(), DesignerStyle.getTabSelectedStyle());
		tabbedPane.addPage(IAResourceBundle
				.getValue("Designer.Customizer.rules"), rulesCustomizer,
				DesignerStyle.getTabStyle(), DesignerStyle.getTabSelectedStyle());

		return tabbedPane;
	}

	/**
	 * Update buttons when selected.
	 */
	public void updateButtonStates(Object obj) {
		if ((obj != null) && (obj instanceof InstallPiece)) {
			if (treeModel.getChildCount(treeModel.getRoot()) < 2) {
				removeButton.enable(false);
			} else {
				removeButton.enable(true);
			}

			moveUpButton.setEnabled(true);
			moveDownButton.setEnabled(true);

			if (treeModel.getNodeCount() > 1) {
				TreePath currentPath = treeModel.getPathTo(obj);
				if (currentPath != null) {
					int currentIndex = getTree().getRowForPath(currentPath);
					if (currentIndex == 0) {
						moveUpButton.setEnabled(false);
					} else if (currentIndex == treeModel.getNodeCount() - 1) {
						moveDownButton.setEnabled(false);
					}
				}
			} else {
				moveUpButton.setEnabled(false);
				moveDownButton.setEnabled(false);
			}
		} else {
			removeButton.enable(false);
			moveUpButton.enable(false);
			moveDownButton.enable(false);
		}

		// Tells editActions whether the piece has any rules. A null selection skips this, so the
		// previous flag stays in place.
		if (obj != null) {
			Enumeration rules = ((InstallPiece) obj).getRules();
			super.editActions.setRulesPresent(rules != null && rules.hasMoreElements());
		}

		// Refresh the copy/cut and paste button states
		super.editActions.updateCopyButtons();
		super.editActions.updatePasteButtons();
	}

	private void addListeners() {
		addButton.addActionListener(this);
		removeButton.addActionListener(this);
		moveUpButton.addActionListener(this);
		moveDownButton.addActionListener(this);

		addComponentListener(new ComponentAdapter() {
			// Button states are recomputed from whatever is selected when the panel becomes
			// visible.
			public void componentShown(ComponentEvent e) {
				updateButtonStates(getTree().getSelectedObject());
			}
		});
	}

	/* ******************* ACTION LISTENER METHODS ********************* */

	public void actionPerformed(ActionEvent e) {
		// Each branch picks the node to select next. A branch that returns early skips the refresh
		// entirely.
		Component source = (Component) e.getSource();
		Object nextSelected = null;
		if (source == addButton) {
			InstallPiece iSet = new com.zerog.ia.installer.InstallSet();
			Installer installer = getInstaller();
			installer.addVisualChild(iSet);
			installer.addInstallChild(iSet);

			// If a set is selected, the new set is taken out of installSets and reinserted right
			// after it. With A,B,C,new and B selected, indexOf(B) is 1 once new is removed, so new
			// goes to index 2, giving A,B,new,C.
			Object selected = getTree().getSelectedObject();
			if (selected != null) {
				installer.installSets.removeElement(iSet);
				int selectedIndex = installer.installSets.indexOf(selected);
				installer.installSets.insertElementAt(iSet, selectedIndex + 1);
			}

			nextSelected = iSet;
			updateButtonStates(nextSelected);

			// The InstallSet needs to have all the Tags that are currently listed for the installer.
			Enumeration installerTags = installer.getTagsEnumeration();
			while(installerTags != null && installerTags.hasMoreElements()) {
				Tag installerTag = (Tag) installerTags.nextElement();
				iSet.addTagToInstallPiece(installerTag);
			}
		} else if (source == removeButton) {
			InstallPiece selectedObj = (InstallPiece) treePanel.getTree().getSelectionPath().getLastPathComponent();

			// Do not allow them to delete them all... leave at least one in there
			if (treeModel.getChildCount(treeModel.getRoot()) < 2) {
				return;
			}

			if (selectedObj == null) {
				return;
			}

			// The next sibling is computed before removal. When the removed set was last, the
			// first set is chosen instead; removing C from A,B,C selects A.
			nextSelected = treeModel.nextSiblingOf(treeModel, selectedObj);

			if (nextSelected == null) {
				// If there is no next sibling, select the first install set
				// for refresh
				nextSelected = treeModel.getChild(treeModel.getRoot(), 0);
			}

			// Target listeners are notified while the set is still attached, and only then does
			// removeFromTrees detach it.
			selectedObj.notifyAllTargetListeners();
			selectedObj.removeFromTrees();
		} else if (source == moveUpButton) {
			InstallPiece selected = (InstallPiece) treePanel.getTree().getSelectionPath()
					.getLastPathComponent();

			if (selected == null) {
				return;
			}

			selected.setDirtyFlags();

			// The tree row is used as the set's index in installSets, so tree rows and vector
			// positions must stay aligned one to one.
			int currentIndex = treePanel.getTree().getLeadSelectionRow();

			if (currentIndex <= 0) {
				return;
			}
			// Swaps the set with the one above it: row 2 swaps installSets[2] with installSets[1].
			getInstaller().swapInstallSetsVectorElements(getInstaller().installSets
					.elementAt(currentIndex), getInstaller().installSets
					.elementAt(currentIndex - 1));

			nextSelected = selected;
		} else if (source == moveDownButton) {
			Object selected = treePanel.getTree().getSelectionPath()
					.getLastPathComponent();

			if (selected == null) {
				return;
			}

			((InstallPiece) selected).setDirtyFlags();

			int currentIndex = treePanel.getTree().getLeadSelectionRow();

			if (currentIndex < 0) {
				return;
			}

			// A set in the last row does not move; with three sets, row 2 satisfies 2 >= 2 and the
			// method returns.
			if (currentIndex >= getInstaller().installSets.size() - 1) {
				return;
			}

			getInstaller().swapInstallSetsVectorElements(getInstaller().installSets
					.elementAt(currentIndex), getInstaller().installSets
					.elementAt(currentIndex + 1));
			nextSelected = selected;
		}

		// Falls back to the current tree selection when no branch chose a node.
		if (nextSelected == null) {
			nextSelected = getTree().getSelectedObject();
		}
		refreshAll((InstallPiece) nextSelected);
	}

	/**
	 * Refresh all the display elements.
	 * 
	 * @param selectOnTree
	 *            The node to select on the tree after refresh.
	 */
	private void refreshAll(InstallPiece selectOnTree) {
		// The model is reloaded before resetTree and selectObject, so the tree shows the new
		// vector order before the node is reselected. The table is refreshed only when there is a
		// node to select.
		treeModel.reload();
		getTree().resetTree();
		if (selectOnTree != null) {
			getTree().selectObject(selectOnTree);
			treePanel.refreshTable(); // Refresh table
		}
		treePanel.invalidate();

		updateButtonStates(selectOnTree);

		installSetCust.setObject(selectOnTree);
		rulesCustomizer.setObject(selectOnTree);
		tagsContainer.setInstallPiece(selectOnTree);
	}

	public DesignerTree getTree() {
		return treePanel.getTree();
	}

	/** The selected set was renamed: the list shows its new name. */
	public void refreshInstallSets() {
		// Only the selected node's label is refreshed; the tree is not reloaded.
		treeModel.nodeChanged(getTree().getSelectedObject());
	}

	/**
	 * Listeners passed to this method are not stored, so they never receive events.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
	}

	/**
	 * GhostDirectory selections are ignored. Each rule's reference IDs are released before the
	 * rules are removed, and the set is then marked dirty and refreshed.
	 */
	public void clearAllRules() {
		InstallPiece iSet = (InstallPiece) getTree().getSelectedObject();
		if (iSet == null) {
			return;
		}
		if (iSet instanceof GhostDirectory) {
			return;
		}
		Enumeration rules = iSet.getRules();
		if (rules != null) {
			while (rules.hasMoreElements()) {
				releaseReferences((InstallPiece) rules.nextElement());
			}
		}
		iSet.removeAllRules();
		iSet.setDirtyFlags();
		refreshAll(iSet);
	}

	public void clearSelectedRules() {
		InstallPiece iSet = (InstallPiece) getTree().getSelectedObject();
		if (iSet == null) {
			return;
		}
		if (iSet instanceof GhostDirectory) {
			return;
		}
		Rule rule = getRulesCustomizer().getSelectedRule();
		if (rule == null) {
			return;
		}
		releaseReferences(rule);
		iSet.removeRule(rule);
		iSet.setDirtyFlags();
		refreshAll(iSet);
	}

	/**
	 * Releases the piece's own ID, then recurses into each visual child depth first. A rule with
	 * two childless visual children makes three releaseReferenceID calls.
	 */
	public void releaseReferences(InstallPiece p) {
		p.releaseReferenceID();
		Enumeration children = p.getVisualChildren();
		if (children != null) {
			while (children.hasMoreElements()) {
				releaseReferences((InstallPiece) children.nextElement());
			}
		}
	}

	public void copySelectedRules() {
		copyOrCutRule(false);
	}

	public void cutSelectedRules() {
		copyOrCutRule(true);
	}

	/**
	 * A cut puts the original rule on the clipboard after releasing its references, and a copy
	 * puts a getCopy duplicate there. Either way the clipboard is replaced by a one-element
	 * Vector, and a cut removes the rule from the set only after the clipboard is set.
	 */
	private void copyOrCutRule(boolean aCut) {
		InstallPiece iSet = (InstallPiece) getTree().getSelectedObject();
		if (iSet == null) {
			return;
		}
		if (iSet instanceof GhostDirectory) {
			return;
		}
		Rule rule = getRulesCustomizer().getSelectedRule();
		if (rule == null) {
			return;
		}
		Rule copy;
		if (aCut) {
			copy = rule;
			releaseReferences(copy);
		} else {
			copy = (Rule) rule.getCopy();
		}
		// Clears the container of the rule placed on the clipboard.
		copy.setContainer(null);
		Vector rules = new Vector();
		rules.addElement(copy);
		super.editActions.setClipboard(rules);
		if (aCut) {
			iSet.removeRule(rule);
		}
		refreshAll(iSet);
	}

	public void copyAllRules() {
		copyOrCutAllRules(false);
	}

	public void cutAllRules() {
		copyOrCutAllRules(true);
	}

	/**
	 * Works like copyOrCutRule but for every rule of the set. On a cut, the originals are
	 * collected first and removeAllRules runs only after the loop has walked every rule.
	 */
	private void copyOrCutAllRules(boolean aCut) {
		InstallPiece iSet = (InstallPiece) getTree().getSelectedObject();
		if (iSet == null) {
			return;
		}
		if (iSet instanceof GhostDirectory) {
			return;
		}
		Enumeration rules = iSet.getRules();
		Vector rulesVector = new Vector();
		while (rules.hasMoreElements()) {
			Rule copy;
			if (aCut) {
				copy = (Rule) rules.nextElement();
				releaseReferences(copy);
			} else {
				copy = (Rule) ((InstallPiece) rules.nextElement()).getCopy();
			}
			copy.setContainer(null);
			rulesVector.addElement(copy);
		}
		if (aCut) {
			iSet.removeAllRules();
		}
		super.editActions.setClipboard(rulesVector);
		refreshAll(iSet);
	}

	public void pasteReplaceRules() {
		pasteRules(true);
	}

	public void pasteAppendRules() {
		pasteRules(false);
	}

	/**
	 * Replace mode clears the set's rules before anything is added. Each compatible clipboard rule
	 * is added as a fresh getCopy, so the clipboard Vector itself is never attached to the set.
	 * Rules that RuleSupport.isCompatible rejects are skipped and counted. With three clipboard
	 * rules and one rejected, setPastedCount(2) is called; when all are accepted, no count is set.
	 */
	private void pasteRules(boolean replaceRules) {
		Vector clipboardContents = super.editActions
				.getClipboard();
		InstallPiece iSet = (InstallPiece) getTree().getSelectedObject();
		if (clipboardContents == null || iSet == null) {
			return;
		}
		if (iSet instanceof GhostDirectory) {
			return;
		}
		Enumeration rules = clipboardContents.elements();
		boolean notAllCompatible = false;
		int offset = 0;
		if (replaceRules) {
			iSet.removeAllRules();
		}
		while (rules.hasMoreElements()) {
			Rule rule = (Rule) rules.nextElement();
			if (RuleSupport.isCompatible(rule.getClass(), iSet)) {
				iSet.addRule((Rule) rule.getCopy());
			} else {
				System.err.println("is not compatible:" + iSet + " with rule" + rule);
				notAllCompatible = true;
				offset++;
			}
		}
		if (notAllCompatible) {
			super.editActions.setPastedCount(clipboardContents.size() - offset);
		}
		refreshAll(iSet);
	}

	/* ******************* ACCESSOR METHODS *********************** */
	public RulesPanel getRulesCustomizer() {
		return rulesCustomizer;
	}

	/**
	 * Static accessors over the outer instance; the inner models use them to reach these fields.
	 */
	public static InstallSetCust getInstallSetCust(TInstallSets obj) {
		return obj.installSetCust;
	}

	public static RulesPanel getRulesCustomizer(TInstallSets obj) {
		return obj.rulesCustomizer;
	}

	public static TagsContainer getTagsContainer(TInstallSets obj) {
		return obj.tagsContainer;
	}

	public static ISTreeModel getTreeModel(TInstallSets obj) {
		return obj.treeModel;
	}

	public static TreeTablePanel getTreePanel(TInstallSets obj) {
		return obj.treePanel;
	}

	public static void refreshAll(TInstallSets obj, InstallPiece obj0) {
		obj.refreshAll(obj0);
	}

	/* ******************* INNER CLASSES ******************* */

	// Tree model listing the installer's install sets
	public class ISTreeModel extends DesignerTreeModel {

		/**
		 * The outer customizer; every count and child is read from its installer's installSets.
		 */
		private TInstallSets sets;

		public ISTreeModel(TInstallSets caller) {
			super(caller);
			sets = caller;
		}

		/**
		 * Return the object found in the InstallSets vector at the specified
		 * index..
		 */
		public Object getNode(int index) {
			// Row or index r maps directly to installSets[r].
			return TInstallSets.this.getInstaller().installSets.elementAt(index);
		}

		/**
		 * If the piece is not in the vector, indexOf gives -1, index+1 is 0, and the first set is
		 * returned. The last set has no next sibling and yields null.
		 */
		private Object getNextSibling(Object piece) {
			InstallPiece ip = (InstallPiece) piece;
			int index = sets.getInstaller().installSets.indexOf(ip);

			if (index + 1 < sets.getInstaller().installSets.size()) {
				return sets.getInstaller().installSets.elementAt(index + 1);
			}

			return null;
		}

		/**
		 * Delegates to the model passed in, not necessarily this one; actionPerformed passes
		 * treeModel itself.
		 */
		public Object nextSiblingOf(ISTreeModel sets, Object piece) {
			return sets.getNextSibling(piece);
		}

		/**
		 * Return the number of children that this node has. The root node must
		 * return the number of Install sets. All other nodes must return zero.
		 */
		public int getChildCount(Object parent) {

			// Only the root has children, and only while the edited object is an InstallPiece, so
			// the tree is one level deep.
			if (parent == root) {
				if (sets == null) {
					return 0;
				} else {
					Object title = sets.getEditedObject();
					if (title != null && title instanceof InstallPiece) {
						return sets.getInstaller().installSets.size();
					} else {
						return 0;
					}
				}
			}

			return 0;
		}

		// Return the indexed child node of the parent node specified as per the
		// TreeModel interface.
		// Root node -> return the indexed InstallSet from the InstallSets
		// Vector.
		// InstallSets -> null
		public Object getChild(Object parent, int index) {

			// Returns null for a non-root parent, for an index at or past the vector size, and
			// while the edited object is not an InstallPiece; setup and the remove branch rely on
			// that null.
			if (parent == root) {
				Object title = sets.getEditedObject();
				if (title != null && title instanceof InstallPiece && sets.getInstaller().installSets.size() > index) {
					return sets.getInstaller().installSets.elementAt(index);
				}
			}

			return null;
		}

		public String getNodeName(Object nodeValue) {
			String value = null;
			if (nodeValue != root) {
				// Every non-root node is cast to InstallSet to get its display name.
				value = ((InstallSet) nodeValue).getVisualNameSelf();
			} else {
				value = "Root";
			}
			return value;
		}

		public void selectionChanged(TreeSelectionEvent e) {
			Object obj = null;
			TreePath path = e.getNewLeadSelectionPath();
			if (path != null) {
				obj = path.getLastPathComponent();
			}
			// Clearing the selection or selecting the root counts as no selection, so the editors
			// receive null.
			if (obj == null || obj == root) {
				notifySelected(null);
				TInstallSets.this.updateButtonStates(null);
			} else {
				notifySelected(obj);
				TInstallSets.this.updateButtonStates(obj);
			}
		}
		
		
		/**
		 * This method notifies the child components that obj is now the
		 * selected node
		 */
		public void notifySelected(Object obj) {
			// Pushes the node to the properties, rules and tags editors in that order, then
			// recomputes button states.
			getInstallSetCust(sets).setObject(obj);
			getRulesCustomizer(sets).setObject(obj);
			getTagsContainer(sets).setInstallPiece(obj);
			TInstallSets.this.updateButtonStates(obj);
		}
		

	}

	/**
	 * One column over the install sets: row r is installSets[r], and the row count follows the
	 * tree model's node count.
	 */
	public class ISTableModel extends DesignerTableModel {

		private TreeNavigator navigator = null;
		private TInstallSets sets;

		public ISTableModel(TInstallSets caller) {
			super(caller);
			sets = caller;

		}

		public int getColumnCount() {
			return 1;
		}

		/**
		 * Without a navigator, the name is "Column" followed by the index, for example "Column0".
		 * With one, the name comes from the node reached by stepping columnIndex times from the
		 * first node, trying a first child before a next sibling.
		 */
		public String getColumnName(int columnIndex) {
			if (navigator != null) {
				Object node = navigator.getFirstNode();
				int index = 0;
				boolean finished = false;
				while (index < columnIndex && node != null && !finished) {
					Object child = navigator.getFirstChild(node);
					if (child == null) {
						child = navigator.getNextSibling(node);
						while (child == null && !finished) {
							Object parent = navigator.getParent(node);
							if (parent != null) {
								child = navigator.getNextSibling(parent);
							} else {
								finished = true;
							}
						}
					}
					node = child;
					index++;
				}
				if (node != null) {
					return navigator.getNodeName(node);
				} else {
					return null;
				}
			} else {
				return "Column" + (new Integer(columnIndex)).toString();
			}
		}

		public int getRowCount() {
			if (sets != null) {
				return getTreeModel(sets).getNodeCount();
			}
			return 0;
		}

		public Object getValueAt(int row, int col) {
			// Out-of-range columns read as false.
			if (col < 0 || col >= getColumnCount()) {
				return new Boolean(false);
			}
			InstallSet iSet = (InstallSet) getTreeModel(sets).getNode(row);
			Installer installer = iSet.getInstaller();
			return new Boolean(iSet == installer.getDefaultInstallSet());
		}

		/**
		 * Any value set on a row that is not the default makes that row the default and reloads
		 * the tree; the value itself is never read. Setting the current default's row does
		 * nothing, so the default can only be moved, never cleared.
		 */
		public void setValueAt(Object obj, int row, int col) {
			if (col < 0 || col >= getColumnCount()) {
				return;
			}
			InstallSet iSet = (InstallSet) getTreeModel(sets).getNode(row);
			Installer installer = iSet.getInstaller();
			if (iSet != installer.getDefaultInstallSet()) {
				installer.setDefaultInstallSet(iSet);
				getTreeModel(TInstallSets.this).reload();
			}
		}

		public void refreshData() {
			// Row -1 is TableModelEvent.HEADER_ROW, which Swing treats as a change to the table's
			// structure.
			newDataAvailable(new TableModelEvent(this, -1));
			getTreePanel(TInstallSets.this).updateDisplay();
		}

	}

	private class InstallSetTreeDropTargetListener implements DesignerTree.DropHandler {

		/**
		 * Returns true as soon as any offered flavor equals pieceFlavor.
		 */
		public boolean acceptsFlavors(DataFlavor localDataFlavors[]) {
			boolean flavorFound = false;
			for (int i = 0; i < localDataFlavors.length; i++) {
				if (DesignerTree.pieceFlavor.equals(localDataFlavors[i])) {
					flavorFound = true;
					break;
				}
			}
			return flavorFound;
		}

		/**
		 * Moves the dragged set to just after the set in the tree row closest to the drop point.
		 * The insertion index is taken after removal: dragging A onto C in A,B,C leaves B,C,
		 * indexOf(C) is 1, and A goes to index 2, giving B,C,A. Dropping a set onto itself, or a
		 * null transfer, returns false without any change.
		 */
		public synchronized boolean drop(Point part1, Transferable tr) {
			try {
				if (tr.isDataFlavorSupported(DesignerTree.pieceFlavor)) {
					TreePath tp = getTree().getClosestPathForLocation(part1.x,
							part1.y);
					InstallPiece ipd = (InstallPiece) tp.getLastPathComponent();
					InstallPiece copyDir = (InstallPiece) tr
							.getTransferData(DesignerTree.pieceFlavor);
					if (copyDir != null && copyDir != ipd) {

						Vector v = getInstaller().installSets;
						int index = v.indexOf(copyDir);
						v.removeElementAt(index);
						int nodeIndex = v.indexOf(ipd) + 1; // Add it after the
						// selection
						v.insertElementAt(copyDir, nodeIndex);
						refreshAll(TInstallSets.this, copyDir);
						return true;
					}

					return false;
				} else {
					System.err.println("Rejected: " + tr);
					return false;
				}
			} catch (IOException ex) {
				ex.printStackTrace();
				return false;
			} catch (UnsupportedFlavorException ex) {
				ex.printStackTrace();
				return false;
			}
		}
	}
	
	public class InstallSetTreeCellRenderer extends TreeCellRendererBase {

		public InstallSetTreeCellRenderer(DesignerTreeModel model) {
			super(model);
		}
		
		/**
		 * Combines the piece's instance icons into one icon; anything that is not an InstallPiece,
		 * such as the root, gets null.
		 */
		public Icon getNodeIcon(Object value) {
			CompositeIcon icon = null;
			if (value instanceof InstallPiece) {
				icon = new CompositeIcon(((InstallPiece) value).getInstanceIcons());
			}
			return icon;
		}

	}

}
