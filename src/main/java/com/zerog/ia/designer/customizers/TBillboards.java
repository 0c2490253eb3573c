/*
 * Builds a designer panel that edits the installer's list of billboard images and assigns each
 * billboard to product features. A tree lists the billboards held in the installer's billboards
 * vector, a table beside it has one checkbox column per bundle, and a card panel below switches
 * between a billboard editor and an empty card as the tree selection changes. Add, remove, move
 * and drag-and-drop all change that vector in place and then call refresh, which reloads the tree,
 * reselects a node and resets the buttons. When the panel is shown, and after the last billboard
 * is removed, a default billboard is inserted so these actions do not leave the list empty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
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
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.BasicPanel;
import unnamed.ColumnHeaderPanel;
import unnamed.ComponentInitializer;
import unnamed.CompositeIcon;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerTree;
import unnamed.FileChooserDialog;
import unnamed.GridBagPanel;
import unnamed.GuiUtil;
import unnamed.IconButton;
import unnamed.LayoutFactory;
import unnamed.LayoutFlags;
import unnamed.NamedCardLayout;
import unnamed.TableModelBase;
import unnamed.TextButton;
import unnamed.TreeCellRendererBase;
import unnamed.TreeDataSource;
import unnamed.TreeModelBase;
import unnamed.TreeTablePanel;

/**
 * Acts as the listener for its own four buttons; actionPerformed tells them apart by comparing the
 * event source.
 */
public class TBillboards extends TaskCustomizer implements ActionListener{
    private TreeTablePanel treePanel;
    private BillboardTreeModel treeModel;
    private BillboardTableModel tableModel;
    public BillboardCust billboardCust;
    private TextButton addButton;
    private TextButton removeButton;
    private IconButton moveUpButton;
    private IconButton moveDownButton;
    private NamedCardLayout cardLayout;
    private BasicPanel cardPanel;
    /**
     * createTreePanel builds the tree panel with the literals 390 and 25, not with these fields,
     * so changing the fields alone does not resize it.
     */
    public final int treeWidth = 390;
    public final int treeHeight = 25;

    public TBillboards(ZGTaskButton zGTaskButton, DesignerHost designerHost) {
        super(zGTaskButton, designerHost);
    }

    /**
     * Lays out two rows: the tree table with its buttons on top, and the card panel under it.
     */
    public void createUI() {
        setCustomizerLayout(LayoutFactory.createLayout());

        setForeground(Color.black);
        setBackground(DesignerColors.panelBackground);
        setFont(DesignerFonts.customizerFont);

        JComponent treeComponent = this.createTreePanel();
        addComponent(treeComponent, 0, 0, 1, 1, 1, new Insets(2, 4, 0, 3), 10, 1.0D, 1.0D);
        // The two branches differ only in the card panel's vertical weight: 1.0 lets it share
        // extra height with the tree when none of the compact layout flags is set, and 0.0
        // otherwise keeps it from growing vertically.
        if (!LayoutFlags.compactCustomizers && !LayoutFlags.fixedPanelHeight && !LayoutFlags.noVerticalStretch) {
            JComponent cardComponent = this.createCardPanel();
            addComponent(cardComponent, 0, 1, 1, 1, 1, new Insets(3, 3, 0, 0), 10, 1.0D, 1.0D);
        } else {
            JComponent cardComponent = this.createCardPanel();
            addComponent(cardComponent, 0, 1, 1, 1, 1, new Insets(3, 3, 0, 0), 10, 1.0D, 0.0D);
        }

        ComponentInitializer.initialize(this);
    }

    private JComponent createTreePanel() {
        GridBagPanel panel = new GridBagPanel();
        // Both models take this customizer and read the installer's billboards vector whenever
        // asked, and they must exist before the TreeTablePanel that wraps them is built.
        this.treeModel = new BillboardTreeModel(this);
        this.tableModel = new BillboardTableModel(this);
        BillboardTreeCellRenderer renderer = new BillboardTreeCellRenderer(this.treeModel);
        ColumnHeaderPanel headerPanel = new ColumnHeaderPanel(this, 3, IAResourceBundle.getValue("Designer.Customizer.TBillboards.assignBillboardsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TBillboards.billboardsList"), IAResourceBundle.getValue("Designer.Customizer.TBillboards.productFeatures"));
        this.treePanel = new TreeTablePanel(this.treeModel, this.tableModel, headerPanel, renderer, 390, 25);
        this.treePanel.getTreeComponent().setShowsRootHandles(true);
        // Drops on the tree go to BillboardTreeDropTargetListener, which reorders the billboards
        // vector.
        this.treePanel.getTreeComponent().setDropHandler(new BillboardTreeDropTargetListener(), true);
        BasicPanel editButtonPanel = new BasicPanel();
        BasicPanel moveButtonPanel = new BasicPanel();
        editButtonPanel.setLayout(new GridLayout());
        moveButtonPanel.setLayout(new GridLayout());
        this.addButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.TBillboards.addBillboard"));
        this.removeButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        this.moveUpButton = new IconButton(new ImageIcon(GuiUtil.loadImage("com/zerog/ia/designer/images/arrow_up.gif")));
        this.moveDownButton = new IconButton(new ImageIcon(GuiUtil.loadImage("com/zerog/ia/designer/images/arrow_down.gif")));
        this.moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBillboards.moveBillboardUp"));
        this.moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TBillboards.moveBillboardDown"));
        this.addButton.addActionListener(this);
        this.removeButton.addActionListener(this);
        this.moveUpButton.addActionListener(this);
        this.moveDownButton.addActionListener(this);
        // Each time the panel is shown, the installer's list is made non-null and non-empty, both
        // models are rebuilt, and the earlier table selection is restored.
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent event) {
                Installer installer = TBillboards.this.getInstaller();
                if (installer != null) {
                    if (installer.billboards == null) {
                        installer.billboards = new Vector();
                    }

                    // An installer always shows at least the default billboard
                    if (installer.billboards.size() == 0) {
                        Billboard billboard = new Billboard();
                        billboard.setImagePath("com/zerog/ia/installer/images/");
                        billboard.setImageName("billboard_default.png");
                        installer.addVisualChild(billboard);
                        billboard.recursivelyAddToInstallParents(installer.getInstallBundles());
                    }
                }

                // Read before the models are rebuilt so the same row can be selected again
                // afterwards.
                int selectedRow = TBillboards.getTreePanel(TBillboards.this).getTable().getSelectedRow();
                TBillboards.getTableModel(TBillboards.this).refreshTable();
                TBillboards.getTreeModel(TBillboards.this).reload();

                // If selecting the old row throws, for example because it was -1 with nothing
                // selected or lies past the end after the list shrank, row 0 is tried instead; if
                // that also throws, no row is selected.
                try {
                    TBillboards.getTreePanel(TBillboards.this).getTable().setRowSelectionInterval(selectedRow, selectedRow);
                } catch (Exception e) {
                    try {
                        TBillboards.getTreePanel(TBillboards.this).getTable().setRowSelectionInterval(0, 0);
                    } catch (Exception ignored) {
                    }
                }

            }
        });
        panel.setFont(DesignerFonts.panelFont);
        editButtonPanel.add(this.addButton);
        editButtonPanel.add(this.removeButton);
        moveButtonPanel.add(this.moveUpButton);
        moveButtonPanel.add(this.moveDownButton);
        // The tree table takes row 0; the add and remove buttons go in column 0 and the arrow
        // buttons in column 1 of the row below.
        panel.addGridComponent(this.treePanel, 0, 0, 0, 1, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
        panel.addGridComponent(editButtonPanel, 0, 2, 1, 1, 0, new Insets(0, 0, 0, 10), 13, 1.0D, 0.0D);
        panel.addGridComponent(moveButtonPanel, 1, 2, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
        return panel;
    }

    private JComponent createCardPanel() {
        this.cardPanel = new BasicPanel();
        this.cardLayout = new NamedCardLayout();
        this.cardPanel.setLayout(this.cardLayout);
        // billboardCust is assigned only here, so it stays null until createUI has run, and
        // valueChanged relies on it.
        this.cardPanel.add("billboardCust", this.billboardCust = new BillboardCust());
        this.cardPanel.add("noBillboard", new noBillboard());
        // The empty card shows until valueChanged sees a billboard selected.
        this.cardLayout.show(this.cardPanel, "noBillboard");
        return this.cardPanel;
    }

    /**
     * A billboard whose visual name is "(default)" cannot be removed, the up arrow is off for the
     * first entry and the down arrow for the last, and a null node disables all three. The add
     * button is never changed here.
     */
    public void updateButtonStates(Object nodeObject) {
        if (nodeObject != null) {
            if (((InstallPiece)nodeObject).getVisualName().equals("(default)")) {
                this.removeButton.setEnabled(false);
            } else {
                this.removeButton.setEnabled(true);
            }

            this.moveUpButton.setEnabled(!this.treeModel.isFirst(nodeObject));
            this.moveDownButton.setEnabled(!this.treeModel.isLast(nodeObject));
        } else {
            this.removeButton.setEnabled(false);
            this.moveUpButton.setEnabled(false);
            this.moveDownButton.setEnabled(false);
        }

    }

    /**
     * Each branch edits installer.billboards directly and may set selection; the final selection
     * goes to refresh, which reloads the tree and updates the buttons.
     */
    public void actionPerformed(ActionEvent event) {
        Component source = (Component)event.getSource();
        Object selection = null;
        InstallPiece piece;
        Object selectedNode;
        int row;
        int index;
        if (source == this.addButton) {
            FileChooserDialog chooser = new FileChooserDialog(IAResourceBundle.getValue("Designer.Customizer.TBillboards.chooseAnImageFile"), 0);
            chooser.setFilterImages(true);
            chooser.open(GuiUtil.getFrame(this));
            String fileName = chooser.getChosenFileName();
            String directory = chooser.getChosenDirectory();
            // Cancelling the chooser, or picking a file DesignerUtil does not accept as an image,
            // adds nothing and skips refresh.
            if (fileName == null) {
                return;
            }

            if (!DesignerUtil.isImage(fileName)) {
                return;
            }

            Billboard billboard = new Billboard();
            billboard.setImageName(fileName);
            billboard.setImagePath(directory);
            Installer installer = this.getInstaller();
            // Starts true so that, when the list is empty, the new billboard is just added and
            // never repositioned after the selection.
            boolean firstIsDefault = true;
            // A new billboard replaces the placeholder default billboard
            if (installer.billboards.size() > 0) {
                piece = (Billboard)installer.billboards.elementAt(0);
                firstIsDefault = piece.getVisualName().equals("(default)");
                if (firstIsDefault) {
                    piece.recursivelyRemoveFromInstallParents(installer.getInstallBundles());
                    installer.billboards.removeElement(piece);
                }
            }

            installer.addVisualChild(billboard);
            // The new billboard is attached through the flattened bundle list, the same list whose
            // elements are the table's columns.
            billboard.recursivelyAddToInstallParents(this.getInstaller().getBundleListFlattened());
            // Otherwise place it right after the current selection
            if (!firstIsDefault) {
                selectedNode = this.getTree().getSelectedObject();
                if (selectedNode != null) {
                    installer.billboards.removeElement(billboard);
                    // If the selected object is not in the vector, indexOf gives -1 and the
                    // billboard goes to position 0. Example: with [A, B, C] and B selected, index
                    // is 1, so the new billboard is inserted at 2, giving [A, B, new, C].
                    index = installer.billboards.indexOf(selectedNode);
                    installer.billboards.insertElementAt(billboard, index + 1);
                }
            }

            selection = billboard;
        } else if (source == this.removeButton) {
            piece = (InstallPiece)this.getTree().getSelectedObject();
            if (piece == null) {
                return;
            }

            // The next selection is found before removal because getNextSibling needs the piece's
            // position; removing the last entry falls back to the model's default selection.
            selection = this.treeModel.getNextSibling(piece);
            if (selection == null) {
                selection = this.treeModel.getDefaultSelection();
            }

            this.getInstaller().billboards.removeElement(piece);
            // Removing the only billboard adds a fresh default billboard and selects it, the same
            // recovery componentShown performs.
            if (this.getInstaller().billboards.size() == 0) {
                Billboard defaultBillboard = new Billboard();
                defaultBillboard.setImagePath("com/zerog/ia/installer/images/");
                defaultBillboard.setImageName("billboard_default.png");
                this.getInstaller().addVisualChild(defaultBillboard);
                defaultBillboard.recursivelyAddToInstallParents(this.getInstaller().getInstallBundles());
                selection = defaultBillboard;
            }

            // removeFromTrees runs last, after the vector no longer holds the piece.
            piece.removeFromTrees();
        } else if (source == this.moveUpButton) {
            selectedNode = this.treePanel.getTreeComponent().getSelectionPath().getLastPathComponent();
            if (selectedNode == null) {
                return;
            }

            // Tree rows correspond to positions in the billboard list
            row = this.treePanel.getTreeComponent().getSelectionRows()[0];
            // Row 0 has nothing above it, and a list of one cannot be reordered. Example: with [A,
            // B, C] and row 2 selected, indices 1 and 2 swap, giving [A, C, B].
            if (row <= 0 || this.getInstaller().billboards.size() <= 1) {
                return;
            }

            Object previous = this.getInstaller().billboards.elementAt(row - 1);
            Object current = this.getInstaller().billboards.elementAt(row);
            this.getInstaller().billboards.setElementAt(current, row - 1);
            this.getInstaller().billboards.setElementAt(previous, row);
            selection = selectedNode;
        } else if (source == this.moveDownButton) {
            selectedNode = this.treePanel.getTreeComponent().getSelectionPath().getLastPathComponent();
            if (selectedNode == null) {
                return;
            }

            row = this.treePanel.getTreeComponent().getSelectionRows()[0];
            // The last row cannot move down: with three billboards row 2 returns here, while row 0
            // swaps with row 1 so [A, B, C] becomes [B, A, C].
            if (row >= this.getInstaller().billboards.size() - 1) {
                return;
            }

            Object next = this.getInstaller().billboards.elementAt(row + 1);
            Object current = this.getInstaller().billboards.elementAt(row);
            this.getInstaller().billboards.setElementAt(current, row + 1);
            this.getInstaller().billboards.setElementAt(next, row);
            selection = selectedNode;
        }

        // When no branch chose a selection, for example for an unknown source, the current tree
        // selection is kept.
        if (selection == null) {
            selection = this.getTree().getSelectedObject();
        }

        this.refresh((InstallPiece)selection);
    }

    /**
     * The model is reloaded and the tree refreshed before the object is selected, and
     * syncSelection then passes the tree selection to the table. A null script skips selection and
     * disables remove and both arrows.
     */
    public void refresh(InstallPiece script) {
        this.treeModel.reload();
        this.getTree().refreshTree();
        if (script != null) {
            this.getTree().selectObject(script);
            this.treePanel.syncSelection();
        }

        this.treePanel.invalidate();
        this.updateButtonStates(script);
        this.treePanel.invalidate();
    }

    /**
     * Both property-change overrides are empty, so listeners registered on this customizer are
     * never stored or notified.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Uses treePanel, which exists only after createUI has run.
     */
    public void setup() {
        this.treePanel.initialize();
    }

    /**
     * These static accessors let listeners and inner models reach the private parts of a given
     * TBillboards.
     */
    public static BillboardTableModel getTableModel(TBillboards billboards) {
        return billboards.tableModel;
    }

    public static BillboardTreeModel getTreeModel(TBillboards billboards) {
        return billboards.treeModel;
    }

    public static TreeTablePanel getTreePanel(TBillboards billboards) {
        return billboards.treePanel;
    }

    public static BasicPanel getCardPanel(TBillboards billboards) {
        return billboards.cardPanel;
    }

    public static NamedCardLayout getCardLayout(TBillboards billboards) {
        return billboards.cardLayout;
    }

    public DesignerTree getTree() {
        return this.treePanel.getTreeComponent();
    }

    /**
     * Accepts drags carrying DesignerTree.INSTALL_PIECE_FLAVOR and moves the dropped billboard
     * within the vector.
     */
    private class BillboardTreeDropTargetListener implements DesignerTree.DropHandler {
        private BillboardTreeDropTargetListener() {
        }

        /**
         * True as soon as any offered flavor equals the install-piece flavor.
         */
        public boolean canAcceptFlavors(DataFlavor[] flavors) {
            boolean supported = false;

            for(int i = 0; i < flavors.length; ++i) {
                if (DesignerTree.INSTALL_PIECE_FLAVOR.equals(flavors[i])) {
                    supported = true;
                    break;
                }
            }

            return supported;
        }

        public synchronized boolean drop(Point point, Transferable transferable) {
            try {
                if (transferable.isDataFlavorSupported(DesignerTree.INSTALL_PIECE_FLAVOR)) {
                    // The target is the tree row nearest the drop point, so a drop below the last
                    // row lands on the closest row.
                    InstallPiece target = (InstallPiece)TBillboards.this.getTree().getClosestPathForLocation(point.x, point.y).getLastPathComponent();
                    InstallPiece dropped = (InstallPiece)transferable.getTransferData(DesignerTree.INSTALL_PIECE_FLAVOR);
                    if (dropped != null && dropped != target) {
                        // Move the dropped billboard right after the target
                        Vector billboards = TBillboards.this.getInstaller().billboards;
                        // The target's index is read after the dropped element is removed.
                        // Example: in [A, B, C, D], A dropped on C leaves [B, C, D], C is at 1, so
                        // A is inserted at 2, giving [B, C, A, D].
                        billboards.removeElementAt(billboards.indexOf(dropped));
                        billboards.insertElementAt(dropped, billboards.indexOf(target) + 1);
                        TBillboards.this.refresh(dropped);
                        return true;
                    } else {
                        // A null piece, or a piece dropped on itself, changes nothing.
                        return false;
                    }
                } else {
                    System.err.println("Rejected: " + transferable);
                    return false;
                }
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
     * Shows the installer's billboards as the root's only children; every other node is a leaf,
     * and the root has no children unless the customized object is an InstallPiece.
     */
    public class BillboardTreeModel extends TreeModelBase {
        private TBillboards billboards;

        public BillboardTreeModel(TBillboards billboards) {
            super(billboards);
            this.billboards = billboards;
        }

        /**
         * Returns null when there is no installer or the list is empty; otherwise
         * elementAt(index), so the row index must be within the list.
         */
        public Object getBillboardAt(int index) {
            return TBillboards.this.getInstaller() != null && TBillboards.this.getInstaller().billboards.size() > 0 ? TBillboards.this.getInstaller().billboards.elementAt(index) : null;
        }

        /**
         * A node missing from the vector gives indexOf -1, so isFirst reports it as first.
         */
        public boolean isFirst(Object node) {
            InstallPiece piece = (InstallPiece)node;
            return this.billboards.getInstaller().billboards.indexOf(piece) <= 0;
        }

        public boolean isLast(Object node) {
            InstallPiece piece = (InstallPiece)node;
            return this.billboards.getInstaller().billboards.indexOf(piece) >= this.billboards.getInstaller().billboards.size() - 1;
        }

        public int getChildCount(Object parent) {
            if (parent != this.root) {
                return 0;
            } else {
                if (this.billboards != null) {
                    Object customized = this.billboards.getCustomizedObject();
                    if (customized != null && customized instanceof InstallPiece) {
                        return this.billboards.getInstaller().billboards.size();
                    }
                }

                return 0;
            }
        }

        public Object getChild(Object parent, int index) {
            if (parent == this.root) {
                Object customized = this.billboards.getCustomizedObject();
                if (customized != null && customized instanceof InstallPiece) {
                    if (this.billboards.getInstaller().billboards.size() > index) {
                        return this.billboards.getInstaller().billboards.elementAt(index);
                    }
                }
            }

            return null;
        }

        /**
         * For a billboard directly under the installer the next entry of the billboards vector is
         * returned; under any other parent, the next visual child. The last entry gives null.
         */
        public Object getNextSibling(Object node) {
            InstallPiece piece = (InstallPiece)node;
            InstallPiece visualParent = piece.getVisualParent();
            int index;
            if (visualParent instanceof Installer) {
                Installer installer = (Installer)visualParent;
                index = installer.billboards.indexOf(piece);
                if (index < installer.billboards.size() - 1) {
                    return installer.billboards.elementAt(index + 1);
                }
            } else {
                index = visualParent.getIndexOfVisualChild(piece);
                if (index < visualParent.getNumberVisualChildren() - 1) {
                    return visualParent.getVisualChildAt(index + 1);
                }
            }

            return null;
        }

        /**
         * The root is labelled "Root"; every other node is cast to Billboard.
         */
        public String getNodeLabel(Object node) {
            return node != this.root ? ((Billboard)node).getVisualNameSelf() : "Root";
        }

        /**
         * Selecting any non-root node shows the billboard editor card loaded with that object; a
         * cleared selection or the root shows the empty card and disables the buttons.
         */
        public void valueChanged(TreeSelectionEvent event) {
            TreePath path = event.getNewLeadSelectionPath();
            if (path != null) {
                Object selected = path.getLastPathComponent();
                if (selected != null && selected != this.root) {
                    TBillboards.getCardLayout(TBillboards.this).show(TBillboards.getCardPanel(TBillboards.this), "billboardCust");
                    TBillboards.this.billboardCust.setObject(selected);
                    TBillboards.this.updateButtonStates(selected);
                    return;
                }
            }

            TBillboards.getCardLayout(TBillboards.this).show(TBillboards.getCardPanel(TBillboards.this), "noBillboard");
            TBillboards.this.updateButtonStates(null);
        }
    }

    /**
     * Backs the checkbox grid: one row per billboard, one column per bundle, each cell true when
     * the billboard is an install child of that column's bundle.
     */
    public class BillboardTableModel extends TableModelBase
    {
        private TreeDataSource dataSource = null;
        private TBillboards billboards;

        public BillboardTableModel( TBillboards billboards)
        {
            super( billboards);
            this.billboards = billboards;
        }

        @Override
        public int getColumnCount()
        {
            if ( this.billboards != null)
            {
                Object customized =  this.billboards.getCustomizedObject();
                return customized != null && customized instanceof InstallPiece ?  this.billboards.getInstaller().countAllBundles() : 0;
            }
            else
            {
                return 0;
            }
        }

        @Override
        public String getColumnName(int column)
        {
            if ( this.dataSource != null)
            {
                // Walk the data source depth-first up to the requested column
                Object root =  this.dataSource.getRoot();
                boolean done = false;
                Object current = root;
                int index = 0;
                Object next;

                for( ; index < column && current != null && !done; current = next, index++)
                {
                    next =  this.dataSource.firstChildOf(current);
                    if (next == null)
                    {
                        next =  this.dataSource.nextSiblingOf(current);
                        while (next == null && !done)
                        {
                            Object parent =  this.dataSource.parentOf(current);
                            if (parent == null)
                            {
                                done = true;
                                continue;
                            }
                            next =  this.dataSource.nextSiblingOf(parent);
                        }
                    }
                }

                return current != null ?  this.dataSource.labelOf(current) : null;
            }
            else
            {
                // Without a data source, columns are named by index: column 3 gives "Column3".
                return "Column" + new Integer(column).toString();
            }
        }

        @Override
        public int getRowCount()
        {
            // Rows come from the tree model's item count, so the table follows the tree's rows.
            return this.billboards != null ?  TBillboards.getTreeModel(this.billboards).getItemCount() : 0;
        }

        @Override
        public Object getValueAt(int row, int column)
        {
            // Columns outside the range read as false.
            if (column >= 0 && column < this.getColumnCount())
            {
                InstallPiece bundle = (InstallPiece) TBillboards.this.getInstaller().getBundleListFlattened().elementAt( column);
                InstallPiece billboard = (InstallPiece) TBillboards.getTreeModel(this.billboards).getBillboardAt(row);
                return new Boolean(InstallPiece.isInstallChildOf(bundle, billboard));
            }
            else {
                return new Boolean(false);
            }
        }

        /**
         * The passed value is ignored and the cell toggles: a checked cell removes the billboard
         * from that bundle, an unchecked one adds it.
         */
        @Override
        public void setValueAt(Object value, int row, int column)
        {
            if (column >= 0 && column < this.getColumnCount()) {
                InstallPiece bundle = (InstallPiece) TBillboards.this.getInstaller().getBundleListFlattened().elementAt( column);
                InstallPiece billboard = (InstallPiece) TBillboards.getTreeModel(this.billboards).getBillboardAt(row);
                if (InstallPiece.isInstallChildOf(bundle, billboard)) {
                    bundle.removeInstallChild(billboard);
                } else {
                    bundle.addInstallChild(billboard);
                }
            }
        }

        public void refreshTable()
        {
            // Row -1 is TableModelEvent.HEADER_ROW, which marks the table structure as changed;
            // this matters because the column count follows the number of bundles.
            this.newDataAvailable( new TableModelEvent(this, -1));
            ColumnHeaderPanel headerPanel = TBillboards.getTreePanel(TBillboards.this).getHeaderPanel();
            // The header is rebuilt only when it has an owner.
            if ( headerPanel.getOwner() != null)
            {
                headerPanel.getOwner().refreshHeader( headerPanel);
                headerPanel.invalidate();
                headerPanel.revalidate();
                headerPanel.repaint();
            }

            TBillboards.getTreePanel(TBillboards.this).refreshLayout();
        }
    }

    public class BillboardTreeCellRenderer extends TreeCellRendererBase {
        public BillboardTreeCellRenderer(TreeModelBase model) {
            super(model);
        }

        /**
         * Install pieces get a composite of their instance icons; any other node, such as the
         * root, gets a null icon.
         */
        public Icon getIcon(Object node) {
            CompositeIcon icon = null;
            if (node instanceof InstallPiece) {
                icon = new CompositeIcon(((InstallPiece)node).getInstanceIcons());
            }

            return icon;
        }

    }
}
