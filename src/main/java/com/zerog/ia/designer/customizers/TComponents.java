/*
 * Edits the installer's list of install components. The component list sits beside a table that
 * assigns each component to features, and three tabs show properties, rules and tags for the
 * selected component. ComponentTreeModel and ComponentTableModel read the installer's
 * installComponents vector and flattened bundle list on each call, so tree row n and table row n
 * are the same component. Button clicks, drops and rule clipboard commands change the installer
 * model and then call refreshTree, which reloads the tree, selects a piece and pushes it to the
 * buttons and tabs. A tree selection change instead goes through
 * ComponentTreeModel.selectionChanged to setSelectedObject. createUI must run before setup or any
 * action, because it creates every field they use.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildSettings;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallComponent;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.VMComponent;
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
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.AssignmentPanel;
import unnamed.AssignmentTable;
import unnamed.ComponentStyler;
import unnamed.CompositeIcon;
import unnamed.DesignerButton;
import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerTableModel;
import unnamed.DesignerTheme;
import unnamed.DesignerTree;
import unnamed.DesignerTreeModel;
import unnamed.GridBagPanel;
import unnamed.GuiUtil;
import unnamed.IconButton;
import unnamed.LicenseCheck;
import unnamed.MessageDialog;
import unnamed.PanelColors;
import unnamed.PlainPanel;
import unnamed.RuleCompatibility;
import unnamed.RulesPanel;
import unnamed.TabbedPanel;
import unnamed.TreeCellRendererBase;
import unnamed.TreeTablePanel;

/**
 * Listens for all six buttons and the auto-clean box, and actionPerformed tells them apart by
 * event source. The rule clipboard and the copy/paste action states live in the inherited
 * ruleActions.
 */
public class TComponents extends TaskCustomizer implements ActionListener {
    private TreeTablePanel treePanel;
    /**
     * Both models index installComponents directly, so a direct edit to that vector appears after
     * the next reload with no other bookkeeping.
     */
    private ComponentTreeModel treeModel;
    private ComponentTableModel tableModel;
    /**
     * The properties tab. createTabbedPane sets its repaintTarget to this panel's tree.
     */
    private InstallComponentCust componentCustomizer;
    private RulesPanel rulesPanel;
    private TagsContainer tagsPanel;
    private DesignerButton addButton;
    private DesignerButton cleanButton;
    private DesignerButton removeButton;
    private DesignerCheckBox autoCleanBox;
    private IconButton moveUpButton;
    private IconButton moveDownButton;
    public final int treeWidth = 390;
    public final int rowHeight = 25;

    public TComponents(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    /**
     * createTreePanel must run before createTabbedPane, because the properties customizer's
     * repaintTarget is taken from treePanel. addListeners must run after both, because it
     * registers on buttons and on treePanel created by them.
     */
    public void createUI() {
        this.setShade(DesignerTheme.getPrimaryShade());
        this.setForeground(DesignerColors.getForeground());
        this.setBackground(PanelColors.BACKGROUND);
        this.setFont(DesignerFonts.defaultFont);
        JComponent panel = this.createTreePanel();
        Insets treeInsets = new Insets(2, 4, 0, 3);
        this.placeComponent(panel, 0, 0, 1, 1, 1, treeInsets, 10, 1.0D, 1.0D);
        panel = this.createTabbedPane();
        Insets tabInsets = new Insets(3, 3, 0, 0);
        this.placeComponent(panel, 0, 1, 1, 1, 2, tabInsets, 10, 1.0D, 0.0D);
        this.addListeners();
        ComponentStyler.apply(this);
    }

    /**
     * Clears the view and selects the first component, if any, then loads the auto-clean box from
     * the build settings that actionPerformed writes back to when the box is clicked.
     */
    public void setup() {
        this.treePanel.resetView();
        this.treePanel.getTree().resetSelection();
        // getChild returns null when there are no components or the target is not an InstallPiece,
        // and the null check then skips selection.
        Object firstComponent = this.treeModel.getChild(this.treeModel.getRoot(), 0);
        if (firstComponent != null) {
            this.treePanel.getTree().selectObject(firstComponent);
        }

        this.autoCleanBox.setSelected(((BuildSettings)this.getInstaller().getBuildSettings()).getAutoCleanComponentsOnBuild());
        // Passing null takes updateControls' no-selection branch, so the remove button is disabled
        // and the rule copy/paste states are refreshed.
        this.updateControls((Object)null);
    }

    /**
     * Creates both models here and shares them. The renderer reads treeModel, and the
     * TreeTablePanel lines up tree rows with table rows, so both must index installComponents in
     * the same order.
     */
    private JComponent createTreePanel() {
        GridBagPanel panel = new GridBagPanel();
        this.treeModel = new ComponentTreeModel(this);
        this.tableModel = new ComponentTableModel(this);
        ComponentTreeCellRenderer renderer = new ComponentTreeCellRenderer(this.treeModel);
        AssignmentPanel assignmentPanel = new AssignmentPanel(this, 7, IAResourceBundle.getValue("Designer.Customizer.TInstallTree.assignComponentsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.componentList"), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.productFeatures"));
        this.treePanel = new TreeTablePanel(this.treeModel, this.tableModel, assignmentPanel, renderer, 390, 25);
        this.treePanel.getTree().setShowsRootHandles(true);
        // With this handler, dragging one component onto another reorders installComponents.
        this.treePanel.getTree().setDropHandler(new TComponents.InstallComponentTreeDropTargetListener(), true);
        Container listButtons = new PlainPanel();
        GridBagPanel cleanPanel = new GridBagPanel();
        Container moveButtons = new PlainPanel();
        // The no-argument GridLayout puts its children in a single row of equal-width cells, so
        // add/remove and up/down get matching widths.
        listButtons.setLayout(new GridLayout());
        moveButtons.setLayout(new GridLayout());
        this.addButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.addComponent"));
        this.cleanButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.cleanComponents"));
        this.autoCleanBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.autoCleanWhenBuilding"));
        this.removeButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        this.moveUpButton = new IconButton(new ImageIcon(GuiUtil.loadImage("com/zerog/ia/designer/images/arrow_up.gif")));
        this.moveDownButton = new IconButton(new ImageIcon(GuiUtil.loadImage("com/zerog/ia/designer/images/arrow_down.gif")));
        this.moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.moveComponentUp"));
        this.moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TInstallTree.moveComponentDown"));
        panel.setFont(DesignerFonts.defaultFont);
        listButtons.add(this.addButton);
        listButtons.add(this.removeButton);
        cleanPanel.addConstrained(this.cleanButton, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
        Insets autoCleanInsets = new Insets(0, 5, 0, 0);
        cleanPanel.addConstrained(this.autoCleanBox, 1, 0, 0, 1, 0, autoCleanInsets, 17, 0.0D, 0.0D);
        moveButtons.add(this.moveUpButton);
        moveButtons.add(this.moveDownButton);
        Insets treeInsets = new Insets(0, 0, 0, 0);
        panel.addConstrained(this.treePanel, 0, 1, 0, 1, 1, treeInsets, 10, 1.0D, 1.0D);
        Insets listButtonsInsets = new Insets(0, 0, 0, 0);
        panel.addConstrained(listButtons, 0, 2, 1, 1, 0, listButtonsInsets, 13, 1.0D, 0.0D);
        Insets cleanPanelInsets = new Insets(0, 25, 0, 25);
        panel.addConstrained(cleanPanel, 1, 2, 1, 1, 0, cleanPanelInsets, 13, 0.0D, 0.0D);
        Insets moveButtonsInsets = new Insets(0, 0, 0, 0);
        panel.addConstrained(moveButtons, 2, 2, 0, 1, 0, moveButtonsInsets, 17, 1.0D, 0.0D);
        return panel;
    }

    /**
     * tagsPanel is built whether or not its tab is added, so refreshTree and setSelectedObject can
     * call setInstallPiece on it without a check.
     */
    private JComponent createTabbedPane() {
        TabbedPanel tabs = new TabbedPanel(1);
        this.componentCustomizer = new InstallComponentCust();
        this.rulesPanel = new RulesPanel(this);
        this.tagsPanel = new TagsContainer(this);
        this.componentCustomizer.repaintTarget = this.treePanel.getTree();
        tabs.addPage(IAResourceBundle.getValue("Designer.Customizer.properties"), this.componentCustomizer, DesignerTheme.getTertiaryShade(), DesignerTheme.getSecondaryShade());
        tabs.addPage(IAResourceBundle.getValue("Designer.Customizer.rules"), this.rulesPanel, DesignerTheme.getTertiaryShade(), DesignerTheme.getSecondaryShade());
        if (LicenseCheck.isFeatureEnabled(20)) {
            tabs.addPage(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"), this.tagsPanel, DesignerTheme.getSecondaryShade(), DesignerTheme.getPrimaryShade());
        }

        return tabs;
    }

    /**
     * selected is the tree's selected object or null. Remove is enabled only for a non-VM piece
     * when at least two components exist. Move up is disabled on row 0 and move down on the last
     * row. Example: countNodes() of 3 with the row-2 entry selected gives 2 == 3 - 1, so only move
     * down is disabled.
     */
    public void updateControls(Object selected) {
        if (selected != null && selected instanceof InstallPiece) {
            // the last remaining component and the VM component cannot be removed
            if (this.treeModel.getChildCount(this.treeModel.getRoot()) < 2) {
                this.removeButton.enable(false);
                this.removeButton.setEnabled(false);
            } else if (selected instanceof VMComponent) {
                this.removeButton.enable(false);
                this.removeButton.setEnabled(false);
            } else {
                this.removeButton.enable(true);
                this.removeButton.setEnabled(true);
            }

            // Both move buttons are first re-enabled so a state from the previous selection does
            // not carry over. The code below then disables at most one of them, or both when only
            // one node exists.
            this.moveUpButton.setEnabled(true);
            this.moveDownButton.setEnabled(true);
            if (this.treeModel.countNodes() > 1) {
                TreePath path = this.treeModel.getPathTo(selected);
                // getPathTo can return null. In that case both move buttons stay enabled.
                if (path != null) {
                    int row = this.getTree().getRowForPath(path);
                    if (row == 0) {
                        this.moveUpButton.setEnabled(false);
                    } else if (row == this.treeModel.countNodes() - 1) {
                        this.moveDownButton.setEnabled(false);
                    }
                }
            } else {
                this.moveUpButton.setEnabled(false);
                this.moveDownButton.setEnabled(false);
            }
        } else {
            this.removeButton.enable(false);
            this.removeButton.setEnabled(false);
            this.moveUpButton.enable(false);
            this.moveDownButton.enable(false);
        }

        // Any non-null selected is cast to InstallPiece here, so a non-null argument must be an
        // InstallPiece. The flag reports whether the piece has at least one rule.
        if (selected != null) {
            Enumeration rules = ((InstallPiece)selected).getRules();
            super.ruleActions.setRulesPresent(rules != null && rules.hasMoreElements());
        }

        // Copy and paste states are refreshed on every call, including when nothing is selected.
        super.ruleActions.updateCopyActions();
        super.ruleActions.updatePasteActions();
    }

    /**
     * The adapter re-reads the table each time this screen is shown. The column count comes from
     * the installer's bundle count, so it may differ from the last time the screen was visible.
     */
    private void addListeners() {
        this.addButton.addActionListener(this);
        this.cleanButton.addActionListener(this);
        this.autoCleanBox.addActionListener(this);
        this.removeButton.addActionListener(this);
        this.moveUpButton.addActionListener(this);
        this.moveDownButton.addActionListener(this);
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent event) {
                // The selected row is saved before refreshTable and restored afterwards only if it
                // still exists. Example: a saved row 4 is dropped when the table now has 4 rows (0
                // to 3).
                int selectedRow = TComponents.this.treePanel.getTable().getSelectedRow();
                TComponents.this.tableModel.refreshTable();
                // The header width is 25 per column. Example: 6 bundles in the full edition give
                // 150, and a target that is not an InstallPiece gives 0.
                TComponents.this.treePanel.getAssignmentPanel().getHeader().setContentWidth(TComponents.this.tableModel.getColumnCount() * 25);
                if (selectedRow >= 0 && selectedRow < TComponents.this.treePanel.getTable().getRowCount()) {
                    TComponents.this.treePanel.getTable().setRowSelectionInterval(selectedRow, selectedRow);
                }

                TComponents.this.updateControls(TComponents.this.getTree().getSelectedObject());
            }
        });
    }

    /**
     * Each branch edits the installer and leaves the piece to select in selection. The shared tail
     * then calls refreshTree, falling back to the tree's current selection when a branch leaves
     * selection null. Branches that return early skip the refresh.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        Object selection = null;
        if (source == this.addButton) {
            // The new component is made an install child of every feature in the flattened bundle
            // list, so it starts out assigned to all of them.
            InstallComponent component = new InstallComponent();
            Installer installer = this.getInstaller();
            installer.addVisualChild(component);
            Enumeration features = installer.getBundleListFlattened().elements();

            while(features.hasMoreElements()) {
                InstallPiece feature = (InstallPiece)features.nextElement();
                feature.addInstallChild(component);
            }

            // place the new component right after the selected one
            Object current = this.getTree().getSelectedObject();
            if (current != null) {
                // The component is taken out first so it is not in the vector twice, and it is
                // then reinserted just after the selected one. Example: with [A,B,C] and B
                // selected, B is at index 1 after the removal, so the new component goes in at 2,
                // giving [A,B,new,C].
                installer.installComponents.removeElement(component);
                int index = installer.installComponents.indexOf(current);
                installer.installComponents.insertElementAt(component, index + 1);
            }

            selection = component;
            this.updateControls(selection);
        } else if (source == this.cleanButton) {
            // Cleaning runs only when the dialog reports button 1 as the last button pressed.
            // Either way the tree then selects the model's default node, because the old selection
            // may have been cleaned away.
            MessageDialog dialog = new MessageDialog(GuiUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.iaDesigner"), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.removeUnusedComponents"), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.clickToRemoveComponents"));
            dialog.setCancelButtonVisible(true);
            dialog.setVisible(true);
            if (dialog.getLastButtonPressed() == 1) {
                DesignerUtil.cleanUnassignedComponents(this.getInstaller());
            }

            selection = this.treeModel.getDefaultNode();
        } else if (source == this.autoCleanBox) {
            ((BuildSettings)this.getInstaller().getBuildSettings()).setAutoCleanComponentsOnBuild(this.autoCleanBox.isSelected());
            // selection stays null on this branch, so the tail keeps whatever the tree already
            // shows selected.
            this.refreshSettings(this.getInstaller(), null, null, null);
        } else if (source == this.removeButton) {
            // Repeats the minimum-count check from updateControls, so this branch never removes
            // the only remaining component.
            if (this.treeModel.getChildCount(this.treeModel.getRoot()) < 2) {
                return;
            }

            InstallPiece removed = (InstallPiece)this.treePanel.getTree().getSelectionPath().getLastPathComponent();
            if (removed == null) {
                return;
            }

            // The next component is chosen while the removed piece is still in installComponents,
            // because getNextSibling finds it by index there. For the last entry it falls back to
            // the first. Example: removing B from [A,B,C] selects C, and removing C selects A.
            selection = this.treeModel.getNextSibling(removed);
            if (selection == null) {
                selection = this.treeModel.getChild(this.treeModel.getRoot(), 0);
            }

            removed.notifyAllTargetListeners();
            removed.removeFromTrees();
        } else if (source == this.moveUpButton) {
            InstallPiece moved = (InstallPiece)this.treePanel.getTree().getSelectionPath().getLastPathComponent();
            if (moved == null) {
                return;
            }

            // The piece is marked dirty before the row check, so a click on row 0 still flags it
            // even though nothing moves.
            moved.setDirtyFlags();
            int row = this.treePanel.getTree().getLeadSelectionRow();
            if (row <= 0) {
                return;
            }

            // The tree's lead selection row serves as an index into installComponents, which works
            // because getChild maps tree rows to vector positions one to one. Example: row 2 swaps
            // elements 2 and 1.
            this.getInstaller().swapInstallComponentsVectorElements(this.getInstaller().installComponents.elementAt(row), this.getInstaller().installComponents.elementAt(row - 1));
            selection = moved;
        } else if (source == this.moveDownButton) {
            Object moved = this.treePanel.getTree().getSelectionPath().getLastPathComponent();
            if (moved == null) {
                return;
            }

            ((InstallPiece)moved).setDirtyFlags();
            int row = this.treePanel.getTree().getLeadSelectionRow();
            if (row < 0) {
                return;
            }

            // row must be below size minus 1. Example: with 4 components, row 3 is the last, and
            // the method returns without moving anything.
            if (row >= this.getInstaller().installComponents.size() - 1) {
                return;
            }

            this.getInstaller().swapInstallComponentsVectorElements(this.getInstaller().installComponents.elementAt(row), this.getInstaller().installComponents.elementAt(row + 1));
            selection = moved;
        }

        if (selection == null) {
            selection = this.getTree().getSelectedObject();
        }

        this.refreshTree((InstallPiece)selection);
    }

    /**
     * The common refresh after every model edit. resetSelection comes before selectObject so no
     * earlier selection survives the reload. After that, piece (possibly null) is pushed to the
     * buttons and to all three tabs.
     */
    public void refreshTree(InstallPiece piece) {
        this.treeModel.reload();
        this.getTree().resetSelection();
        if (piece != null) {
            this.getTree().selectObject(piece);
            this.treePanel.scrollToSelection();
        }

        this.treePanel.invalidate();
        this.updateControls(piece);
        this.componentCustomizer.setObject(piece);
        this.rulesPanel.showRulesFor(piece);
        this.tagsPanel.setInstallPiece(piece);
    }

    public DesignerTree getTree() {
        return this.treePanel.getTree();
    }

    /** The selected component was renamed: the list and its assignment table show the new name. */
    public void refreshTable() {
        this.treeModel.nodeChanged(this.getTree().getSelectedObject());
        // nodeChanged redraws only the selected tree row, while refreshTable rebuilds the whole
        // assignment table.
        this.tableModel.refreshTable();
    }

    /**
     * Before the rules are removed, releaseReferenceIds frees the reference IDs of each rule and,
     * recursively, of its visual children. An empty selection or a GhostDirectory is ignored.
     */
    public void clearAllRules() {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = piece.getRules();
            if (rules != null) {
                while(rules.hasMoreElements()) {
                    InstallPiece rule = (InstallPiece)rules.nextElement();
                    this.releaseReferenceIds(rule);
                }
            }

            piece.removeAllRules();
            piece.setDirtyFlags();
            this.refreshTree(piece);
        }
    }

    /**
     * Works like clearAllRules but only for the rule selected in the rules panel, and does nothing
     * when no rule is selected there.
     */
    public void clearSelectedRules() {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Rule rule = this.getRulesPanel().getSelectedRule();
            if (rule == null) {
                return;
            }

            this.releaseReferenceIds(rule);
            piece.removeRule(rule);
            piece.setDirtyFlags();
            this.refreshTree(piece);
        }
    }

    /**
     * Works depth first: the piece's own ID is released, then each visual child's, and a null
     * enumeration ends the recursion at a leaf.
     */
    public void releaseReferenceIds(InstallPiece piece) {
        piece.releaseReferenceID();
        Enumeration children = piece.getVisualChildren();
        if (children != null) {
            while(children.hasMoreElements()) {
                InstallPiece child = (InstallPiece)children.nextElement();
                this.releaseReferenceIds(child);
            }
        }

    }

    public void copySelectedRules() {
        this.cutOrCopyRule(false);
    }

    public void cutSelectedRules() {
        this.cutOrCopyRule(true);
    }

    /**
     * A cut puts the rule object itself on the clipboard and releases its IDs. A copy puts a
     * getCopy duplicate there and leaves the IDs alone. In both cases the clipboard is replaced by
     * a one-element Vector whose rule has no container.
     */
    private void cutOrCopyRule(boolean cut) {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Rule rule = this.getRulesPanel().getSelectedRule();
            if (rule == null) {
                return;
            }

            Rule clipped;
            if (cut) {
                clipped = rule;
                this.releaseReferenceIds(clipped);
            } else {
                clipped = (Rule)rule.getCopy();
            }

            clipped.setContainer(null);
            Vector clipboard = new Vector();
            clipboard.addElement(clipped);
            super.ruleActions.setClipboard(clipboard);
            // The rule is removed from piece only after the clipboard already holds it.
            if (cut) {
                piece.removeRule(rule);
            }

            this.refreshTree(piece);
        }
    }

    public void copyAllRules() {
        this.cutOrCopyAllRules(false);
    }

    public void cutAllRules() {
        this.cutOrCopyAllRules(true);
    }

    /**
     * Does for every rule of piece what cutOrCopyRule does for one, replacing the clipboard with
     * all of them. The clipboard is an empty Vector when piece has no rules.
     */
    private void cutOrCopyAllRules(boolean cut) {
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = piece.getRules();
            Vector clipboard = new Vector();

            Rule clipped;
            while(rules.hasMoreElements()) {
                if (cut) {
                    clipped = (Rule)rules.nextElement();
                    this.releaseReferenceIds(clipped);
                } else {
                    clipped = (Rule)((InstallPiece)rules.nextElement()).getCopy();
                }

                clipped.setContainer(null);
                clipboard.addElement(clipped);
            }

            // For a cut, removeAllRules runs only after the loop has finished reading the
            // enumeration of those same rules.
            if (cut) {
                piece.removeAllRules();
            }

            super.ruleActions.setClipboard(clipboard);
            this.refreshTree(piece);
        }
    }

    public void pasteReplaceRules() {
        this.pasteRules(true);
    }

    public void pasteAppendRules() {
        this.pasteRules(false);
    }

    /**
     * Each paste adds fresh getCopy duplicates, so one clipboard can be pasted onto many pieces.
     * In replace mode the old rules are removed before compatibility is checked, so a paste in
     * which every rule is rejected leaves piece with no rules.
     */
    private void pasteRules(boolean replace) {
        Vector clipboard = super.ruleActions.getClipboard();
        InstallPiece piece = (InstallPiece)this.getTree().getSelectedObject();
        if (clipboard != null && piece != null && !(piece instanceof GhostDirectory)) {
            Enumeration rules = clipboard.elements();
            boolean anyRejected = false;
            int rejectedCount = 0;
            Rule rule;
            if (replace) {
                // "Move" paste replaces the target's rules. "Copy" paste appends to them. In both
                // cases copies of the clipboard rules are added, so the clipboard stays unattached.
                piece.removeAllRules();
            }

            // rules that do not apply to this kind of piece are skipped and counted
            while(rules.hasMoreElements()) {
                rule = (Rule)rules.nextElement();
                if (RuleCompatibility.isCompatible(rule.getClass(), piece)) {
                    piece.addRule((Rule)rule.getCopy());
                } else {
                    System.err.println(new StringBuffer().append("is not compatible:").append(piece).append(" with rule").append(rule).toString());
                    anyRejected = true;
                    ++rejectedCount;
                }
            }

            if (anyRejected) {
                // The pasted count is reported only when something was rejected. Example: a
                // clipboard of 3 with 1 rejected reports 2.
                super.ruleActions.reportPasted(clipboard.size() - rejectedCount);
            }

            this.refreshTree(piece);
        }
    }

    public RulesPanel getRulesPanel() {
        return this.rulesPanel;
    }

    /**
     * Accepts only tree-node drags, and moves the dragged component in installComponents to just
     * after the component nearest the drop point.
     */
    private class InstallComponentTreeDropTargetListener implements DesignerTree.DropHandler {
        private InstallComponentTreeDropTargetListener() {
        }

        /**
         * Returns true as soon as any offered flavor equals NODE_FLAVOR. An empty array yields
         * false.
         */
        public boolean acceptsFlavors(DataFlavor[] flavors) {
            boolean accepted = false;

            for(int index = 0; index < flavors.length; ++index) {
                if (DesignerTree.NODE_FLAVOR.equals(flavors[index])) {
                    accepted = true;
                    break;
                }
            }

            return accepted;
        }

        /**
         * Returns true only after a move. A drop onto itself, a null payload or a transferable
         * that is not a node returns false, and I/O or flavor errors are printed and also return
         * false.
         */
        public synchronized boolean handleDrop(Point location, Transferable transferable) {
            boolean dropped = false;

            try {
                if (transferable.isDataFlavorSupported(DesignerTree.NODE_FLAVOR)) {
                    // getClosestPathForLocation picks the row nearest the point, so a drop in
                    // blank space below the list targets the nearest row.
                    TreePath targetPath = TComponents.this.getTree().getClosestPathForLocation(location.x, location.y);
                    InstallPiece target = (InstallPiece)targetPath.getLastPathComponent();
                    InstallPiece draggedPiece = (InstallPiece)transferable.getTransferData(DesignerTree.NODE_FLAVOR);
                    if (draggedPiece != null && draggedPiece != target) {
                        // move the dragged component right after the drop target
                        Vector components = TComponents.this.getInstaller().installComponents;
                        // The target's index is looked up after the removal because removing
                        // shifts later entries down. Example: dragging A onto C in [A,B,C,D]
                        // leaves [B,C,D], C is at 1, and A goes in at 2, giving [B,C,A,D].
                        int index = components.indexOf(draggedPiece);
                        components.removeElementAt(index);
                        index = components.indexOf(target);
                        components.insertElementAt(draggedPiece, index + 1);
                        TComponents.this.refreshTree(draggedPiece);
                        return true;
                    }

                    return dropped;
                }

                System.err.println(new StringBuffer().append("Rejected: ").append(transferable).toString());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (UnsupportedFlavorException e) {
                e.printStackTrace();
            }

            return dropped;
        }
    }

    public class ComponentTreeCellRenderer extends TreeCellRendererBase {
        public ComponentTreeCellRenderer(DesignerTreeModel model) {
            super(model);
        }

        /**
         * Combines the piece's instance icons into one CompositeIcon. Nodes that are not an
         * InstallPiece get null.
         */
        public Icon getIcon(Object node) {
            Object icon = null;
            if (node instanceof InstallPiece) {
                icon = new CompositeIcon(((InstallPiece)node).getInstanceIcons());
            }

            return (Icon)icon;
        }
    }

    /**
     * Rows are installComponents entries in vector order and columns are features from the
     * flattened bundle list. A cell is true when that component is an install child of that
     * feature.
     */
    public class ComponentTableModel extends DesignerTableModel {
        private AssignmentTable table = null;
        private TComponents owner;
        private boolean updating = false;

        public ComponentTableModel(TComponents owner) {
            super(owner);
            this.owner = owner;
        }

        /**
         * The full edition gets one column per bundle from countAllBundles, any other edition gets
         * a single column, and a target that is not an InstallPiece gives no columns.
         */
        public int getColumnCount() {
            if (this.owner != null) {
                Object target = this.owner.getTarget();
                return target != null && target instanceof InstallPiece ? (LicenseCheck.isEditionEnabled(LicenseCheck.FULL_EDITION) ? TComponents.this.getInstaller().countAllBundles() : 1) : 0;
            } else {
                return 0;
            }
        }

        /**
         * Names are the word Column followed by the index, for example Column3 for index 3.
         */
        public String getColumnName(int column) {
            return new StringBuffer().append("Column").append((new Integer(column)).toString()).toString();
        }

        public int getRowCount() {
            return this.owner != null ? this.owner.treeModel.countNodes() : 0;
        }

        /**
         * Returns null for an absent component, a negative column or a column past the flattened
         * feature list. Example: column 5 when there are 5 features.
         */
        public Object getValueAt(int row, int column) {
            InstallPiece component = (InstallPiece)this.owner.treeModel.getComponentAt(row);
            if (component != null) {
                if (column >= 0) {
                    Vector features = this.owner.getInstaller().getBundleListFlattened();
                    if (column >= features.size()) {
                        return null;
                    } else {
                        InstallPiece feature = (InstallPiece)features.elementAt(column);
                        return new Boolean(InstallPiece.isInstallChildOf(feature, component));
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * value is ignored. The cell's current assignment is read and its opposite applied, so
         * every edit flips the box. The updating flag makes calls that arrive while
         * applyInstallChild is running do nothing.
         */
        public void setValueAt(Object value, int row, int column) {
            if (!this.updating && column >= 0 && column < TComponents.this.getInstaller().countAllBundles()) {
                InstallPiece feature = (InstallPiece)TComponents.this.getInstaller().getBundleListFlattened().elementAt(column);
                InstallPiece component = (InstallPiece)this.owner.treeModel.getComponentAt(row);
                if (feature != null && component != null) {
                    boolean assigned = InstallPiece.isInstallChildOf(feature, component);
                    this.updating = true;
                    this.applyInstallChild(component, feature, !assigned);
                    this.updating = false;
                    TComponents.this.treePanel.getTable().repaint();
                }
            }
        }

        /**
         * Adds or removes component as an install child of feature, then recurses into each visual
         * child with the same feature and flag. Adding skips pieces already assigned. Removing
         * outside the full edition shows a dialog instead and returns before any child is visited.
         */
        public void applyInstallChild(InstallPiece component, InstallPiece feature, boolean assign) {
            if (assign) {
                if (!InstallPiece.isInstallChildOf(feature, component)) {
                    feature.addInstallChild(component);
                }
            } else if (InstallPiece.isInstallChildOf(feature, component)) {
                if (LicenseCheck.isEditionEnabled(LicenseCheck.FULL_EDITION)) {
                    feature.removeInstallChild(component);
                } else {
                    (new Thread() {
                        public void run() {
                            (new MessageDialog(GuiUtil.getFrame(TComponents.this), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.qTimeForUpgrade"), IAResourceBundle.getValue("Designer.Customizer.TInstallTree.productFeatureNotAvailableInVersion"))).show();
                        }
                    }).start();
                    return;
                }
            }

            Enumeration children = component.getVisualChildren();
            if (children != null) {
                while(children.hasMoreElements()) {
                    InstallPiece child = (InstallPiece)children.nextElement();
                    if (child != null) {
                        this.applyInstallChild(child, feature, assign);
                    }
                }
            }

        }

        public void refreshTable() {
            // Row -1 is TableModelEvent.HEADER_ROW, which tells listeners the table structure
            // changed, so column counts are read again.
            this.newDataAvailable(new TableModelEvent(this, -1));
            AssignmentPanel assignmentPanel = TComponents.this.treePanel.getAssignmentPanel();
            // Header layout and revalidation happen only when the assignment panel already has a
            // header. The tree panel's layout is updated in either case.
            if (assignmentPanel.getHeader() != null) {
                assignmentPanel.getHeader().layoutFor(assignmentPanel);
                assignmentPanel.invalidate();
                assignmentPanel.revalidate();
                assignmentPanel.repaint();
            }

            TComponents.this.treePanel.updateLayout();
        }
    }

    /**
     * A flat tree in which only the root has children: the installComponents entries in vector
     * order. Children appear only while the customizer target is an InstallPiece.
     */
    public class ComponentTreeModel extends DesignerTreeModel {
        private TComponents owner;
        private Vector cache = null;

        public ComponentTreeModel(TComponents owner) {
            super(owner);
            this.owner = owner;
        }

        /**
         * Indexes installComponents directly, without the target check that getChild makes. Table
         * rows depend on this method.
         */
        public Object getComponentAt(int index) {
            return TComponents.this.getInstaller().installComponents.elementAt(index);
        }

        /**
         * Returns the entry after node, or null for the last one. A piece not in the vector has
         * index -1 and so yields the first entry.
         */
        private Object getNextSibling(Object node) {
            InstallPiece piece = (InstallPiece)node;
            int index = this.owner.getInstaller().installComponents.indexOf(piece);
            return index + 1 < this.owner.getInstaller().installComponents.size() ? this.owner.getInstaller().installComponents.elementAt(index + 1) : null;
        }

        public int getChildCount(Object parent) {
            if (parent != super.rootNode) {
                return 0;
            } else if (this.owner != null) {
                Object target = this.owner.getTarget();
                return target != null && target instanceof InstallPiece ? this.owner.getInstaller().installComponents.size() : 0;
            } else {
                return 0;
            }
        }

        public Object getChild(Object parent, int index) {
            if (parent == super.rootNode) {
                Object target = this.owner.getTarget();
                if (target != null && target instanceof InstallPiece && this.owner.getInstaller().installComponents.size() > index) {
                    return this.owner.getInstaller().installComponents.elementAt(index);
                }
            }

            return null;
        }

        /**
         * Any node other than the root must be an InstallComponent for this cast to work.
         */
        public String getNodeName(Object node) {
            return node != super.rootNode ? ((InstallComponent)node).getVisualNameSelf() : "Root";
        }

        /**
         * Takes the new lead path. A null path, a null node or the root clears the tabs and
         * buttons, and any other node is shown in them.
         */
        public void selectionChanged(TreeSelectionEvent event) {
            Object selected = null;
            TreePath path = event.getNewLeadSelectionPath();
            if (path != null && (selected = path.getLastPathComponent()) != null && selected != super.rootNode) {
                this.setSelectedObject(selected);
                TComponents.this.updateControls(selected);
            } else {
                this.setSelectedObject((Object)null);
                TComponents.this.updateControls((Object)null);
            }

        }

        /**
         * Sends selected, which may be null, to the properties, rules and tags tabs and then
         * updates the buttons.
         */
        public void setSelectedObject(Object selected) {
            TComponents.this.componentCustomizer.setObject(selected);
            TComponents.this.rulesPanel.showRulesFor(selected);
            TComponents.this.tagsPanel.setInstallPiece(selected);
            TComponents.this.updateControls(selected);
        }
    }
}
