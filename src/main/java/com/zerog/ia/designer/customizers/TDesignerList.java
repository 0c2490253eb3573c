/*
 * Abstract base for customizers that show a list of installer pieces in a tree, with Add, Move and
 * Remove buttons and a detail card panel. Subclasses supply the items (getChildItems), button and
 * list labels, the product detail panel, move-mode handling and refresh. The tree model is built
 * with a reference to this customizer. onSelectionChanged routes a DynamicMergeModule to the
 * "dynamicCust" card, any other non-root node to the subclass's product panel, and the root or
 * nothing to "noProduct". createUI creates every field the other methods rely on, so it must run
 * before setup or any button action.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.DesignerListNode;
import com.zerog.ia.installer.DynamicMergeModule;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import unnamed.BackgroundColors;
import unnamed.BasicPanel;
import unnamed.CardPanelLayout;
import unnamed.ComponentUtil;
import unnamed.CustomizerStyle;
import unnamed.CustomizerTree;
import unnamed.ForegroundColors;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.PlatformFlags;
import unnamed.PushButton;
import unnamed.ThemeFonts;
import unnamed.TreeContainerPanel;
import unnamed.TreeScrollPanel;
import unnamed.WindowUtil;

/**
 * Base customizer showing a designer list tree with a detail panel for the
 * selected node.
 */
public abstract class TDesignerList extends TaskCustomizer implements ActionListener {
    /**
     * Width handed to TreeScrollPanel for the tree.
     */
    public final int treeWidth = 390;
    /**
     * Built by the subclass through createProductPanel and shown in the "productCust" card.
     */
    private CustomizingPanel productPanel;
    private TreeScrollPanel treePanel;
    private DesignerListTreeModel treeModel;
    /**
     * An ADynamicMM panel, shown in the "dynamicCust" card for DynamicMergeModule nodes.
     */
    private CustomizingPanel dynamicPanel;
    private CardPanelLayout cardLayout;
    private BasicPanel cardPanel;
    private PushButton addButton;
    /**
     * moveButton switches the subclass into move mode; removeButton detaches the selected node.
     */
    private PushButton removeButton, moveButton;


    public TDesignerList(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }


    public void createUI() {
        // Setting up the basics
        applyStyle(CustomizerStyle.create());
        setForeground(ForegroundColors.defaultColor());
        setBackground(BackgroundColors.panel);
        setFont(ThemeFonts.customizerFont);

        JComponent buttonPanel = createTreePanel();
        addGridBagComponent(buttonPanel, 0, 0, 1, 1, GridBagDefaults.constraints.BOTH,
                new Insets(2, 4, 0, 3),
                GridBagDefaults.constraints.CENTER, 1.0, 1.0);
        // Both branches add the same detail panel. Under any of the three layout flags its row
        // gets weighty 0.0, so the tree takes the extra height. Otherwise the detail row gets 1.0
        // and shares the extra height with the tree.
        if (PlatformFlags.compactLayout || PlatformFlags.fixedLayout || PlatformFlags.staticLayout) {
            JComponent detailPanel = createDetailPanel();
            addGridBagComponent(detailPanel, 0, 1, 1, 1, GridBagDefaults.constraints.BOTH,
                    new Insets(3, 3, 0, 0),
                    GridBagDefaults.constraints.CENTER, 1.0, 0.0);
        } else {
            JComponent detailPanel = createDetailPanel();
            addGridBagComponent(detailPanel, 0, 1, 1, 1, GridBagDefaults.constraints.BOTH,
                    new Insets(3, 3, 0, 0),
                    GridBagDefaults.constraints.CENTER, 1.0, 1.0);
        }
        addListeners();
        ComponentUtil.initialize(this);
    }


    /**
     * Selects the first node when the list is non-empty. Remove is then enabled only if that node
     * is a removable DesignerListNode.
     */
    public void setup() {
        treePanel.resetView();
        treePanel.getTree().deselectAll();
        Object rootNode = treeModel.getRoot();
        Object firstChild = treeModel.getChild(rootNode, 0);
        if (firstChild != null) {
            treePanel.getTree().selectObject(firstChild);
        }
        updateRemoveButton(firstChild);
    }


    private JComponent createTreePanel() {
        GridBagPanel editPanel = new GridBagPanel();
        treeModel = new DesignerListTreeModel(this);
        TreeContainerPanel treeContainer =
                new TreeContainerPanel(this, 0, getMoveLabel(), getListLabel());

        // Classpath image given to TreeScrollPanel as its default icon resource.
        String defaultResource = "com/zerog/ia/designer/images/installSetIcon.png";
        treePanel = new TreeScrollPanel(
                treeModel,
                treeContainer,
                defaultResource,
                treeWidth);
        // getTree() reads treePanel, so this has to come after treePanel is assigned above.
        treeModel.attachTree(true, getTree());
        // The model also listens for expand and collapse events on the tree.
        getTree().addTreeExpansionListener(treeModel);
        treePanel.getTree().setShowsRootHandles(true);
        BasicPanel buttonPanel = new BasicPanel();
        BasicPanel moveRemovePanel = new BasicPanel();
        buttonPanel.setLayout(new GridLayout());
        moveRemovePanel.setLayout(new GridLayout());
        addButton = new PushButton(getAddLabel());
        moveButton = new PushButton(getRemoveLabel());
        removeButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        editPanel.setFont(ThemeFonts.controlFont);
        buttonPanel.add(addButton);
        buttonPanel.add(moveButton);
        buttonPanel.add(removeButton);
        editPanel.addGridBagComponent(treePanel, 0, 1, GridBagDefaults.constraints.REMAINDER, 1,
                GridBagDefaults.constraints.BOTH,
                new Insets(0, 0, 0, 0),
                GridBagDefaults.constraints.CENTER, 1.0, 1.0);
        // The three buttons sit in column 0, pushed to the east edge.
        editPanel.addGridBagComponent(buttonPanel, 0, 2, 1, 1, GridBagDefaults.constraints.NONE,
                new Insets(0, 0, 0, 10),
                GridBagDefaults.constraints.EAST, 1.0, 0.0);
        editPanel.addGridBagComponent(moveRemovePanel, 1, 2, 1, 1, GridBagDefaults.constraints.NONE,
                new Insets(0, 10, 0, 0),
                GridBagDefaults.constraints.WEST, 1.0, 0.0);
        return editPanel;
    }


    /**
     * Holds three cards and starts on "noProduct" until a selection is made.
     */
    private JComponent createDetailPanel() {
        cardPanel = new BasicPanel();
        cardLayout = new CardPanelLayout();
        cardPanel.setLayout(cardLayout);
        productPanel = createProductPanel();
        dynamicPanel = new ADynamicMM();
        cardPanel.add("productCust", productPanel);
        cardPanel.add("noProduct", new ANoModules());
        cardPanel.add("dynamicCust", dynamicPanel);
        cardLayout.show(cardPanel, "noProduct");
        return cardPanel;
    }

    /**
     * Enabled only for a DesignerListNode whose isRemovable() is true; anything else, including
     * null, disables it.
     */
    public void updateRemoveButton(Object arg) {
        if (arg != null && arg instanceof DesignerListNode) {
            removeButton.setEnabled(((DesignerListNode) arg).isRemovable());
            return;
        }
        removeButton.setEnabled(false);
    }

    private void addListeners() {
        addButton.addActionListener(this);
        moveButton.addActionListener(this);
        removeButton.addActionListener(this);
    }

    /**
     * Returns the last element of the subclass's list, or null when it is empty; getChildItems
     * must not return null, since size() is called on it.
     */
    private Object getLastItem() {
        Object aPiece;
        Vector list = getChildItems();
        if (list.size() > 0) {
            aPiece = list.elementAt(list.size() - 1);
        } else {
            aPiece = null;
        }
        return aPiece;
    }

    /**
     * Add turns move mode off and targets the last list item. Remove detaches the selection. Move
     * turns move mode on and keeps the current selection. Every path except an early return ends
     * by reloading the tree and reselecting the chosen piece.
     */
    public void actionPerformed(ActionEvent event) {
        InstallPiece treeSelection;
        Component piece = (Component) event.getSource();
        Object aPiece = null;
        if (piece == addButton) {
            setMoveMode(false);
            aPiece = getLastItem();
        } else if (piece == removeButton) {
            treeSelection = (InstallPiece) treePanel.getTree().getSelectedObject();
            // An empty tree or no selection only disables Remove and returns, without notifying
            // the host of a change.
            if (treeModel.getChildCount(treeModel.getRoot()) < 1) {
                updateRemoveButton(null);
                return;
            }
            if (treeSelection == null) {
                updateRemoveButton(null);
                return;
            } else {
                aPiece = treeModel.getNextSibling(treeSelection);
                if (aPiece == null) {
                    // Fallback when the selection has no next sibling. Example: with [A] and A
                    // removed, this picks A itself, but the empty-tree check below returns before
                    // it is reselected.
                    aPiece = treeModel.getChild(treeModel.getRoot(), 0);
                }
                treeSelection.notifyAllTargetListeners();
                treeSelection.removeFromTrees();
                // Removing a piece can leave ghost directories empty, so the installer prunes them
                // here.
                getInstaller().removeEmptyGhostDirectories();
            }
            // The host is notified before the subclass refresh, which receives the piece just
            // removed.
            commitChanges();
            refresh(treeSelection);
            // After removing the last node there is nothing to select, so the tree is reloaded,
            // cleared and Remove disabled.
            if (treeModel.getChildCount(treeModel.getRoot()) < 1) {
                treeModel.reload();
                getTree().deselectAll();
                treePanel.invalidate();
                updateRemoveButton(null);
                return;
            }
        } else if (piece == moveButton) {
            setMoveMode(true);
        }
        // For Move, and for Add on an empty list, the current selection is kept.
        if (aPiece == null) {
            aPiece = getTree().getSelectedObject();
        }
        // Reload before selecting so the selection matches the rebuilt tree.
        treeModel.reload();
        if (aPiece != null) {
            getTree().selectObject(aPiece);
            treePanel.scrollToSelection();
        }
        treePanel.invalidate();
        updateRemoveButton(aPiece);
    }

    public CustomizerTree getTree() {
        return treePanel.getTree();
    }

    public Frame getParentFrame() {
        return WindowUtil.findFrame(this);
    }

    private void commitChanges() {
        super.designerHost.notifyModelChanged();
    }

    /**
     * The caller passes the tree's root so it can be told apart from real nodes. Remove is
     * re-evaluated on every selection change, including a cleared one.
     */
    public void onSelectionChanged(final TreeSelectionEvent event, Object root) {
        Object piece = null;
        TreePath path = event.getNewLeadSelectionPath();
        if (path != null) {
            piece = path.getLastPathComponent();
            if (piece != null && piece != root) {
                if (piece instanceof DynamicMergeModule) {
                    cardLayout.show(cardPanel, "dynamicCust");
                    dynamicPanel.setObject(piece);
                } else {
                    cardLayout.show(cardPanel, "productCust");
                    productPanel.setObject(piece);
                }
            } else {
                cardLayout.show(cardPanel, "noProduct");
            }

        } else {
            cardLayout.show(cardPanel, "noProduct");
        }
        updateRemoveButton(piece);
    }

    /**
     * Must return a non-null Vector; getLastItem and getNodeList rely on it.
     */
    public abstract Vector getChildItems();

    /** The list's nodes, under the name its tree model uses. */
    public Vector getNodeList() {
        return getChildItems();
    }

    /** The piece the list belongs to: the project. */
    public InstallPiece getRootPiece() {
        return getInstaller();
    }

    /** The window that shows the list. */
    public DesignerHost getOwner() {
        return designerHost;
    }

    /** A node was opened or closed: the list is laid out again. */
    public void expansionChanged(InstallPiece piece) {
        treePanel.updateLayout();
    }

    /**
     * Only selects the node; it does not reload the model or scroll to it.
     */
    public void selectPiece(InstallPiece pPiece) {
        treePanel.getTree().selectObject(pPiece);
    }

    /**
     * Called with false when Add is pressed and true when Move is pressed.
     */
    public abstract void setMoveMode(boolean pState);

    public abstract CustomizingPanel createProductPanel();

    public abstract String getAddLabel();

    public abstract String getRemoveLabel();

    /**
     * Called after a removal with the removed piece, before the tree is reloaded.
     */
    public abstract void refresh(InstallPiece pPiece);

    public abstract String getMoveLabel();

    public abstract String getListLabel();

}
