/*
 * Builds the designer panel that edits product features, which are install bundles. It shows a
 * tree of bundles beside a table with one checkbox column per install set, and tabs for the
 * properties, rules and tags of the selected bundle. BundleTreeModel reads the hierarchy from the
 * current installer: its installBundles vector gives the top level, and each piece's visual
 * children give the levels below. BundleTableModel maps each visible tree row, in depth-first
 * order, to install-set membership. Buttons, drops and rule clipboard commands change the model
 * and then call refreshSelection, which reloads the tree, reselects a piece, resyncs the tabs and
 * reruns updateControls. A top-level bundle must stay in both the installer's visual children and
 * its installBundles vector, so the add, move and drop paths update both.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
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
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.BaseTableModel;
import unnamed.BaseTreeModel;
import unnamed.ComponentStyler;
import unnamed.CompositeIcon;
import unnamed.DesignerTree;
import unnamed.FeatureCheck;
import unnamed.Fonts;
import unnamed.GridBagPanel;
import unnamed.IconButton;
import unnamed.ImageLoader;
import unnamed.PanelColors;
import unnamed.PlainPanel;
import unnamed.RuleCompatibility;
import unnamed.RulesPanel;
import unnamed.TabPanel;
import unnamed.TableHeaderView;
import unnamed.TextButton;
import unnamed.TextColors;
import unnamed.ThemeColors;
import unnamed.TreeCellRendererBase;
import unnamed.TreeTableHeader;
import unnamed.TreeTableView;

/**
 * Task customizer that is also the single action listener for all six tree buttons. Its models,
 * view and tabs are created in createUI, so setup, updateControls and the accessors need createUI
 * to have run first.
 */
public class TBundles extends TaskCustomizer implements ActionListener {
    private TreeTableView bundleView;
    private BundleTreeModel treeModel;
    private BundleTableModel tableModel;
    private com.zerog.ia.designer.customizers.Bundle propertiesPage;
    private RulesPanel rulesPage;
    private TagsContainer tagsPage;
    private TextButton addButton;
    private TextButton removeButton;
    private IconButton moveUpButton;
    private IconButton moveDownButton;
    private IconButton moveLeftButton;
    private IconButton moveRightButton;
    /**
     * Pixel width of the tree column and height of each row. buildTreePanel passes the literals
     * 390 and 25 directly rather than reading these fields.
     */
    public final int treeWidth = 390;
    public final int treeRowHeight = 25;
    /**
     * Static cache for the Billboard class object. loadClass fills it the first time any instance
     * adds a bundle, and every instance reuses it afterward.
     */
    public static Class billboardClass;

    public TBundles(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    /**
     * Puts the tree panel at grid row 0, taking the extra vertical space, and the tabs at row 1
     * with zero vertical weight. Listeners are attached only after both builders have created the
     * buttons and the tree. Styling is applied last so it reaches every child.
     */
    public void createUI() {
        this.setThemeColor(ThemeColors.primary());
        this.setForeground(TextColors.standard());
        this.setBackground(PanelColors.background);
        this.setFont(Fonts.customizerFont);
        JComponent treePanel = this.buildTreePanel();
        this.addConstrained(treePanel, 0, 0, 1, 1, 1, new Insets(2, 4, 0, 3), 10, 1.0D, 1.0D);
        JComponent tabs = this.buildTabs();
        this.addConstrained(tabs, 0, 1, 1, 1, 2, new Insets(3, 3, 0, 0), 10, 1.0D, 0.0D);
        this.addListeners();
        ComponentStyler.apply(this);
    }

    /**
     * Clears the view and selects the first top-level bundle. With no bundles, getChild returns
     * null, so nothing is selected and the buttons and the three tabs all receive null.
     */
    public void setup() {
        this.bundleView.reset();
        this.bundleView.getTree().resetSelection();
        Object firstNode = this.treeModel.getChild(this.treeModel.getRoot(), 0);
        if (firstNode != null) {
            this.bundleView.getTree().selectObject(firstNode);
        }

        this.updateControls(firstNode);
        this.propertiesPage.setObject(firstNode);
        this.rulesPage.setObject(firstNode);
        this.tagsPage.setInstallPiece(firstNode);
    }

    /**
     * Creates both models before the TreeTableView because the view is built from them. It then
     * assembles a row of add/remove buttons and a row of four arrow buttons below the view.
     */
    private JComponent buildTreePanel() {
        GridBagPanel panel = new GridBagPanel();
        this.treeModel = new BundleTreeModel(this);
        this.tableModel = new BundleTableModel(this);
        TreeTableHeader header = new TreeTableHeader(this, 1, IAResourceBundle.getValue("Designer.Customizer.TBundles.assignerProductFeatures"), IAResourceBundle.getValue("Designer.Customizer.TBundles.featureTree"), IAResourceBundle.getValue("Designer.Customizer.TBundles.installSets"));
        BundleTreeCellRenderer renderer = new BundleTreeCellRenderer(this.treeModel);
        this.bundleView = new TreeTableView(this.treeModel, this.tableModel, header, renderer, 390, 25);
        this.bundleView.getTree().setShowsRootHandles(true);
        this.bundleView.getSelectionSync().link(true, this.bundleView.getTree());
        // The tree model doubles as the expansion listener. Expand and collapse then store their
        // state on each InstallPiece and refresh the table, whose row count depends on that state.
        this.bundleView.getTree().addTreeExpansionListener(this.treeModel);
        // Drops are handled by BundlesTreeDropTargetListener, which moves a dragged piece within
        // the hierarchy.
        this.bundleView.getTree().setDropHandler(new BundlesTreeDropTargetListener(), true);
        Container editButtons = new PlainPanel();
        Container moveButtons = new PlainPanel();
        editButtons.setLayout(new GridLayout());
        moveButtons.setLayout(new GridLayout());
        this.addButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.TBundles.addProductFeature"));
        this.removeButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        this.moveUpButton = new IconButton(new ImageIcon(ImageLoader.load("com/zerog/ia/designer/images/arrow_up.gif")));
        this.moveDownButton = new IconButton(new ImageIcon(ImageLoader.load("com/zerog/ia/designer/images/arrow_down.gif")));
        this.moveLeftButton = new IconButton(new ImageIcon(ImageLoader.load("com/zerog/ia/designer/images/arrow_left.gif")));
        this.moveRightButton = new IconButton(new ImageIcon(ImageLoader.load("com/zerog/ia/designer/images/arrow_right.gif")));
        this.moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBundles.moveFeatureUp"));
        this.moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBundles.moveFeatureDown"));
        this.moveLeftButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBundles.moveFeatureLeft"));
        this.moveRightButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBundles.moveFeatureRight"));
        panel.setFont(Fonts.panelFont);
        editButtons.add(this.addButton);
        editButtons.add(this.removeButton);
        moveButtons.add(this.moveUpButton);
        moveButtons.add(this.moveDownButton);
        moveButtons.add(this.moveLeftButton);
        moveButtons.add(this.moveRightButton);
        panel.addConstrained(this.bundleView, 0, 1, 0, 1, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
        panel.addConstrained(editButtons, 0, 2, 1, 1, 0, new Insets(0, 0, 0, 10), 13, 1.0D, 0.0D);
        panel.addConstrained(moveButtons, 1, 2, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
        return panel;
    }

    /**
     * Must run after buildTreePanel because the properties page is handed the tree created there.
     * The tags page is always created and fed the selection, but its tab is added only when
     * FeatureCheck.isEnabled(20) is true.
     */
    private JComponent buildTabs() {
        TabPanel tabs = new TabPanel(1);
        this.propertiesPage = new Bundle();
        this.rulesPage = new RulesPanel(this);
        this.tagsPage = new TagsContainer(this);
        this.propertiesPage.tree = this.bundleView.getTree();
        tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.properties"), this.propertiesPage, ThemeColors.accent(), ThemeColors.secondary());
        tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.rules"), this.rulesPage, ThemeColors.accent(), ThemeColors.secondary());
        if (FeatureCheck.isEnabled(20)) {
            tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"), this.tagsPage, ThemeColors.secondary(), ThemeColors.primary());
        }

        return tabs;
    }

    /**
     * Sets button states for the selected node. Add is always on. Remove is off when the node is
     * the model's first node and has no next sibling, so the last remaining bundle stays. Every
     * button except add is off for null or non-piece selections. Left is off for top-level
     * bundles. Right is off for the first sibling, which has no previous sibling to nest under. Up
     * and down use the sibling index for nested pieces and the visible row for top-level ones.
     */
    public void updateControls(Object selected) {
        this.addButton.enable(true);
        if (selected != null && selected instanceof InstallPiece) {
            if (selected == this.treeModel.getFirstNode() && this.treeModel.getNextSibling(selected) == null) {
                this.removeButton.enable(false);
            } else {
                this.removeButton.enable(true);
            }

            this.moveUpButton.setEnabled(true);
            this.moveDownButton.setEnabled(true);
            this.moveLeftButton.setEnabled(true);
            this.moveRightButton.setEnabled(true);
            InstallPiece piece = (InstallPiece)selected;
            if (piece != null) {
                InstallPiece visualParent = piece.getVisualParent();
                Vector siblings;
                // Top-level bundles are ordered by the installer's installBundles vector, not by
                // its visualChildren, and have no outer level to move left into.
                if (visualParent instanceof Installer) {
                    siblings = ((Installer)visualParent).installBundles;
                    this.moveLeftButton.setEnabled(false);
                } else {
                    siblings = visualParent.visualChildren;
                }

                if (siblings.indexOf(piece) == 0) {
                    this.moveRightButton.setEnabled(false);
                }
            }

            InstallPiece selectedPiece = (InstallPiece)selected;
            // Nested pieces are limited by their index among their parent's visual children; see
            // canMoveUp and canMoveDown.
            if (!(selectedPiece.getVisualParent() instanceof Installer)) {
                this.moveUpButton.setEnabled(this.canMoveUp(selectedPiece));
                this.moveDownButton.setEnabled(this.canMoveDown(selectedPiece));
            } else if (this.treeModel.getVisibleRowCount() > 1) {
                TreePath path = this.treeModel.getPathTo(selected);
                if (path != null) {
                    int row = this.getTree().getRowForPath(path);
                    if (row == 0) {
                        this.moveUpButton.setEnabled(false);
                    } else if (row == this.treeModel.getVisibleRowCount() - 1 - this.treeModel.getChildCount(selected)) {
                        this.moveDownButton.setEnabled(false);
                    }
                }
            } else {
                this.moveUpButton.setEnabled(false);
                this.moveDownButton.setEnabled(false);
            }
        } else {
            this.removeButton.enable(false);
            this.moveUpButton.enable(false);
            this.moveDownButton.enable(false);
            this.moveLeftButton.enable(false);
            this.moveRightButton.enable(false);
        }

        // Clipboard copy actions are enabled only if the selected piece already has at least one
        // rule. With a null selection the previous availability is kept.
        if (selected != null) {
            Enumeration rules = ((InstallPiece)selected).getRules();
            super.ruleClipboard.setRulesAvailable(rules != null && rules.hasMoreElements());
        }

        super.ruleClipboard.updateCopyActions();
        super.ruleClipboard.updatePasteActions();
    }

    /**
     * True unless the piece is its parent's last visual child. Example: index 2 of 3 children
     * gives 2 < 2, which is false, so the piece cannot move down.
     */
    private boolean canMoveDown(InstallPiece piece) {
        InstallPiece visualParent = piece.getVisualParent();
        return visualParent.getIndexOfVisualChild(piece) < visualParent.getVisualChildrenVector().size() - 1;
    }

    /**
     * True unless the piece is its parent's first visual child, at index 0.
     */
    private boolean canMoveUp(InstallPiece piece) {
        return piece.getVisualParent().getIndexOfVisualChild(piece) > 0;
    }

    /**
     * Routes every button to actionPerformed. It also rebuilds the table each time the panel is
     * shown, because its column count follows the installer's current install-set count.
     */
    private void addListeners() {
        this.addButton.addActionListener(this);
        this.removeButton.addActionListener(this);
        this.moveUpButton.addActionListener(this);
        this.moveDownButton.addActionListener(this);
        this.moveLeftButton.addActionListener(this);
        this.moveRightButton.addActionListener(this);
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent event) {
                // The selected row is read before refreshTable, because the structure-change event
                // refreshTable fires can clear the table selection. The row is then restored.
                int selectedRow = TBundles.getBundleView(TBundles.this).getTable().getSelectedRow();
                TBundles.getTableModel(TBundles.this).refreshTable();
                if (selectedRow >= 0) {
                    TBundles.getBundleView(TBundles.this).getTable().setRowSelectionInterval(selectedRow, selectedRow);
                }
                TBundles.this.updateControls(TBundles.this.getTree().getSelectedObject());
            }
        });
    }

    /**
     * Dispatches on the source button. Each branch mutates the bundle hierarchy and sets
     * newSelection. An early return skips the refresh entirely, leaving the tree and controls as
     * they were.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        Object newSelection = null;
        if (source == this.addButton) {
            // The insertion point comes from findInsertionLocation(-1): after a collapsed
            // selection, inside an expanded one, or at the end of the top level when nothing is
            // selected.
            InstallPiece newBundle = new InstallBundle();
            InsertionLocation location = this.findInsertionLocation(-1);
            // At the top level the bundle is first added as a visual child, then repositioned in
            // installBundles. An index of -1 means append, so with 4 bundles it lands at index 4.
            if (location.piece instanceof Installer) {
                location.piece.addVisualChild(newBundle);
                ((Installer)location.piece).installBundles.removeElement(newBundle);
                ((Installer)location.piece).installBundles.insertElementAt(newBundle, location.index < 0 ? ((Installer)location.piece).installBundles.size() : location.index);
            } else {
                location.piece.addVisualChild(newBundle, location.index);
            }

            // A new feature always contains the uninstaller component
            Enumeration components = this.getCurrentInstaller().getInstallComponents();
            if (components != null) {
                while (components.hasMoreElements()) {
                    InstallComponent component = (InstallComponent)components.nextElement();
                    if ("Uninstall_ZG-IA".equals(component.getShortName())) {
                        newBundle.addInstallChild(component);
                        break;
                    }
                }
            }

            // Every Billboard child of the installer is added as an install child of the new
            // bundle. The Billboard class is loaded once and cached in billboardClass.
            Enumeration billboards = this.getCurrentInstaller().getChildrenOfType(billboardClass == null ? (billboardClass = loadClass("com.zerog.ia.installer.Billboard")) : billboardClass);
            if (billboards != null) {
                while (billboards.hasMoreElements()) {
                    newBundle.addInstallChild((Billboard)billboards.nextElement());
                }
            }

            // The new bundle joins install sets. A nested bundle joins the sets its parent belongs
            // to, and a top-level bundle joins every install set of the installer.
            Enumeration installParents;
            if (newBundle.getVisualParent() instanceof InstallBundle) {
                installParents = newBundle.getVisualParent().getInstallParents();
            } else {
                installParents = this.getCurrentInstaller().getInstallSets();
            }

            if (installParents != null) {
                while (installParents.hasMoreElements()) {
                    ((InstallSet)installParents.nextElement()).addInstallChild(newBundle);
                }
            }

            newSelection = newBundle;
        } else if (source == this.removeButton) {
            // The selection is cast to InstallBundle. The guard below keeps the last remaining
            // bundle, mirroring the disabled remove button.
            InstallPiece piece = (InstallBundle)this.getTree().getSelectedObject();
            if (piece == this.treeModel.getFirstNode() && this.treeModel.getNextSibling(piece) == null) {
                return;
            }

            if (piece == null) {
                return;
            }

            // The next selection is computed before removal, because getNextSibling needs the
            // piece still to be in its parent. It falls back to the first node when the piece was
            // last.
            newSelection = this.treeModel.getNextSibling(piece);
            if (newSelection == null) {
                newSelection = this.treeModel.getFirstNode();
            }

            piece.removeFromTrees();
        } else if (source == this.moveUpButton) {
            InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
            if (piece == null) {
                return;
            }

            InstallPiece visualParent = piece.getVisualParent();
            // The parent is marked dirty before the swap. The installer's swap method takes the
            // parent along with the two elements and performs the actual exchange.
            visualParent.setDirtyFlags();
            Vector siblings = visualParent instanceof Installer ? ((Installer)visualParent).installBundles : visualParent.visualChildren;
            int index = siblings.indexOf(piece);
            // An index of 0 is already first. An index of -1 means the piece was not found in the
            // vector. Both cases leave the order unchanged.
            if (index <= 0) {
                return;
            }

            this.getCurrentInstaller().swapInstallBundlesVectorElements(visualParent, siblings.elementAt(index), siblings.elementAt(index - 1));
            newSelection = piece;
        } else if (source == this.moveDownButton) {
            InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
            if (piece == null) {
                return;
            }

            InstallPiece visualParent = piece.getVisualParent();
            visualParent.setDirtyFlags();
            Vector siblings = visualParent instanceof Installer ? ((Installer)visualParent).installBundles : visualParent.visualChildren;
            int index = siblings.indexOf(piece);
            // The last element, or a piece not found when the vector is empty, has nothing below
            // it to swap with.
            if (index >= siblings.size() - 1) {
                return;
            }

            this.getCurrentInstaller().swapInstallBundlesVectorElements(visualParent, siblings.elementAt(index), siblings.elementAt(index + 1));
            newSelection = piece;
        } else if (source == this.moveLeftButton) {
            // Move left makes the piece the sibling immediately after its former parent. Top-level
            // pieces cannot move left.
            InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
            if (piece == null) {
                return;
            }

            InstallPiece visualParent = piece.getVisualParent();
            if (visualParent instanceof Installer) {
                return;
            }

            InstallPiece grandParent = visualParent.getVisualParent();
            // Computed before the removal below. It is used only when the grandparent is not the
            // installer.
            int parentIndex = grandParent.visualChildren.indexOf(visualParent);
            visualParent.removeVisualChild(piece);
            // Under the installer, the piece is also placed in installBundles just after its
            // former parent. Example: a parent at index 1 puts the piece at index 2.
            if (grandParent instanceof Installer) {
                grandParent.addVisualChild(piece);
                Installer installer = (Installer)grandParent;
                installer.installBundles.removeElement(piece);
                int bundleIndex = installer.installBundles.indexOf(visualParent);
                installer.installBundles.insertElementAt(piece, bundleIndex + 1);
            } else {
                grandParent.addVisualChild(piece, parentIndex + 1);
            }

            newSelection = piece;
        } else if (source == this.moveRightButton) {
            // Move right nests the piece as the last visual child of its previous sibling.
            InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
            if (piece == null) {
                return;
            }

            InstallPiece visualParent = piece.getVisualParent();
            Vector siblings = visualParent instanceof Installer ? ((Installer)visualParent).installBundles : visualParent.visualChildren;
            int index = siblings.indexOf(piece);
            if (index == 0) {
                return;
            }

            // The previous sibling becomes the new parent
            InstallPiece previousSibling = (InstallPiece)siblings.elementAt(index - 1);
            visualParent.removeVisualChild(piece);
            // A top-level piece that becomes nested must also leave installBundles, or it would
            // still be listed at the top level.
            if (visualParent instanceof Installer) {
                ((Installer)visualParent).installBundles.removeElement(piece);
            }

            previousSibling.addVisualChild(piece);
            newSelection = piece;
        }

        // Branches that set nothing, including a click from an unknown source, keep the current
        // selection.
        if (newSelection == null) {
            newSelection = this.getTree().getSelectedObject();
        }

        this.refreshSelection((InstallPiece)newSelection);
    }

    /**
     * Reloads the whole tree, so every structural change made elsewhere becomes visible. It then
     * reselects and scrolls to the piece and syncs controls and tabs. A null piece leaves the tree
     * unselected and passes null to the tabs.
     */
    public void refreshSelection(InstallPiece piece) {
        this.treeModel.reload();
        this.getTree().resetSelection();
        if (piece != null) {
            this.getTree().selectObject(piece);
            this.bundleView.scrollToSelection();
        }

        this.bundleView.invalidate();
        this.updateControls(piece);
        this.rulesPage.setObject(piece);
        this.propertiesPage.setObject(piece);
        this.tagsPage.setInstallPiece(piece);
    }

    public DesignerTree getTree() {
        return this.bundleView.getTree();
    }

    /** The selected feature was renamed: the tree shows its new name. */
    public void refreshBundleList() {
        this.treeModel.nodeChanged(this.getTree().getSelectedObject());
    }

    /**
     * Property change listeners are discarded; no listener is ever stored or notified.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Picks where a new or dropped bundle goes. With a collapsed selection it is the selection's
     * parent, at the index just after the selection. A leaf is never expanded, so it counts as
     * collapsed and a bundle goes after it rather than inside it. With an expanded selection it is
     * the selection itself at defaultIndex: -1 from the add button, 0 from a drop. With no
     * selection it is the installer at -1.
     */
    private InsertionLocation findInsertionLocation(int defaultIndex) {
        InsertionLocation location = new InsertionLocation();
        DesignerTree tree = this.getTree();
        location.piece = (InstallPiece)tree.getSelectedObject();
        if (location.piece != null) {
            if (tree.isCollapsed(tree.getSelectionPath())) {
                // Insert after the collapsed selection, under its parent
                InstallPiece selected = location.piece;
                location.piece = location.piece.getVisualParent();
                if (location.piece != null) {
                    if (location.piece instanceof Installer) {
                        // At the top level the index counts within installBundles. Example: a
                        // selection at index 3 gives 4.
                        location.index = ((Installer)location.piece).installBundles.indexOf(selected) + 1;
                    } else {
                        location.index = location.piece.getIndexOfVisualChild(selected) + 1;
                    }
                }
            } else {
                location.index = defaultIndex;
            }
        } else {
            location.piece = this.getCurrentInstaller();
            location.index = -1;
        }

        return location;
    }

    /**
     * Releases the reference IDs of each rule and of every visual descendant of that rule, then
     * removes all rules. GhostDirectory selections are ignored.
     */
    public void clearAllRules() {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = piece.getRules();
            if (rules != null) {
                while (rules.hasMoreElements()) {
                    this.releaseReferences((InstallPiece)rules.nextElement());
                }
            }

            piece.removeAllRules();
            this.refreshSelection(piece);
            piece.setDirtyFlags();
        }
    }

    /**
     * Removes only the rule selected in the rules tab, releasing its references first. The method
     * does nothing when no rule is selected.
     */
    public void clearSelectedRules() {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Rule rule = this.getRulesPage().getSelectedRule();
            if (rule == null) {
                return;
            }

            this.releaseReferences(rule);
            piece.removeRule(rule);
            piece.setDirtyFlags();
            this.refreshSelection(piece);
        }
    }

    /**
     * Depth-first walk that releases the reference ID of the piece, then of each visual child
     * recursively.
     */
    public void releaseReferences(InstallPiece piece) {
        piece.releaseReferenceID();
        Enumeration children = piece.getVisualChildren();
        if (children != null) {
            while (children.hasMoreElements()) {
                this.releaseReferences((InstallPiece)children.nextElement());
            }
        }

    }

    public void copySelectedRules() {
        this.copyOrCutRule(false);
    }

    public void cutSelectedRules() {
        this.copyOrCutRule(true);
    }

    /**
     * Cut puts the live rule on the clipboard and releases its references. Copy puts a copy from
     * getCopy on the clipboard. Either way the clipboard rule's container is cleared so it is
     * detached from the piece. On cut, the rule is removed only after the clipboard has been set.
     */
    private void copyOrCutRule(boolean cut) {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Rule rule = this.getRulesPage().getSelectedRule();
            if (rule == null) {
                return;
            }

            Rule clipboardRule;
            if (cut) {
                clipboardRule = rule;
                this.releaseReferences(clipboardRule);
            } else {
                clipboardRule = (Rule)rule.getCopy();
            }

            clipboardRule.setContainer(null);
            Vector rules = new Vector();
            rules.addElement(clipboardRule);
            super.ruleClipboard.setContents(rules);
            if (cut) {
                piece.removeRule(rule);
            }

            this.refreshSelection(piece);
        }
    }

    public void copyAllRules() {
        this.copyOrCutAllRules(false);
    }

    public void cutAllRules() {
        this.copyOrCutAllRules(true);
    }

    /**
     * Same as copyOrCutRule but for every rule of the piece, in order. Cut removes all rules only
     * after the loop has collected them.
     */
    private void copyOrCutAllRules(boolean cut) {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = piece.getRules();
            Vector clipboardRules = new Vector();

            while (rules.hasMoreElements()) {
                Rule rule;
                if (cut) {
                    rule = (Rule)rules.nextElement();
                    this.releaseReferences(rule);
                } else {
                    rule = (Rule)((InstallPiece)rules.nextElement()).getCopy();
                }

                rule.setContainer(null);
                clipboardRules.addElement(rule);
            }

            if (cut) {
                piece.removeAllRules();
            }

            super.ruleClipboard.setContents(clipboardRules);
            this.refreshSelection(piece);
        }
    }

    public void pasteReplaceRules() {
        this.pasteClipboardRules(true);
    }

    public void pasteAppendRules() {
        this.pasteClipboardRules(false);
    }

    /**
     * Replace clears the piece's rules before any compatibility check, so if every clipboard rule
     * is rejected the piece ends up with no rules. Incompatible rules are skipped.
     */
    private void pasteClipboardRules(boolean replace) {
        Vector clipboardRules = super.ruleClipboard.getContents();
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (clipboardRules != null && piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = clipboardRules.elements();
            boolean rejected = false;
            int rejectedCount = 0;
            if (replace) {
                piece.removeAllRules();
            }

            while (rules.hasMoreElements()) {
                Rule rule = (Rule)rules.nextElement();
                // Each clipboard rule is copied before it is added, so pasting the same clipboard
                // twice adds separate instances.
                if (RuleCompatibility.isCompatible(rule.getClass(), piece)) {
                    piece.addRule((Rule)rule.getCopy());
                } else {
                    System.err.println("is not compatible:" + piece + " with rule" + rule);
                    rejected = true;
                    rejectedCount++;
                }
            }

            // The paste count is reported only when something was rejected. Example: 3 clipboard
            // rules with 1 rejected reports 2.
            if (rejected) {
                super.ruleClipboard.reportPasted(clipboardRules.size() - rejectedCount);
            }

            this.refreshSelection(piece);
        }
    }

    public RulesPanel getRulesPage() {
        return this.rulesPage;
    }

    /**
     * Static accessors through which the inner classes read this instance's private fields.
     */
    public static TreeTableView getBundleView(TBundles bundles) {
        return bundles.bundleView;
    }

    public static BundleTableModel getTableModel(TBundles bundles) {
        return bundles.tableModel;
    }

    /**
     * Loads a class by name. A missing class is rethrown as NoClassDefFoundError with the original
     * exception as its cause.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    public static Bundle getPropertiesPage(TBundles bundles) {
        return bundles.propertiesPage;
    }

    public static RulesPanel rulesPageOf(TBundles bundles) {
        return bundles.rulesPage;
    }

    public static TagsContainer getTagsPage(TBundles bundles) {
        return bundles.tagsPage;
    }

    public static BundleTreeModel getTreeModel(TBundles bundles) {
        return bundles.treeModel;
    }

    /**
     * Exposes findInsertionLocation to the drop handler.
     */
    public static InsertionLocation insertionLocationFor(TBundles bundles, int defaultIndex) {
        return bundles.findInsertionLocation(defaultIndex);
    }

    /**
     * Moves a piece dragged within the tree to the point where it is dropped.
     */
    private class BundlesTreeDropTargetListener implements DesignerTree.DropHandler {
        private BundlesTreeDropTargetListener() {
        }

        /**
         * Accepts the drag if any offered flavor equals the tree's piece flavor.
         */
        public boolean canAcceptFlavors(DataFlavor[] flavors) {
            boolean accepted = false;

            for (int index = 0; index < flavors.length; ++index) {
                if (DesignerTree.PIECE_FLAVOR.equals(flavors[index])) {
                    accepted = true;
                    break;
                }
            }

            return accepted;
        }

        /**
         * Finds the row closest to the drop point and uses its piece as the target. It detaches
         * the dragged piece and reinserts it using the same rules as the add button, with a
         * default index of 0. A collapsed target receives the piece just after it, and an expanded
         * target receives it as its first child.
         */
        public synchronized boolean dropOnTree(Point location, Transferable transferable) {
            try {
                if (transferable.isDataFlavorSupported(DesignerTree.PIECE_FLAVOR)) {
                    DesignerTree tree = TBundles.this.getTree();
                    TreePath targetPath = tree.getClosestPathForLocation(location.x, location.y);
                    InstallPiece target = (InstallPiece)targetPath.getLastPathComponent();
                    InstallPiece dropped = (InstallPiece)transferable.getTransferData(DesignerTree.PIECE_FLAVOR);
                    if (dropped != null && dropped != target) {
                        // Walks up from the target. If the dragged piece is one of its ancestors,
                        // dropping it there would make a piece its own descendant, so the drop is
                        // refused.
                        for (InstallPiece ancestor = target; ancestor != null; ancestor = ancestor.getVisualParent()) {
                            if (ancestor == dropped) {
                                return false;
                            }
                        }

                        dropped.getVisualParent().removeVisualChild(dropped);
                        dropped.setVisualParent(null);
                        // The target is selected before the call below because
                        // findInsertionLocation reads the tree's current selection.
                        TBundles.this.getTree().selectObject(target);
                        InsertionLocation insertion = TBundles.insertionLocationFor(TBundles.this, 0);
                        if (insertion.piece instanceof Installer) {
                            insertion.piece.addVisualChild(dropped);
                            ((Installer)insertion.piece).installBundles.removeElement(dropped);
                            ((Installer)insertion.piece).installBundles.insertElementAt(dropped, insertion.index);
                        } else {
                            insertion.piece.addVisualChild(dropped, insertion.index);
                        }

                        TBundles.this.refreshSelection(dropped);
                        return true;
                    }

                    return false;
                }

                System.err.println("Rejected: " + transferable);
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (UnsupportedFlavorException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The parent to insert into and the position within it. The index counts in installBundles
     * when the parent is the installer, and in visual children otherwise.
     */
    private class InsertionLocation {
        public InstallPiece piece;
        public int index;
    }

    /**
     * One row per visible tree node and one boolean column per install set of the current
     * installer. A cell is true when the row's piece is an install child of that set.
     */
    public class BundleTableModel extends BaseTableModel {
        public TableHeaderView tableHeaderView = null;
        public TBundles owner;

        public BundleTableModel(TBundles owner) {
            super(owner);
            this.owner = owner;
        }

        /**
         * There are no columns unless the edited object is an InstallPiece.
         */
        public int getColumnCount() {
            if (this.owner != null) {
                Object edited = this.owner.getEditedObject();
                if (edited != null && edited instanceof InstallPiece) {
                    return this.owner.getCurrentInstaller().countAllInstallSets();
                }

                return 0;
            } else {
                return 0;
            }
        }

        /**
         * Names are generated from the index, for example "Column2".
         */
        public String getColumnName(int column) {
            return "Column" + (new Integer(column)).toString();
        }

        public int getRowCount() {
            return this.owner != null ? TBundles.getTreeModel(this.owner).getVisibleRowCount() : 0;
        }

        /**
         * Row to node goes through getNodeAt, so rows follow the tree's expansion state.
         * Out-of-range columns and missing nodes read as false.
         */
        public Object getValueAt(int row, int column) {
            if (column >= 0) {
                Vector installSets = this.owner.getCurrentInstaller().installSets;
                if (column < installSets.size()) {
                    InstallPiece installSet = (InstallPiece)installSets.elementAt(column);
                    InstallPiece node = (InstallPiece)TBundles.getTreeModel(this.owner).getNodeAt(row);
                    if (installSet != null && node != null) {
                        return new Boolean(InstallPiece.isInstallChildOf(installSet, node));
                    }

                    return new Boolean(false);
                }

                return new Boolean(false);
            } else {
                return new Boolean(false);
            }
        }

        /**
         * The value argument is ignored. Each edit flips the row piece's current membership in the
         * column's install set.
         */
        public void setValueAt(Object value, int row, int column) {
            if (column >= 0 && column < this.getColumnCount()) {
                InstallPiece installSet = (InstallPiece)TBundles.this.getCurrentInstaller().installSets.elementAt(column);
                InstallPiece node = (InstallPiece)TBundles.getTreeModel(this.owner).getNodeAt(row);
                if (installSet != null && node != null) {
                    if (InstallPiece.isInstallChildOf(installSet, node)) {
                        installSet.removeInstallChild(node);
                    } else {
                        installSet.addInstallChild(node);
                    }

                }
            }
        }

        /**
         * A TableModelEvent with row -1 marks a header-row change, which JTable treats as a
         * structure change. The header and the layout are then rebuilt to match the new column
         * count.
         */
        public void refreshTable() {
            this.newDataAvailable(new TableModelEvent(this, -1));
            TreeTableHeader header = TBundles.getBundleView(TBundles.this).getHeader();
            if (header.getHeaderHost() != null) {
                header.getHeaderHost().updateHeader(header);
                header.invalidate();
                header.revalidate();
                header.repaint();
            }

            TBundles.getBundleView(TBundles.this).relayout();
        }
    }

    public class BundleTreeCellRenderer extends TreeCellRendererBase {
        public BundleTreeCellRenderer(BaseTreeModel model) {
            super(model);
        }

        /**
         * Combines the piece's instance icons into one CompositeIcon. Nodes that are not pieces
         * get no icon.
         */
        public Icon getIconFor(Object node) {
            CompositeIcon icon = null;
            if (node instanceof InstallPiece) {
                icon = new CompositeIcon(((InstallPiece)node).getInstanceIcons());
            }

            return icon;
        }
    }

    /**
     * The root is a sentinel whose children are the installer's installBundles. Any other node's
     * children are its visual children. Expansion state lives on each InstallPiece rather than in
     * the JTree.
     */
    public class BundleTreeModel extends BaseTreeModel implements TreeExpansionListener {
        public TBundles owner;

        public BundleTreeModel(TBundles owner) {
            super(owner);
            this.owner = owner;
        }

        /**
         * Starts at the first top-level bundle and steps nextNode once per row. Example: with the
         * first bundle expanded, row 1 is its first child. Rows past the end give null.
         */
        public Object getNodeAt(int row) {
            Object node = null;
            if (this.owner != null) {
                for (node = this.getChild(super.root, 0); row > 0 && node != null; --row) {
                    node = this.nextNode(node);
                }
            }

            return node;
        }

        // Next visible node in depth-first order, or null after the last one
        private Object nextNode(Object node) {
            Object next = null;
            if (node != null) {
                if (this.isExpanded(node)) {
                    next = this.getChild(node, 0);
                }

                if (next == null) {
                    next = this.getNextSibling(node);
                }

                // With no child and no sibling, the walk climbs to each ancestor's next sibling.
                // Reaching the root, or a null parent, stores the root sentinel, which is turned
                // into null below.
                while (next == null) {
                    node = this.getParentOf(node);
                    if (node != null && node != super.root) {
                        next = this.getNextSibling(node);
                    } else {
                        next = super.root;
                    }
                }

                if (next == super.root) {
                    next = null;
                }
            }

            return next;
        }

        /**
         * The root is never a leaf, and null counts as a leaf. A piece is a leaf when it has no
         * visual children.
         */
        public boolean isLeaf(Object node) {
            if (node != super.root && node != null) {
                return ((InstallPiece)node).getNumberVisualChildren() == 0;
            } else {
                return node == super.root ? false : true;
            }
        }

        /**
         * Sums the visible rows under each top-level bundle; a collapsed bundle counts as one row.
         * Example: 3 bundles, one expanded with 2 collapsed children, gives 1 + 3 + 1 = 5.
         */
        public int getVisibleRowCount() {
            if (this.owner != null) {
                int count = 0;
                int index = 0;

                for (Object child = this.getChild(super.root, index); child != null; child = this.getChild(super.root, index)) {
                    if (this.isExpanded(child)) {
                        count += this.countVisibleDescendants(child);
                    } else {
                        ++count;
                    }

                    ++index;
                }

                return count;
            } else {
                return 0;
            }
        }

        /**
         * Returns 1 for the node itself plus, when it is expanded, each child's count computed the
         * same way, so a collapsed child adds 1. Example: an expanded node with 2 children, one of
         * them expanded with 3 leaves, gives 1 + 4 + 1 = 6.
         */
        private int countVisibleDescendants(Object node) {
            int count = 1;
            if (this.isExpanded(node)) {
                int index = 0;

                for (Object child = this.getChild(node, index); child != null; child = this.getChild(node, index)) {
                    if (this.isExpanded(node)) {
                        count += this.countVisibleDescendants(child);
                    }

                    ++index;
                }
            }

            return count;
        }

        public boolean isExpanded(Object node) {
            return ((InstallPiece)node).isNodeExpanded();
        }

        /**
         * Stores the expanded flag on the piece, rebuilds the table because the visible row count
         * changed, and reselects the piece.
         */
        public void treeExpanded(TreeExpansionEvent event) {
            InstallPiece piece = (InstallPiece)event.getPath().getLastPathComponent();
            piece.setNodeExpanded(true);
            TBundles.getTableModel(this.owner).refreshTable();
            TBundles.getBundleView(TBundles.this).getTable().invalidate();
            TBundles.getBundleView(TBundles.this).getTree().selectObject(piece);
        }

        public void treeCollapsed(TreeExpansionEvent event) {
            InstallPiece piece = (InstallPiece)event.getPath().getLastPathComponent();
            piece.setNodeExpanded(false);
            TBundles.getTableModel(this.owner).refreshTable();
            TBundles.getBundleView(TBundles.this).getTable().invalidate();
            TBundles.getBundleView(TBundles.this).getTree().selectObject(piece);
        }

        /**
         * The root's child count is the number of top-level bundles, but only while an
         * InstallPiece is being edited.
         */
        public int getChildCount(Object node) {
            if (node != super.root) {
                return ((InstallPiece)node).getNumberVisualChildren();
            } else if (this.owner != null) {
                Object edited = this.owner.getEditedObject();
                if (edited != null && edited instanceof InstallPiece) {
                    return this.owner.getCurrentInstaller().installBundles.size();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        /**
         * Out-of-range indexes return null, which getVisibleRowCount and getNodeAt rely on to end
         * their loops. An installer passed as parent maps to installBundles, just as the root
         * does.
         */
        public Object getChild(Object parent, int index) {
            Object edited = TBundles.this.getEditedObject();
            if (edited instanceof InstallPiece) {
                Installer installer = ((InstallPiece)edited).getInstaller();
                if (parent != super.root) {
                    if (parent instanceof Installer) {
                        if (installer.installBundles.size() > index) {
                            return installer.installBundles.elementAt(index);
                        }

                        return null;
                    }

                    InstallPiece piece = (InstallPiece)parent;
                    if (piece.visualChildren != null && piece.visualChildren.size() > index) {
                        return piece.getVisualChildAt(index);
                    }

                    return null;
                }

                if (installer.installBundles.size() > index) {
                    return installer.installBundles.elementAt(index);
                }

                return null;
            } else {
                return null;
            }
        }

        /**
         * Top-level pieces use installBundles order, and nested pieces use their parent's visual
         * children. The last sibling gives null.
         */
        public Object getNextSibling(Object node) {
            InstallPiece piece = (InstallPiece)node;
            InstallPiece visualParent = piece.getVisualParent();
            if (visualParent instanceof Installer) {
                Installer installer = (Installer)visualParent;
                int index = installer.installBundles.indexOf(piece);
                if (index < installer.installBundles.size() - 1) {
                    return installer.installBundles.elementAt(index + 1);
                }

                return null;
            }

            int index = visualParent.getIndexOfVisualChild(piece);
            if (index < visualParent.getNumberVisualChildren() - 1) {
                return visualParent.getVisualChildAt(index + 1);
            }

            return null;
        }

        /**
         * Non-root nodes are cast to InstallBundle for their name.
         */
        public String getNodeName(Object node) {
            return node != super.root ? ((InstallBundle)node).getVisualNameSelf() : "Root";
        }

        /**
         * A cleared selection, or one on the root, passes null to the tabs and the controls.
         */
        public void valueChanged(TreeSelectionEvent event) {
            Object selected = null;
            TreePath path = event.getNewLeadSelectionPath();
            if (path != null && (selected = path.getLastPathComponent()) != null && selected != super.root) {
                this.selectNode(selected);
                TBundles.this.updateControls(selected);
            } else {
                this.selectNode((Object)null);
                TBundles.this.updateControls((Object)null);
            }

        }

        /**
         * Pushes the node into the properties, rules and tags tabs and recomputes the button
         * states.
         */
        public void selectNode(Object node) {
            TBundles.getPropertiesPage(TBundles.this).setObject(node);
            TBundles.rulesPageOf(TBundles.this).setObject(node);
            TBundles.getTagsPage(TBundles.this).setInstallPiece(node);
            TBundles.this.updateControls(node);
        }
    }
}
