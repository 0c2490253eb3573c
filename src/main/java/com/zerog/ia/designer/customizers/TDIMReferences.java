/*
 * Shows the installer's DIM references as a flat tree (a root whose children are the entries of
 * the installer's DIM reference vector) with Add and Remove buttons. Below the tree, a card panel
 * shows either a detail dashboard for the selected reference or a "no reference" card. createUI
 * creates every field the other methods use (tree model, tree panel, buttons, card layout,
 * dashboard), so it must run before setup, refresh or actionPerformed. Adding goes through a file
 * chooser, DIMReferenceLoader and registration on the installer; removing picks the next row to
 * select before detaching the reference, then both paths refresh the tree and notify the designer
 * host.
 */
package com.zerog.ia.designer.customizers;

import com.installshield.dim.factory.DimParseException;
import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.util.IAStatement;
import com.zerog.util.IAResourceBundle;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.AlertDialog;
import unnamed.BackgroundColors;
import unnamed.BaseTreeModel;
import unnamed.BasicPanel;
import unnamed.CardPanelLayout;
import unnamed.ComponentUtil;
import unnamed.CustomizerStyle;
import unnamed.CustomizerTree;
import unnamed.DIMReferenceLoader;
import unnamed.FileSelectionDialog;
import unnamed.ForegroundColors;
import unnamed.GridBagDefaults;
import unnamed.GridBagPanel;
import unnamed.InstanceIcon;
import unnamed.PushButton;
import unnamed.ThemeFonts;
import unnamed.TreeCellRendererBase;
import unnamed.TreeContainerPanel;
import unnamed.TreeScrollPanel;
import unnamed.WindowUtil;

/**
 * Customizer for the installer's DIM references.
 */
public class TDIMReferences extends TaskCustomizer implements ActionListener {
    public final int rowHeight = 25;
    /**
     * Width handed to TreeScrollPanel when the tree panel is built.
     */
    public final int treeWidth = 390;
    /**
     * Created in createTreePanel; it reads the installer's DIM reference vector on every query, so
     * changes to that vector only reach the tree after reload().
     */
    private DIMReferenceTreeModel treeModel;
    private PushButton addButton, removeButton;
    private TreeScrollPanel treePanel;
    private CardPanelLayout cardLayout;
    private BasicPanel cardPanel;
    /**
     * Created as an ADIMReference in createDetailPanel and held in the "dimCust" card;
     * onSelectionChanged and refresh pass it the piece to show.
     */
    private com.zerog.ia.designer.customizers.ActionDashboard dashboard;
    /**
     * Set by the tree model's selection handler to the selected DIMReference, and set back to null
     * when the root or nothing is selected.
     */
    private DIMReference selectedReference;

    public TDIMReferences(ZGTaskButton button, DesignerHost host) {
        super(button, host);
    }

    public String getAddDIMReferenceText() {
        return IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.addDIMReference");
    }

    public String getAddDIMsText() {
        return IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.addDIMs");
    }

    public String getDIMReferenceListText() {
        return IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.DIMReferenceList");
    }


    /**
     * Returns null until createTreePanel has run, for example before createUI.
     */
    public CustomizerTree getTree() {
        if (treePanel != null) {
            return treePanel.getTree();
        } else {
            return null;
        }
    }

    /**
     * Reloads the tree, selects the given piece and shows it in the dashboard.
     */
    public void refresh(InstallPiece piece) {
        // Reload first so that selectObject below finds the piece in the rebuilt tree. With a null
        // piece the current selection is left alone, but the Remove button is disabled and the
        // dashboard receives null.
        treeModel.reload();
        if (piece != null) {
            treePanel.getTree().deselectAll();
            treePanel.getTree().selectObject(piece);
            treePanel.scrollToSelection();
        }
        treePanel.invalidate();
        updateRemoveButton(piece);
        dashboard.setObject(piece);

    }


    public void createUI() {
        // Setting up the basics
        applyStyle(CustomizerStyle.create());
        setForeground(ForegroundColors.defaultColor());
        setBackground(BackgroundColors.panel);
        setFont(ThemeFonts.customizerFont);


        // The tree row gets weighty 1.0 and the detail row 0.0, so extra vertical space goes to
        // the tree.
        JComponent buttonPanel = createTreePanel();
        addGridBagComponent(buttonPanel, 0, 0, 1, 1, GridBagDefaults.constraints.BOTH,
                new Insets(2, 4, 0, 3),
                GridBagDefaults.constraints.CENTER, 1.0, 1.0);

        JComponent detailPanel = createDetailPanel();
        addGridBagComponent(detailPanel, 0, 1, 1, 1, GridBagDefaults.constraints.BOTH,
                new Insets(3, 3, 0, 0),
                GridBagDefaults.constraints.CENTER, 1.0, 0.0);

        // Must follow createTreePanel, which creates the two buttons; earlier they would still be
        // null.
        addListeners();
        ComponentUtil.initialize(this);
    }

    public void addListeners() {
        addButton.addActionListener(this);
        removeButton.addActionListener(this);
    }

    private JComponent createDetailPanel() {
        cardPanel = new BasicPanel();
        // Keeps the detail area at least 325 pixels tall; the width comes from the panel itself
        // before it has been laid out.
        cardPanel.setMinimumSize(new java.awt.Dimension(cardPanel.getWidth(), 325));
        cardLayout = new CardPanelLayout();
        cardPanel.setLayout(cardLayout);
        dashboard = new ADIMReference();
        // Gives the dashboard a link back to this customizer.
        dashboard.setContainer(this);
        cardPanel.add("dimCust", dashboard);
        cardPanel.add("noDIM",
                new ANone(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.noDIMRef")));
        // Starts on the placeholder card until the tree reports a selection.
        cardLayout.show(cardPanel, "noDIM");
        return cardPanel;
    }

    private JComponent createTreePanel() {
        GridBagPanel editPanel = new GridBagPanel();
        treeModel = new DIMReferenceTreeModel();
        TreeContainerPanel treeContainer = new TreeContainerPanel(this, 8, getAddDIMsText(), getDIMReferenceListText());
        TreeCellRendererBase treeCellRenderer = new DIMReferenceTreeCellRenderer(treeModel);
        treePanel = new TreeScrollPanel(treeModel,
                treeContainer,
                treeCellRenderer,
                treeWidth);
        treePanel.getTree().setShowsRootHandles(true);
        BasicPanel buttonPanel = new BasicPanel();
        buttonPanel.setLayout(new GridLayout());
        addButton = new PushButton(getAddDIMReferenceText());
        removeButton = new PushButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
        editPanel.setFont(ThemeFonts.controlFont);
        buttonPanel.add(addButton);
        buttonPanel.add(removeButton);
        editPanel.addGridBagComponent(treePanel, 0, 1, GridBagDefaults.constraints.REMAINDER, 1,
                GridBagDefaults.constraints.BOTH,
                new Insets(0, 0, 0, 0),
                GridBagDefaults.constraints.CENTER, 1.0, 1.0);
        editPanel.addGridBagComponent(buttonPanel, 0, 2, 1, 1, GridBagDefaults.constraints.NONE,
                new Insets(0, 0, 0, 10),
                GridBagDefaults.constraints.CENTER, 1.0, 0.0);
        return editPanel;
    }

    /**
     * Enabled only for a DIMReference; null, the tree root or any other object disables the
     * button.
     */
    public void updateRemoveButton(Object arg) {
        if (arg != null && arg instanceof DIMReference) {
            removeButton.setEnabled(true);
        } else {
            removeButton.setEnabled(false);
        }
    }


    /**
     * Selects the first reference when one exists. With an empty list, getChild(root, 0) returns
     * null, so nothing is selected and Remove is disabled.
     */
    public void setup() {
        treePanel.resetView();
        treePanel.getTree().deselectAll();
        Object root = treeModel.getRoot();
        Object firstChild = treeModel.getChild(root, 0);
        if (firstChild != null) {
            treePanel.getTree().selectObject(firstChild);
        }
        updateRemoveButton(firstChild);
    }

    /**
     * Add selects the newly loaded reference. Remove selects the next sibling, and if the removed
     * one was last, the first child, unless it was the only child. Example: with [A, B, C],
     * removing C gives no sibling; the count is 3, so A is selected. Removing A from [A] leaves
     * aPiece null.
     */
    public void actionPerformed(ActionEvent event) {
        InstallPiece aPiece = null;
        if (event.getSource().equals(addButton)) {
            aPiece = loadDIMReference();
        } else if (event.getSource().equals(removeButton)) {
            InstallPiece treeSelection = (InstallPiece) treePanel.getTree().getSelectedObject();
            if (treeSelection != null && treeSelection instanceof DIMReference) {
                // The neighbour is looked up before removal because getNextSibling relies on
                // indexOf, which no longer finds the piece once it is detached.
                aPiece = (InstallPiece) treeModel.getNextSibling(treeSelection);
                if (aPiece == null) {
                    if (treeModel.getChildCount(treeModel.getRoot()) != 1) {
                        aPiece = (InstallPiece) treeModel.getChild(treeModel.getRoot(), 0);
                    }
                }
                // Listeners are told about the piece before it is taken out of the trees.
                treeSelection.notifyAllTargetListeners();
                treeSelection.removeFromTrees();
            }
        }
        // For Add, a null piece (cancelled chooser or parse error) falls back to the current
        // selection so it is kept. For Remove, null stays null, so refresh disables Remove and
        // clears the dashboard.
        if (aPiece == null && !event.getSource().equals(removeButton)) {
            aPiece = (InstallPiece) treePanel.getTree().getSelectedObject();
        }
        refresh(aPiece);
        // Runs after every button press, including a cancelled Add.
        super.designerHost.notifyModelChanged();
    }


    /**
     * Fills the #DIM_FILE# and #ERR_MESSAGE# placeholders of the localized message and shows it in
     * a dialog over the given frame.
     */
    private void showParseError(String file, DimParseException e, Frame parent) {
        IAStatement msg = new
                IAStatement(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimParseErrDlg.desc"));
        msg.substitute("#DIM_FILE#", file);
        msg.substitute("#ERR_MESSAGE#", e.getMessage());
        new AlertDialog(parent,
                IAResourceBundle.getValue("Designer.Customizer.installAnywhere"),
                IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimParseErrDlg.title"),
                msg.toString()).setVisible(true);
    }

    /**
     * Returns null when the chooser is cancelled or the file fails to parse (after the error
     * dialog). On success the reference is added to the installer's DIM list before the caller's
     * refresh, so the tree model sees it.
     */
    private DIMReference loadDIMReference() {
        String file = chooseDIMFile(WindowUtil.findFrame(this));
        if (file != null) {
            DIMReference newReference;
            try {
                newReference = DIMReferenceLoader.load(file);
            } catch (DimParseException e) {
                showParseError(file, e, WindowUtil.findFrame(this));
                return null;
            }
            Installer installer = getInstaller();
            installer.addDIMReference(newReference);
            installer.addVisualChild(newReference, -1);
            newReference.addToInstallTree();
            return newReference;
        } else {
            return null;
        }
    }

    /**
     * Offers only files with the .dim filter, with accept-all turned off. The result is the
     * dialog's current directory path joined to the chosen name, or null if the dialog was not
     * approved or returned no name.
     */
    private String chooseDIMFile(Frame parent) {
        FileSelectionDialog chooser = new FileSelectionDialog(IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.addDIMRefTitle"), JFileChooser.FILES_ONLY);
        chooser.addFilter(".dim", IAResourceBundle.getValue("Designer.Customizer.TDIMReferences.dimExtFilter"));
        chooser.setAcceptAllFileFilterUsed(false);
        String selectedFile = null;
        if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
            selectedFile = chooser.selectedName();
            if (selectedFile != null) {
                selectedFile = chooser.currentDirectoryPath() + selectedFile;
            }
        }
        return selectedFile;
    }


    /**
     * Draws each DIMReference with the icons it reports; other nodes, such as the root, get a null
     * icon.
     */
    class DIMReferenceTreeCellRenderer extends TreeCellRendererBase {

        public DIMReferenceTreeCellRenderer(BaseTreeModel model) {
            super(model);
        }

        public Icon getCellIcon(Object value) {
            InstanceIcon returnIcon = null;
            if (value instanceof DIMReference) {
                DIMReference ref = (DIMReference) value;
                returnIcon = new InstanceIcon(ref.getInstanceIcons());
            }
            return returnIcon;
        }

    }


    /**
     * Special extension of BaseTreeModel that handles the particular structure of the
     * DIMReference list
     *
     */
    private class DIMReferenceTreeModel extends BaseTreeModel {

        public DIMReferenceTreeModel() {
            super(TDIMReferences.this);
        }

        /**
         * Indexes straight into the installer's vector, so an index outside 0..size-1 makes
         * elementAt throw.
         */
        public Object getReferenceAt(int index) {
            return getInstaller().getDIMReferences().elementAt(index);
        }

        /**
         * Returns the element after current in the installer's vector, or null when current is
         * last. If current is not found, indexOf gives -1 and the first element is returned.
         */
        private Object getNextSibling(Object current) {
            InstallPiece currPiece = (InstallPiece) current;
            int currInst = getInstaller().getDIMReferences().indexOf(currPiece);
            if ((currInst + 1) < getInstaller().getDIMReferences().size()) {
                return getInstaller().getDIMReferences().elementAt(currInst + 1);
            } else {
                return null;
            }
        }

        /**
         * Only the root has children, and only while the customized object is an InstallPiece; the
         * child count is the size of the installer's DIM reference vector.
         */
        public int getChildCount(Object parent) {
            //Need see if this is the root node.
            if (parent != super.root) {
                return 0;
            }

            Object rootObj = getCustomizedObject();
            if ((rootObj != null) && (rootObj instanceof InstallPiece)) {
                return getInstaller().getDIMReferences().size();
            } else {
                return 0;
            }
        }

        /**
         * Returns null for a non-root parent, a customized object that is not an InstallPiece, or
         * an index at or beyond the vector size.
         */
        public Object getChild(Object parent, int index) {
            Object rootObj;
            if (parent == super.root) {
                rootObj = getCustomizedObject();
                if ((rootObj != null) && (rootObj instanceof InstallPiece)) {
                    if (getInstaller().getDIMReferences().size() > index) {
                        return getInstaller().getDIMReferences().elementAt(index);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * Every non-root node is cast to DIMReference, so the model expects nothing else below the
         * root.
         */
        public String getNodeLabel(Object node) {
            if (node != super.root) {
                DIMReference ref = (DIMReference) node;
                return ref.getVisualNameSelf();
            } else {
                return "Root";
            }
        }


        /**
         * A non-root DIMReference switches to the dashboard card. A non-root node of another type
         * leaves the card unchanged. The root or an empty selection shows the placeholder card and
         * clears selectedReference.
         */
        public void onSelectionChanged(TreeSelectionEvent event) {
            Object piece = null;
            TreePath path = event.getNewLeadSelectionPath();
            if (path != null) {
                piece = path.getLastPathComponent();
                if (piece != null && piece != super.root) {
                    if (piece instanceof DIMReference) {
                        selectedReference = (DIMReference) piece;
                        cardLayout.show(cardPanel, "dimCust");
                        dashboard.setObject(piece);
                    }
                } else {
                    cardLayout.show(cardPanel, "noDIM");
                    selectedReference = null;
                }
            } else {
                cardLayout.show(cardPanel, "noDIM");
                selectedReference = null;
            }
        }


    }
}
