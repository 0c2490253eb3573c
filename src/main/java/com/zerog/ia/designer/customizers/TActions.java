/*
 * Builds the designer's action-editing view: a tree of install pieces (hosts, directories,
 * actions) on the left, a table of assignment columns on the right, and Properties, Rules,
 * optional Tags and Rollback tabs below. ActionsTreeModel maps the installer's visual hierarchy
 * onto tree nodes and keeps a flat cache of visible rows, so ActionsTableModel can turn a row
 * index into a piece and read or write that piece's install-parent links for each column. The
 * buttons, drag-and-drop and the actions container's item events all change the visual tree and
 * then pass the affected piece to postActionTreeCleanup. upperContainerLayout must run before
 * setup, because setup and the listeners use the tree table, table model and view selector it
 * creates. The assignToComponents flag picks the column set, the renderer and the cell editor
 * together, so all three are changed at the same time.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.AbstractActionsContainer;
import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.RollbackContainer;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.gui.zgtreetable.TTBoolean;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionContainer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.actions.UCustomAction;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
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
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import unnamed.AlertDialog;
import unnamed.ActionButton;
import unnamed.ArrowButton;
import unnamed.BaseCustomizer;
import unnamed.CellEditorBase;
import unnamed.CheckboxEditorComponent;
import unnamed.CheckboxTableRenderer;
import unnamed.CheckState;
import unnamed.ClasspathDetector;
import unnamed.ClasspathWorker;
import unnamed.ComponentFactory;
import unnamed.CompositeIcon;
import unnamed.DesignerFlags;
import unnamed.DialogUtil;
import unnamed.Edition;
import unnamed.EditorComponent;
import unnamed.GridBagPanel;
import unnamed.GridPanel;
import unnamed.MainClassFinder;
import unnamed.PieceChooser;
import unnamed.PlainPanel;
import unnamed.ProgressDialog;
import unnamed.PropertiesContainer;
import unnamed.RadioButtonTableRenderer;
import unnamed.RadioEditorComponent;
import unnamed.RootHostPiece;
import unnamed.RulesContainer;
import unnamed.StatusLabel;
import unnamed.TabbedPane;
import unnamed.TableModelBase;
import unnamed.ThemeUtil;
import unnamed.TreeCellRendererBase;
import unnamed.TreeModelBase;
import unnamed.TreeTablePanel;
import unnamed.TreeView;
import unnamed.UIColors;
import unnamed.UIFonts;
import unnamed.ValueSource;
import unnamed.ViewOption;
import unnamed.ViewSelector;

/**
 * Customizer for the actions task. The instance is its own ActionListener for all nine tree
 * buttons, and its own ComponentListener so the view selector refreshes each time the panel is
 * shown.
 */
public class TActions extends BaseCustomizer
        implements ActionListener, ComponentListener {
    /**
     * Created in upperContainerLayout. The tree model's expansion handlers also reach it through
     * the static getActionsTableModel, to refresh the table after a node opens or closes.
     */
    private ActionsTableModel actionsTableModel;
    /**
     * Header above the table. Its mode number and title follow assignToComponents, and its header
     * height is set from the column count whenever the panel is shown.
     */
    private ViewSelector viewControl;
    private ActionTreeCellRenderer treeCellRenderer;
    /**
     * Renderer registered for TTBoolean cells. It is replaced on every view switch and must match
     * the editor built by createCellEditor: radio buttons in component view, checkboxes in feature
     * view.
     */
    private TableCellRenderer tableCellRenderer;

    private boolean needToRefreshSuperContainer = false;
    /**
     * Starts true, so expansion events fired while the panel is first built are ignored. setup
     * sets it again while it resets and reselects the tree, and the tree model's expansion
     * handlers check it through isInSetup, so those programmatic changes are not written back into
     * the pieces' expanded flags.
     */
    private boolean inSetup = true;

    /**
     * Table width in pixels, passed to TreeTablePanel.
     */
    public final int TABLE_WIDTH = 440;
    /**
     * Row height for both tree and table. The header height is the column count times this value,
     * so 4 columns give 100 pixels.
     */
    public final int ELEMENT_HEIGHT = 25;

    // Buttons for controlling tree manipulation
    private ActionButton add;
    private ActionButton addleaf;
    private ActionButton remove;
    private ArrowButton bUp, bDown, bLeft, bRight;
    private ActionButton applyClasspath;
    private ActionButton applyLauncher;


    // Container for the rollback settings
    public RollbackContainer rollbackContainer;
    /**
     * True means one column per actually-installable component with radio-style cells. False means
     * one column per entry of the flattened bundle list with checkbox cells. The initial value
     * comes from a preference.
     */
    private boolean assignToComponents;

    private Container upperContainer = null;
    /**
     * The ComponentAdapter installed by addListeners. It is kept so a later call can unregister it
     * before adding a new one.
     */
    private ComponentListener hierarchyListener;
    /**
     * The actions container that already has the item listener attached. It is compared by
     * identity, so a replaced container gets its own listener and the same container is never
     * given a second one.
     */
    private Object itemListenerContainer = null;
    private boolean rebuildTree = true;

    // Tabbed pane for 'Properties', 'Rules', 'Tags' and 'Rollback'
    public TabbedPane tabContainer = new TabbedPane();
    /**
     * The last object passed to setObject. It is compared by identity to decide whether the tree
     * must be rebuilt.
     */
    public Object installPiece = null;
    /**
     * Tells setup to reset the tree and select the first top-level node, even when a piece is
     * still selected. setup clears it.
     */
    public boolean rebuild = true;

    // Set when the classpath search is cancelled
    public boolean virgin = false;
    // Guards against re-entering the launcher check
    public boolean m_cancelFind = false;

    // Constructor
    public TActions(ZGTaskButton b, DesignerHost d) {
        super(b, d);
        // Only the starting view mode comes from this preference, defaulting to features. Later
        // switches through the view selector change the field directly.
        assignToComponents = Preferences.getInstance().getBoolean("designer.install-task.view.preferred.components", false);
        // The panel listens to its own show events. componentShown dereferences viewControl, which
        // exists only after upperContainerLayout has run.
        addComponentListener(this);
    }

    /**
     * Synchronized, and compared by reference, so passing the same object again leaves rebuild
     * unchanged and setup keeps the current tree selection.
     */
    public synchronized void setObject(Object piece) {
        if(installPiece != piece) {
            installPiece = piece;
            rebuild = true;
        }
        super.setObject(piece);
    }

    public void componentHidden (ComponentEvent e) {}

    public void componentMoved (ComponentEvent e) {}
    public void componentResized (ComponentEvent e) {}

    public void componentShown (ComponentEvent e)
    {
        viewControl.refresh ();
    }

    /**
     * Makes the tree show a selection. If nothing is selected or rebuild is set, the tree is reset
     * and the first child of the root is chosen, which is the first top-level node that
     * RootDelegate supplies. Then the chosen piece is selected and made current, and, when setup
     * is enabled and the lower tabs exist, the rules tab is cleared and the rollback checkboxes
     * are loaded from the stored rollback options.
     */
    public void setup() {
        inSetup = true;
	    // The selection is read before any reset, because reset and resetSelection discard it.
	    Object selPiece = super.treeTable.getTree().getSelectedPiece();
        if ((selPiece == null)  || (rebuild == true)) {
            rebuild = false;
                TreeModelBase treeModel = super.treeTable.getTreeModel ();
                super.treeTable.reset();
                super.treeTable.getTree().resetSelection();
                // getChild returns null when the selected object is not an InstallPiece or there
                // are no top-level nodes. In that case nothing is selected below.
                selPiece = treeModel.getChild(treeModel.getRoot(), 0);
        }
        if (selPiece != null) {
            super.treeTable.getTree().selectPiece(selPiece);
            this.setCurrentPiece(selPiece);
        }

	    // rulesContainer and rollbackContainer are both created in lowerContainerLayout, so this
	    // null check also covers a setup that runs before the lower tabs exist.
	    if (DesignerFlags.setupEnabled)
	    	if( super.rulesContainer != null ) {
			    super.rulesContainer.setPiece((Object) null);
	    		rollbackContainer.cancelCheckBox.setSelected (rollbackContainer.rollbackOptions.getRollbackEnabledCancel());
	    		rollbackContainer.errorCheckBox.setSelected (rollbackContainer.rollbackOptions.getRollbackEnabledError());
	    	}

        // Cleared only after the selection calls above, so the expansion events they cause are
        // still ignored.
        inSetup = false;
    }

    /**
     * Forces the full reset path in setup even when a piece is still selected.
     */
    public void reload() {
        rebuild = true;
        setup ();
    }

    // Internal method, creates/returns cell editor approriate for the current view mode
    private TableCellEditor createCellEditor() {
        if (!assignToComponents)
        {
            CheckboxEditorComponent cc = new CheckboxEditorComponent(null);
            JCheckBox checkbox = new JCheckBox();
            // A white background that is then made non-opaque, so the table row's own background
            // shows behind the toggle.
            checkbox.setBackground(Color.white);
            checkbox.setOpaque(false);
            checkbox.setHorizontalAlignment (JCheckBox.CENTER);
            checkbox.setVerticalAlignment (JCheckBox.CENTER);
            ActionTableCellEditor cellEditor = new ActionTableCellEditor(cc, checkbox);
            return cellEditor;
        }
        else
        {
            RadioEditorComponent eneb = new RadioEditorComponent(null);
            // The condition reduces to "no font override, or not a dark theme". The text colour is
            // forced only in those cases.
            if(!DesignerFlags.fontOverride || (DesignerFlags.fontOverride && !ThemeUtil.isDark()))
                eneb.setForeground (ThemeUtil.getTextColor ());
            JRadioButton checkbox = new JRadioButton();
            checkbox.setBackground(Color.white);
            checkbox.setOpaque(false);
            checkbox.setHorizontalAlignment (JRadioButton.CENTER);
            checkbox.setVerticalAlignment (JRadioButton.CENTER);
            ActionTableCellEditor cellEditor = new ActionTableCellEditor(eneb, checkbox);
            return cellEditor;
        }
    }

    // Layout upper container
    public JComponent upperContainerLayout ()
    {
        // Layout order matters: the tree and table models and both renderers must exist before
        // TreeTablePanel is built, and the default editor can only be installed once the panel's
        // table exists.
        GridBagPanel top = new GridBagPanel ();
        top.setBackground(this.getBackground());

	    // Assigns the superclass's treeModel field. Other methods later cast it back to
	    // ActionsTreeModel, for example in removeItemFromTree.
	    treeModel = new ActionsTreeModel (this);

        actionsTableModel = new ActionsTableModel (this);
        treeCellRenderer = new ActionTreeCellRenderer (treeModel);

        if (assignToComponents) {
            tableCellRenderer = new ActionTableRadioButtonRenderer(ELEMENT_HEIGHT);
        }
        else
            tableCellRenderer = new ActionTableCheckboxRenderer(ELEMENT_HEIGHT);


        // Without the components feature the selector stays in mode 7 (features) and gets no
        // switch listener. With it, the option list puts the current mode's label first, and the
        // listener below switches between the two modes.
        if (!Edition.hasFeature (Edition.FEATURE_COMPONENTS))
            viewControl = new ViewSelector (this, 7, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.hierarchy"), IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures"));
        else
            viewControl = new ViewSelector (this, assignToComponents ? 2 : 7, assignToComponents ? IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToComponents") : IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.visualTree"), assignToComponents ? new String[]{IAResourceBundle.getValue("Designer.Customizer.TActions.components"), IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures")} : new String[]{IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.components")}, new ActionListener () {
            public void actionPerformed (ActionEvent e) {
                Object source = e.getSource ();
                // The mode is chosen by matching the option's label against the localized
                // "components" text. Any other label falls through to feature mode.
                if (source instanceof ViewOption) {
                    if (((ViewOption)source).getLabel().equals(IAResourceBundle.getValue("Designer.Customizer.TActions.components"))) {
                        viewControl.setMode(2, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToComponents"));
                        assignToComponents = true;
                        tableCellRenderer = new ActionTableRadioButtonRenderer(ELEMENT_HEIGHT);
                    }
                    else {
                        viewControl.setMode (7, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"));
                        assignToComponents = false;
                        tableCellRenderer = new ActionTableCheckboxRenderer(ELEMENT_HEIGHT);
                    }
                    // The renderer and editor are swapped together on the live table. The selected
                    // piece is captured before the refresh and reselected afterwards, so the user
                    // keeps the same node after switching views.
                    TreeTablePanel ttp = (TreeTablePanel)getTreeTable();
                    ttp.getTable().setDefaultRenderer(TTBoolean.class, tableCellRenderer);
                    ttp.getTable().setDefaultEditor(TTBoolean.class, createCellEditor());
                    Object currentSelection = ttp.getTree().getSelectedPiece();
                    ttp.getRefresher().refresh();
                    if (currentSelection != null) {
                        ttp.getTree().selectPiece(currentSelection);
                        setCurrentPiece(currentSelection);
                    }
                }
            }
        });
        // Builds the combined tree and table panel. It must follow the creation of viewControl and
        // the tableCellRenderer choice above, because both are passed in.
        treeTable = new TreeTablePanel (treeModel, actionsTableModel, viewControl, treeCellRenderer, tableCellRenderer, TABLE_WIDTH, ELEMENT_HEIGHT);


        ((TreeTablePanel)treeTable).getTable().setDefaultEditor(TTBoolean.class, createCellEditor());

        super.treeTable.getTree().setShowsRootHandles (true);

        super.treeTable.getTreeModel ().setRootHandles(true, super.treeTable.getTree());
        // The tree model is registered as its own expansion listener. Opening or closing a node
        // therefore writes the expanded flag into the piece and refreshes the table rows.
        super.treeTable.getTree().addTreeExpansionListener ((TreeExpansionListener)super.treeModel);
        // Accepts file lists and tree items dropped onto the tree. See
        // ActionsTreeDropTargetListener.
        super.treeTable.getTree().setDropTarget(new ActionsTreeDropTargetListener (), true);

        // Panel for buttons
        Container topPane = new PlainPanel ();
        Container bottomPane = new PlainPanel ();
        GridBagPanel treeButtonContainer = new GridBagPanel();
        treeButtonContainer.setBackground(this.getBackground ());

        topPane.setLayout (new GridLayout ());
        bottomPane.setLayout (new GridLayout ());

        // Buttons
        add = new ActionButton (IAResourceBundle.getValue("Designer.Customizer.TActions.addFiles"));
        addleaf = new ActionButton (IAResourceBundle.getValue("Designer.Customizer.TActions.addFeatures"));
        remove = new ActionButton (IAResourceBundle.getValue("Designer.Customizer.remove"));
        bUp = new ArrowButton (new ImageIcon (DialogUtil.getImagePath("com/zerog/ia/designer/images/arrow_up.gif")));
        bDown = new ArrowButton (new ImageIcon (DialogUtil.getImagePath("com/zerog/ia/designer/images/arrow_down.gif")));
        bLeft = new ArrowButton (new ImageIcon (DialogUtil.getImagePath("com/zerog/ia/designer/images/arrow_left.gif")));
        bRight = new ArrowButton (new ImageIcon (DialogUtil.getImagePath("com/zerog/ia/designer/images/arrow_right.gif")));
        applyClasspath = new ActionButton (IAResourceBundle.getValue("Designer.Customizer.TActions.setClasspath"));
        applyLauncher = new ActionButton (IAResourceBundle.getValue("Designer.Customizer.TActions.addLauncher"));

        // Fonts and colors
        top.setFont (UIFonts.body);
        super.treeTable.setBackground (UIColors.background());

        bUp.setToolTipText (IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionUp"));
        bDown.setToolTipText (IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionDown"));
        bLeft.setToolTipText (IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionLeft"));
        bRight.setToolTipText (IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionRight"));

        // Add all the widgets together
        topPane.add (add);
        topPane.add (applyLauncher);
        topPane.add (addleaf);
        topPane.add (remove);
        bottomPane.add (bUp);
        bottomPane.add (bDown);
        bottomPane.add (bLeft);
        bottomPane.add (bRight);
        // applyClasspath sits in column 0, aligned right, and the text buttons in column 1,
        // aligned left, so the two groups meet in the middle of the row.
        treeButtonContainer.addComponent (applyClasspath, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), GridBagConstraints.EAST, 1.0, 0.0);
        treeButtonContainer.addComponent (topPane, 1, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        // The tree table takes the stretchable row, with weight 1.0 both ways. The button rows
        // below keep their preferred height.
        top.addComponent ((Component)treeTable,  0, 1, 0, 1, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);
        top.addComponent (treeButtonContainer, 1, 2, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.CENTER, 1.0, 0.0);
        top.addComponent (bottomPane, 2, 2, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);

        return top;
    }

    // Lower container widgets
    public JComponent lowerContainerLayout ()
    {
        // Creates the four tab contents. The tags container is always created, but its tab is
        // added only when capability 20 is present. rulesContainer is assigned inside the
        // addStyledTab call, before setup's null check can see it.
        super.actionsContainer = new PropertiesContainer(this);
        super.tagsContainer = new TagsContainer (this);
        rollbackContainer = new RollbackContainer(this);

        // Stores the same container into rollbackContainer again.
        this.setRollbackContainer (rollbackContainer);
        tabContainer.addStyledTab (IAResourceBundle.getValue("Designer.Customizer.properties"), super.actionsContainer, ThemeUtil.getTabForeground(), ThemeUtil.getTabBackground());
        tabContainer.addStyledTab (IAResourceBundle.getValue("Designer.Customizer.rules"), super.rulesContainer = new RulesContainer(this), ThemeUtil.getTabForeground(), ThemeUtil.getTabBackground());
        if (Edition.hasCapability(20)) {
            tabContainer.addStyledTab (IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"), super.tagsContainer, ThemeUtil.getTabForeground(), ThemeUtil.getTabBackground());
        }
        tabContainer.addStyledTab (IAResourceBundle.getValue("Designer.Customizer.rollback"), rollbackContainer, ThemeUtil.getTabForeground(), ThemeUtil.getTabBackground());

        return tabContainer;
    }

    // Enable buttons gracefully
    public void enableButtons (Object obj) {

	    if( (obj != null) && (obj instanceof InstallPiece) )
        {
            if (obj instanceof InstallHost){
                remove.setEnabled ( !(obj instanceof OSHost) );
                add.setEnabled (obj instanceof OSHost);
                applyLauncher.setEnabled (obj instanceof OSHost);
                Installer installer = getInstaller();
                Vector hosts = installer.getInstallHosts();
                // With hosts [A, B, C], selecting A turns off up and turns on down. Selecting C
                // does the reverse, and selecting B turns on both.
                bUp.setEnabled (hosts.elementAt(0) != obj);
                bDown.setEnabled (hosts.elementAt(hosts.size()-1) != obj);
                bLeft.setEnabled (false);
                bRight.setEnabled (false);
	            ((TaskCustomizer)this).editControls.disableAll();
            }
            else if (obj instanceof RootHostPiece) {
            	remove.setEnabled (obj instanceof DIMReference);
                add.setEnabled (true);
                applyLauncher.setEnabled (true);

                Object parent = ( (InstallPiece)obj ).getVisualParent();
                // The parent of a RootHostPiece is cast to OSHost, so that parent is expected to
                // always be an OSHost.
                Vector hosts = ( (OSHost)parent ).getVisualChildrenVector();
                bUp.setEnabled (hosts.elementAt(0) != obj);
                bDown.setEnabled (hosts.elementAt(hosts.size()-1) != obj);
                bLeft.setEnabled (false);
                bRight.setEnabled (false);
	            ((TaskCustomizer)this).editControls.disableAll();
            }
            else {
                remove.setEnabled (true);
                add.setEnabled (getHostFor( obj ) instanceof OSHost);
                applyLauncher.setEnabled (getHostFor( obj ) instanceof OSHost);

                // The four checks use visual positions inside the parent. bLeft depends only on
                // what kind of parent the piece has, and bRight on whether the previous sibling is
                // an ActionContainer.
                bUp.setEnabled (canMoveUp( (InstallPiece)obj ));
                bDown.setEnabled (canMoveDown( (InstallPiece)obj ));
                bLeft.setEnabled (canMoveLeft( (InstallPiece)obj ));
                bRight.setEnabled (canMoveRight( (InstallPiece)obj ));
                Enumeration e = ( (InstallPiece)obj ).getRules();
                ((TaskCustomizer)this).editControls.setRulesAvailable( (e != null) && e.hasMoreElements() );
                // obj is already known to be an InstallPiece here, so only isCopyable decides
                // whether copy is disabled.
                if( obj instanceof InstallPiece && !((InstallPiece)obj).isCopyable())
                    ((TaskCustomizer)this).editControls.disableCopy();
	            ((TaskCustomizer)this).editControls.update();
            }
        }
        else {
            remove.setEnabled (false);
            bUp.setEnabled (false);
            bDown.setEnabled (false);
            bLeft.setEnabled (false);
            bRight.setEnabled (false);
	        ((TaskCustomizer)this).editControls.disableAll();
        }

        // Runs after all the branches above and overrides applyLauncher. In editions without the
        // wizard feature, a launcher can be added only while the installer has no wizard launcher.
        if(!Edition.hasFeature(Edition.FEATURE_WIZARD) && (getSelectedObject() != null) ){
            if(getInstaller().getWizardME() != null)
                applyLauncher.setEnabled(false);
            else
                applyLauncher.setEnabled(true);
        }
    }

    /**
     * True when the piece is not the last visual child. For example, with 3 children the piece at
     * index 2 gives 2 < 2, which is false.
     */
    private boolean canMoveDown(InstallPiece piece) {
        InstallPiece parent = piece.getVisualParent();
        int index = parent.getIndexOfVisualChild( piece );
        int count = parent.getVisualChildrenVector().size();
        return index < ( count - 1 );
    }

    /**
     * True for any index above 0. A piece not found in its parent (index -1) also gives false.
     */
    private boolean canMoveUp(InstallPiece piece) {
        InstallPiece parent = piece.getVisualParent();
        int index = parent.getIndexOfVisualChild( piece );
        return index > 0;
    }

    // A piece can move right when the sibling above it is a container
    private boolean canMoveRight(InstallPiece piece) {
        InstallPiece parent = piece.getVisualParent();
        int index = parent.getIndexOfVisualChild( piece );
        if (index > 0) {
            return parent.getVisualChildAt(index - 1) instanceof ActionContainer;
        }
        return false;
    }

    /**
     * Pieces directly under an install host or a RootHostPiece stay put. Deeper pieces can move
     * out next to their parent, which is what the bLeft handler does.
     */
    private boolean canMoveLeft(InstallPiece piece) {
	    return !(piece.getVisualParent() instanceof InstallHost) && !(piece.getVisualParent() instanceof RootHostPiece);
    }


    /**
     * Listeners are removed before being added so that calling this more than once does not
     * register duplicates. The item listener is added only once per actions container.
     */
    public void addListeners() {
        applyClasspath.removeActionListener (this);
        applyLauncher.removeActionListener (this);
        add.removeActionListener (this);
        addleaf.removeActionListener (this);
        remove.removeActionListener (this);
        bUp.removeActionListener (this);
        bDown.removeActionListener (this);
        bLeft.removeActionListener (this);
        bRight.removeActionListener (this);

        // The previous hierarchy listener is unregistered, so after any number of calls exactly
        // one is active.
        if(hierarchyListener != null)
        {
            removeComponentListener(hierarchyListener);
        }

        applyClasspath.addActionListener (this);
        applyLauncher.addActionListener (this);
        add.addActionListener (this);
        addleaf.addActionListener (this);
        remove.addActionListener (this);
        bUp.addActionListener (this);
        bDown.addActionListener (this);
        bLeft.addActionListener (this);
        bRight.addActionListener (this);

        if (itemListenerContainer != super.actionsContainer) {
        itemListenerContainer = super.actionsContainer;
        super.actionsContainer.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e)
            {
                // Each item the actions container reports is treated as a newly created piece. It
                // is usage-tracked, inserted at the current insertion location, cleaned up, and
                // recorded for rollback under its identity hash code.
                InstallPiece piece = (InstallPiece)e.getItem();
		        UpdateFacade.getInstance().trackEvent("Actions View", "Action Added",new Integer(1),piece.getClass().getName());
                addItemToTree(piece);
                postActionTreeCleanup(piece);
                rollbackContainer.recordAddedPiece(piece, piece.hashCode());
            }
        });
        }

        // On show, the table model is refreshed, because assignments may have changed on other
        // screens. The header height is recomputed as columns × ELEMENT_HEIGHT, and the old row
        // selection is restored only if that row still exists. For example, row 12 is not restored
        // when the table now has 10 rows.
        hierarchyListener = new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                TreeTablePanel p = (TreeTablePanel)getTreeTable();
                int selectedRow = p.getTable().getSelectedRow();
                actionsTableModel.refreshModel();
                ViewSelector sel = p.getViewSelector ();
                sel.getHeader().setHeight(actionsTableModel.getColumnCount()*ELEMENT_HEIGHT);
                if (selectedRow >= 0 && selectedRow < p.getTable().getRowCount())
                    p.getTable().setRowSelectionInterval(selectedRow, selectedRow);
            }
        };
        addComponentListener(hierarchyListener);
    }

    // Add a file/leaf/etc at currently selected tree node ...
    public void actionPerformed (ActionEvent event) {
        Component select = (Component)event.getSource();
        InstallPiece piece = null;
        Enumeration e;

        if( select == this.add ) {
            // selectPiece returns the last piece created, or null when the chooser was cancelled.
            // A new directory is marked expanded so revealPiece will open it. A null result
            // returns without cleanup.
            piece = selectPiece();
	        if( piece instanceof InstallDirectory )
		        piece.setNodeExpanded (true);
	        else
	            if( piece == null )
	                return;
        }
        else
        if( select == this.addleaf ) {
            // addleaf changes nothing in the tree. It only points the actions container at the
            // host of the current selection.
            refreshSelection ();
            return;
        }
        else
        if( select == this.applyLauncher ) {
            // In editions without the wizard feature, m_cancelFind blocks re-entry while the scan
            // runs, and finding any piece whose class is exactly MakeExecutable stops the command
            // with an upgrade alert. Subclasses do not count, because the check uses
            // getClass().equals. The flag is cleared on both exits of this block.
            boolean doMainClassFind = true;
            if(!Edition.hasFeature(Edition.FEATURE_WIZARD) && this.getInstaller() != null){
               if (m_cancelFind) {
		           return;
	           }
                m_cancelFind = true;
                e = this.getInstaller().getChildrenOfType(MakeExecutable.class);
                while(e != null && e.hasMoreElements()){
                    if(e.nextElement().getClass().equals(MakeExecutable.class)){
                        doMainClassFind = false;
                        break;
                    }
                }
                if (!doMainClassFind) {
                    AlertDialog a = new AlertDialog(DialogUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.TActions.timeForUpgrade"), IAResourceBundle.getValue("Designer.Customizer.TAction.enterpriseCapability"));
                    a.show();
                   m_cancelFind = false;
                   return;
                }
	            m_cancelFind = false;
            }

            // The finder is prepared before the user is asked. Button 1 runs the main-class search
            // and shows any results. Every other button skips the search, but a launcher is still
            // created below.
            MainClassFinder finder = new MainClassFinder(this.getInstaller(), DialogUtil.getFrame(this));
            finder.prepare();
            AlertDialog alertDialog = new AlertDialog(DialogUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.installAnywhere"),
                                IAResourceBundle.getValue("Designer.Customizer.TActions.autoFindMainClasses"),
                                IAResourceBundle.getValue("Designer.Customizer.TActions.findMainClassesNow"));
            alertDialog.setCancelButtonVisible(true);
            alertDialog.setAlertLevel(2);
            alertDialog.setVisible(true);
            switch (alertDialog.getLastButtonPressed()) {
            case 1:
                finder.findMainClasses();
                if (finder.getFoundClasses() != null) {
                    finder.showFoundClasses();
                }
                break;
            default:
                break;
            }

            // The launcher is inserted at the insertion location and added to the install tree
            // before finish is called. Its first install parent is then given to the launcher
            // target, so addToInstallTree must have assigned at least one install parent, or
            // elementAt(0) throws.
            InstallPiece me = finder.createLauncher();
            InsertionLocation destination = getInsertionLocation(-1);
            destination.piece.addVisualChild(me, destination.index);

            me.addToInstallTree();
            finder.finish();
            finder.getLauncherTarget().addInstallParent((InstallPiece)me.installParents.elementAt(0));
            actionsContainer.refreshActions();
            piece = me;
        }
        else
        if( select == this.remove )
        {
            // Nothing is done with no selection or for a GhostDirectory. For an uninstaller, an
            // information message is shown and the removal still goes ahead. The piece removePiece
            // returns, not the removed one, is what reaches postActionTreeCleanup.
            piece = (InstallPiece)getTree().getSelectedPiece();
            if( piece == null )
                return;
            else
            if( piece instanceof GhostDirectory )
                return;
		    else
		    if (piece instanceof InstallUninstaller) {
		    	JOptionPane.showMessageDialog(this, IAResourceBundle.getValue("Designer.Gui.Uninstall.TAction.CreateUninstallerActionRemove.Message"), IAResourceBundle.getValue("Designer.Gui.Uninstall.TAction.CreateUninstallerActionRemove.Title"), JOptionPane.INFORMATION_MESSAGE);
		    }
            piece = removePiece(piece);
            actionsContainer.refreshActions();
        }
        else
        if( select == applyClasspath ) {
            String message1 = IAResourceBundle.getValue("Designer.Customizer.TActions.doYouWantIA");
            String message2 = IAResourceBundle.getValue("Designer.Customizer.TActions.toSetClasspath");
            String options1 []={message1,message2};
            AlertDialog alertDialog = new AlertDialog(DialogUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.installAnywhere"),
                            IAResourceBundle.getValue("Designer.Customizer.TActions.autoSetClasspath"),
                            IAResourceBundle.getValue("Designer.Customizer.TActions.qAutoSetClasspath"));
            alertDialog.setCancelButtonVisible(true);
            alertDialog.setAlertLevel(2);
            alertDialog.setVisible(true);
            switch (alertDialog.getLastButtonPressed()) {
            case 1:
            {
                // Detect JARs for the classpath
                final ClasspathDetector jarFinder = new ClasspathDetector(this.getInstaller());

                ProgressDialog progress = new ProgressDialog(DialogUtil.getFrame(this), true);
                GridBagPanel content = new GridBagPanel();
                StatusLabel topLabel = new StatusLabel(IAResourceBundle.getValue("Designer.Customizer.TActions.determiningClasspath"));
                StatusLabel bottomLabel = new StatusLabel(IAResourceBundle.getValue("Designer.Customizer.TActions.pleaseWait"));

                Component bar = (Component)ComponentFactory.createProgressBar(0);
                AbstractButton cancelButton = new ActionButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

                content.addComponent(topLabel, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
                content.addComponent(bottomLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
                content.addComponent(bar, 0, 2, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), GridBagConstraints.CENTER, 0.0, 0.0);
                content.addComponent(cancelButton, 0, 3, 1, 1, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), GridBagConstraints.CENTER, 0.0, 0.0);

                progress.getContentPane().add("Center", content);
                progress.pack();
                progress.setForeground (UIColors.foreground());
                progress.setBackground (UIColors.background());
                progress.getContentPane().setFont(UIFonts.dialog);
                DialogUtil.center(progress);
                ClasspathWorker worker = new ClasspathWorker(jarFinder, progress, false);
                if (DesignerFlags.threadPriorityHigh)
                {
                    // Thread.MAX_PRIORITY is 10, so this gives the worker priority 8.
                    worker.setPriority(Thread.MAX_PRIORITY - 2);
                }
                worker.start();
                cancelButton.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                      jarFinder.cancel();
                      virgin = true;
                   }
                });
	            if (!worker.isDone()) {
                	progress.setVisible(true);
	            }
                // virgin is read once and cleared right away, so a later search starts with it
                // false.
                if (virgin) {
                   virgin = false;
                   return;
                }
                jarFinder.applyTo(super.actionsContainer);
                getTree().repaint();
                break;
            }
            default:
                break;
            }
            // This branch always returns here, so it never reaches postActionTreeCleanup.
            return;
        }
        else
        if( select == this.bUp )
        {
            piece = (InstallPiece)getTree().getSelectedPiece();
            if( piece == null )
                return;
            InstallPiece parent = piece.getVisualParent();
            Vector v = null;
            if( parent instanceof Installer )
                v = ((Installer)parent).getInstallHosts();
            else
            {
                if( parent instanceof FileAction )
                    ((FileAction)parent).contentsHaveChanged();
                v = parent.visualChildren;
            }
            int index = v.indexOf(piece);
            // Index 0 (already first) and -1 (not found) both leave the order unchanged.
            if( index <= 0 )
                return;
            else {
                Object above = v.elementAt(index-1);
                v.setElementAt(v.elementAt(index), index-1);
                v.setElementAt(above, index);
                this.getInstaller().setSaveDirty(true);
                this.getInstaller().setBuildDirty(true);
            }
        }
        else
        if( select == this.bDown )
        {
            piece = (InstallPiece)getTree().getSelectedPiece();
            if( piece == null )
                return;
            InstallPiece parent = piece.getVisualParent();
            Vector v = null;
            if( parent instanceof Installer )
                v = ((Installer)parent).getInstallHosts();
            else {
            	if(parent instanceof FileAction) {
                    ((FileAction)parent).contentsHaveChanged();
            	}
                v = parent.visualChildren;
            }
            int index = v.indexOf(piece);
            if( index >= v.size()-1)
                return;
            else {
                Object above = v.elementAt(index+1);
                v.setElementAt(v.elementAt(index), index+1);
                v.setElementAt(above, index);
                this.getInstaller().setSaveDirty(true);
                this.getInstaller().setBuildDirty(true);
            }
        }
        else
        if( select == this.bLeft )
        {
            piece = (InstallPiece)getTree().getSelectedPiece();
            if( piece == null )
                return;
            InstallPiece parent = piece.getVisualParent();
            if( parent instanceof GhostDirectory || piece instanceof GhostDirectory )
                return;
            InstallPiece grandparent = parent.getVisualParent();
            Vector v = null;
            if( grandparent instanceof Installer )
                v = ((Installer)grandparent).getInstallHosts();
            else
                v = grandparent.visualChildren;
            // The parent's own index in the grandparent. Inserting at index+1 puts the piece right
            // after it.
            int index = v.indexOf(parent);
            grandparent.addVisualChild(piece, index+1);
            this.getInstaller().setSaveDirty(true);
            this.getInstaller().setBuildDirty(true);
        }
        else
        if( select == this.bRight )
        {
            piece = (InstallPiece)getTree().getSelectedPiece();

            if( piece == null )
                return;
            InstallPiece parent = piece.getVisualParent();

		    if( piece instanceof GhostDirectory )
			    return;

            Vector v = null;
            if( parent instanceof Installer )
                v = ((Installer)parent).getInstallHosts();
            else
                v = parent.visualChildren;
            int index = v.indexOf(piece);
            if( index == 0 )
                return;
            InstallPiece container = (InstallPiece)v.elementAt(index-1);
            if( !(container instanceof ActionContainer) )
                return;
            container.addVisualChild(piece);
            this.getInstaller().setSaveDirty(true);
            this.getInstaller().setBuildDirty(true);
        }
	    // Shared follow-up for the add, launcher, remove and arrow branches, which all reach here
	    // with piece set.
	    postActionTreeCleanup (piece);
    }

    /**
     * A DIMReference is registered with the installer and appended to the installer's own visual
     * children, whatever is selected. Any other piece goes to the insertion location of the
     * current selection. Both kinds are then added to the install tree and revealed.
     */
    public void addItemToTree(InstallPiece piece) {

        InsertionLocation destination = getInsertionLocation(-1);
        if( piece instanceof DIMReference )
        {
            getInstaller().addDIMReference((DIMReference)piece);
            getInstaller().addVisualChild(piece, -1);
        }
        else
            destination.piece.addVisualChild(piece, destination.index);
        piece.addToInstallTree();
        revealPiece(piece);

    }

    /**
     * Scrolls or opens the tree so the piece can be seen. Its own node is expanded only if the
     * piece's expanded flag is set, and pieces the model cannot place (null path) are skipped.
     */
    public void revealPiece(InstallPiece piece) {

        // Expand/select new child
        if(piece != null)
        {
            TreePath path = super.treeModel.getPathFor(piece);
            if(path != null)
            {
                if( piece.isNodeExpanded () )
                    getTree().expandPath(path);
                getTree().makeVisible(path);
            }
        }
    }

    /**
     * Add to the install tree a duplicated action.
     * In this call we restored some copy-related info
     */
    public void addDuplicateNodeToTree(InstallPiece groundReference, InstallPiece p) {
        restoreCopyState(p);
        InstallPiece parent = groundReference.getVisualParent();
        parent.addVisualChild(p, parent.getIndexOfVisualChild(groundReference)+1);
        p.addToInstallTree();
        revealPiece(p);
    }


    /**
     * Picks the piece to select next before the removal changes the tree. The first choice is the
     * model's neighbor; if there is none, the first top-level node; and if that is an OSHost, its
     * first child. deleteFile true calls removeFromTrees. Otherwise the piece is detached and
     * unlinked from its visual parent. A removed wizard launcher is cleared from the installer
     * first.
     */
    public InstallPiece removeItemFromTree(InstallPiece piece, boolean deleteFile) {
        InstallPiece selection = null;
        if(piece == this.getInstaller().getWizardME()){
            this.getInstaller().setWizardME(null);
        }
        InstallPiece parent = piece.getVisualParent();
        if(parent instanceof FileAction)
            ((FileAction)parent).contentsHaveChanged();
        // Let the actions tab follow the selection as much as possible
        selection = (InstallPiece)((ActionsTreeModel)super.treeModel).getNeighbor(piece);
        if( selection == null )
            selection = (InstallPiece)super.treeModel.getChild(super.treeModel.getRoot(),0);
        if(selection instanceof OSHost)
            selection = (InstallPiece)((OSHost)selection).getVisualChildAt(0);
        if (deleteFile) {
            piece.removeFromTrees();
        } else {
            piece.detachFromTrees();
            parent.removeVisualChild(piece);
            (piece).setVisualParent(null);
        }
        // A ghost-directory parent left with no visual children is removed as well, unless its
        // destination folder id is 155.
        if(
            ( parent instanceof GhostDirectory ) &&
            (((GhostDirectory)parent).getDestinationFolder().getId() != 155 ) &&
            ( parent.getNumberVisualChildren() == 0 )
          )
        {
            parent.removeFromTrees();
        }
        return selection;
    }

    /**
     * The allowed classes are InstallPanelAction and the subclasses DesignerClassProvider lists,
     * plus UCustomAction. Matching uses the exact runtime class, so an unlisted subclass is
     * rejected.
     */
    public boolean canBeAssigned(InstallPiece piece) {
        Class test = InstallPanelAction.class;
        Vector classes = DesignerClassProvider.getInstance().getSubclassesOf(test);
        classes.addElement(UCustomAction.class);

        return canHostClasses(piece, classes);
    }

    /**
     * An ActionGroup passes only if every element of getAllVisualChildren passes on its own. Any
     * other piece needs its exact class in the list, and needs the host of the current tree
     * selection (not of the piece) to accept that class.
     */
    private boolean canHostClasses(InstallPiece piece, Vector classes) {
        if(piece instanceof ActionGroup) {
            Vector v = piece.getAllVisualChildren();
            for(int ii=0; ii<v.size(); ii++) {
                if(!canHostClasses((InstallPiece)v.get(ii), classes))
                    return false;
            }
            return true;
        }
        Object parent = (InstallPiece)getTree().getSelectedPiece();
        return classes.contains(piece.getClass()) &&
               getHostFor(parent).canHostClass(piece.getClass());
    }

    /**
     * For an ActionGroup, only the classes of its visual children are checked against the host of
     * the target parent, not the group's own class. Any other piece has its own class checked.
     */
    public boolean canHostPiece(InstallPiece piece, InstallPiece parent) {
        if(piece instanceof ActionGroup) {
            Vector v = piece.getAllVisualChildren();
            for(int ii=0; ii<v.size(); ii++) {
                if(!getHostFor((Object)parent).canHostClass(v.get(ii).getClass()))
                    return false;
            }
            return true;
        }
        return getHostFor((Object)parent).canHostClass(piece.getClass());
    }

    // Reload the actions container
    public void refreshView () {
        if( super.actionsContainer != null )
            actionsContainer.reloadActions();
    }

    // Lets the user choose files and adds them at the insertion location
    public InstallPiece selectPiece () {
        Frame f = DialogUtil.getFrame(this);
        f.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        PieceChooser pc = new PieceChooser (f, this.getInstaller());
        pc.initialize();
        pc.prepare();
        pc.showDialog();

        InstallPiece selectedPiece = null;
        if(pc.isApproved()) {
            InsertionLocation destination = getInsertionLocation(-1);
            selectedPiece = addFilesAt(pc.getSelectedFiles(), destination.piece, destination.index);
        }

        pc.cleanup();

        f.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    return selectedPiece;
    }

    /**
     * Works out where dropped files go, relative to the drop target rather than the selection. An
     * ActionContainer that is open, or a GhostDirectory, becomes the parent, and the given index
     * is kept. A collapsed container or any other piece puts the files right after the target in
     * its parent. No target, or a DIMReference, sends them to the OS host's directory for magic
     * folder 155, with index -1.
     */
    private InstallPiece addDroppedFilesAt(Enumeration droppedFiles, InstallPiece selectedPiece, int index) {
        InstallPiece parent = null;

        if( selectedPiece != null
           && !( selectedPiece instanceof DIMReference )
          )
        {
            // If the selected piece is an action container or ghost directory...
            if
            (
                 ( selectedPiece instanceof ActionContainer ||  selectedPiece instanceof GhostDirectory )
                 &&
                 !( selectedPiece instanceof ActionContainer &&  getTree().isCollapsed(super.treeModel.getPathFor(selectedPiece)) )
            )
            {
                parent = selectedPiece;
            }
            else
            {
                parent = selectedPiece.getVisualParent();
                index = -1;
                if( parent != null )
                    index = parent.getIndexOfVisualChild(selectedPiece) + 1;
            }
        }
        else
        {
            parent = getInstaller().getOSHost().getDirectoryFor(MagicFolder.get(155));
            index = -1;
        }
        return addFilesAt(droppedFiles, parent, index);
    }


    /**
     * Adds each File as a directory or a single file action at the same destination and index.
     * When a helper returns null, the current tree selection is used instead. The return value
     * reflects only the last file, and an empty enumeration returns null.
     */
    private InstallPiece addFilesAt(Enumeration droppedFiles, InstallPiece destination, int index) {
        InstallPiece newPiece = null;
        while (droppedFiles.hasMoreElements()) {
            File droppedFile = (File)droppedFiles.nextElement();
            if (droppedFile.isDirectory ()) {
                newPiece = FileAction.addDirAt(destination, droppedFile, index);
            }
            else {
                newPiece = FileAction.addFileAt(destination, droppedFile, index);
            }
            if (newPiece == null) {
                newPiece = (InstallPiece)getTree().getSelectedPiece();
            }
        }
        return newPiece;
    }

    /**
     * Chooses the parent and index for a new piece from the tree selection. No selection, a
     * DIMReference, or the OSHost maps to the directory for magic folder 155, with index -1. An
     * install host, a GhostDirectory, or an ActionContainer that is not collapsed becomes the
     * parent itself, at index ii. Anything else gives its parent, at one past its own index; for
     * example, a file action at index 3 gives its directory at index 4. If that parent is null,
     * index keeps its default of 0.
     */
    public InsertionLocation getInsertionLocation(int ii)
    {
        InsertionLocation il = new InsertionLocation();
        TreeView tree = getTree();
        il.piece = (InstallPiece)tree.getSelectedPiece();
        if( il.piece == null ||
            il.piece instanceof DIMReference ||
            il.piece instanceof OSHost
          )
        {
            il.piece = getInstaller().getOSHost().getDirectoryFor(MagicFolder.get(155));
            il.index = -1;
        }
        else if
        (
            ( il.piece instanceof InstallHost ) ||
            (
                ( il.piece instanceof ActionContainer || il.piece instanceof GhostDirectory )
                &&
                ! ( il.piece instanceof ActionContainer && tree.isCollapsed(tree.getSelectionPath()))
            )
        )
        {
            il.index = ii;
        }
        else
        {
            InstallPiece oldpiece = il.piece;
            il.piece = il.piece.getVisualParent();
            if( il.piece != null )
            {
                il.index = il.piece.getIndexOfVisualChild(oldpiece) + 1;
            }
        }
        return il;
    }


    /*
     * Do copy and perform the restore operation.
     */
    public void copyPiece(InstallPiece p) {
        // The superclass copy runs first, then the copy-specific properties are restored on the
        // piece and every visual descendant.
        super.copyPiece(p);
        restoreCopyState(p);
    }

    /**
     * Depth-first: each piece is restored before its children, and a piece whose getVisualChildren
     * is null is treated as having none.
     */
    private void restoreCopyState(InstallPiece p) {
        p.restoreSpecialPropertiesForCopy();
        Enumeration children = p.getVisualChildren();
        if(children != null) {
            while(children.hasMoreElements()) {
                restoreCopyState((InstallPiece)children.nextElement());
            }
        }
    }

    /**
     * Points the actions container at the host of the selected tree node, so the list of available
     * actions matches where a new action would go.
     */
    public void refreshSelection() {
	    super.actionsContainer.showActionsFor( getHostFor( super.treeTable.getTree().getSelectedPiece() ) );
    }

    // Set rollbackContainer
    public void setRollbackContainer(RollbackContainer r )
    {
        rollbackContainer = r;
    }

    // Renders what goes into the Actions tree
    public class ActionTreeCellRenderer extends TreeCellRendererBase
    {
        public ActionTreeCellRenderer (TreeModelBase treeModel)
        {
            super (treeModel);
        }

        public Icon getInstanceIcon (Object instance)
        {
            Icon icon = null;
            if (instance instanceof InstallPiece) {
                icon = new CompositeIcon(((InstallPiece)instance).getInstanceIcons());
            }
            return icon;
        }
    }

    /**
     * One editor for both row kinds. Container rows edit through the tri-state editorComponent
     * inside panel, and other rows through the toggle button. Since component and valueHandler are
     * shared fields, getTableCellEditorComponent reselects them for each row before an edit
     * starts. Both parts commit their value when the mouse leaves them.
     */
    public class ActionTableCellEditor extends CellEditorBase
    {
        private GridPanel panel = new GridPanel ();
        private JComponent toggleComponent;
        private EditorValueHandler containerValueHandler;
        private EditorValueHandler toggleValueHandler;

        public ActionTableCellEditor(final EditorComponent editorComponent, final JToggleButton b)
        {
            super ();

            toggleComponent = b;
            // A Boolean value, or the exact string "true", selects the toggle. Any other value,
            // including null, deselects it. getValue reports the toggle's current state.
            toggleValueHandler = new EditorValueHandler() {
                public void setValue(Object newValue)
                {
                    boolean isSelected = false;
                    if (newValue instanceof Boolean)
                        isSelected = ((Boolean)newValue).booleanValue();
                    else if (newValue instanceof String)
                        isSelected = newValue.equals("true");
                    b.setSelected(isSelected);
                }
                public Object getValue() { return new Boolean(b.isSelected());}
            };
            b.addActionListener(toggleValueHandler);
            b.addMouseListener(new MouseAdapter () {
                public void mouseExited (MouseEvent e) {
                    onRadioExited (e);
                }
            });
            panel.addComponent ((Component)editorComponent, 0, 0, 0, 0, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0.0, 0.0);
            // getValue is true only when the tri-state component shows CHECKED, so a partial state
            // reads as false.
            containerValueHandler = new EditorValueHandler () {
                public void setValue(Object newValue)
                {
                    boolean isSelected = false;
                    if (newValue instanceof Boolean)
                        isSelected = ((Boolean)newValue).booleanValue();
                    else if (newValue instanceof String)
                        isSelected = newValue.equals("true");
                    editorComponent.setState(CheckState.PARTIAL);
                }
                public Object getValue() {
                    boolean i = editorComponent.getState().toString().equals(CheckState.CHECKED.toString());
                    return new Boolean(i);
                }
            };
            editorComponent.setValueHandler(containerValueHandler);
            editorComponent.addMouseListener(new MouseAdapter () {
                public void mouseExited (MouseEvent e) {
                    onCheckExited (e);
                }
            });
            // The toggle is the default pairing until the first call to
            // getTableCellEditorComponent chooses per row.
            component = toggleComponent;
            valueHandler = toggleValueHandler;
        }

        private void onRadioExited (MouseEvent e) {
            toggleValueHandler.commitValue();
        }
        private void onCheckExited (MouseEvent e) {
            containerValueHandler.commitValue();
        }


        public Component getTableCellEditorComponent (JTable table,
                                                      Object value,
                                                      boolean isSelected,
                                                      int row,
                                                      int column)
        {
            // A row counts as a container row when its piece is an ActionContainer. This decides
            // which part is shown and which handler commits the value.
            if (((ActionsTableModel)table.getModel()).isContainerRow(row)) {
                component = panel;
                valueHandler = containerValueHandler;
            }
            else {
                component = toggleComponent;
                valueHandler = toggleValueHandler;
            }
            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }
    }

    // This block of classes goes together to create the table
    public class ActionTableCheckboxRenderer extends CheckboxTableRenderer
    {
        public ActionTableCheckboxRenderer(int rowHeight) {
            super(rowHeight);
        }

        /**
         * Both renderers ask the table's ActionsTableModel, so ghost directories and hosts draw as
         * non-editable and containers draw as containers in either view.
         */
        public boolean isRowEditable (JTable table, int row, int column) {
            ActionsTableModel model = (ActionsTableModel)table.getModel();
            return model.isEditableRow(row);
        }

        public boolean isRowContainer (JTable table, int row, int column) {
            ActionsTableModel model = (ActionsTableModel)table.getModel();
            return model.isContainerRow(row);
        }
    }
    public class ActionTableRadioButtonRenderer extends RadioButtonTableRenderer
    {
        public ActionTableRadioButtonRenderer(int rowHeight) {
            super(rowHeight);
        }

        public boolean isRowEditable (JTable table, int row, int column) {
            ActionsTableModel model = (ActionsTableModel)table.getModel();
            return model.isEditableRow(row);
        }

        public boolean isRowContainer (JTable table, int row, int column) {
            ActionsTableModel model = (ActionsTableModel)table.getModel();
            return model.isContainerRow(row);
        }
    }

    // The tree model for actions
    public class ActionsTreeModel extends TreeModelBase implements TreeExpansionListener
    {
        private TActions customizer;
        private Vector cachedRows = null;

        public ActionsTreeModel (TActions customizer) {
            super (customizer, new RootDelegate());
            this.customizer = customizer;
        }

        private RootDelegate getRootDelegate ()
        {
            return (RootDelegate)((DefaultMutableTreeNode)super.root).getUserObject();
        }

        // Interface for actionstable model
        public Object getPieceAt (int rowNumber) {
            Object p = null;

            if (cachedRows == null)
                rebuildRowCache();
            if (cachedRows != null) {
                if (rowNumber > -1 && rowNumber < cachedRows.size())
                    return cachedRows.elementAt(rowNumber);
                else
                    cachedRows = null;
            }
            if (customizer != null) {
                p = getChild (super.root, 0);
                while (rowNumber > 0 && p != null) {
                    p = getNextVisibleNode (p);
                    --rowNumber;
                }
            }
            return p;
        }

        /**
         * Pre-order walk through visible nodes only. Children of collapsed nodes and empty ghost
         * directories skipped by getNextSibling never become rows.
         */
        private void rebuildRowCache () {
            cachedRows = null;
            cachedRows = new Vector ();
            Object next = getChild (super.root, 0);
            while (next != null) {
                cachedRows.addElement(next);
                next = getNextVisibleNode (next);
            }
        }

        /**
         * Finds the next visible node in pre-order: the first child if the piece is expanded,
         * otherwise the next sibling, otherwise the next sibling of the nearest ancestor that has
         * one. For example, with top-level A (expanded, holding a1) and B, the node after a1 is B.
         * Climbing to the root, or to a node with no parent, ends the walk with null.
         */
        private Object getNextVisibleNode (Object piece) {
            Object next = null;

            if (piece != null) {
                if (isExpanded(piece))
                    next = getChild(piece, 0);
                if (next == null)
                    next = getNextSibling(piece);
                while (next == null) {
                    piece = getParentNode(piece);
                    if (piece == null || piece == super.root) {
                        next = super.root;
                        break;
                    }
                    else
                        next = getNextSibling(piece);
                }
                if (next == super.root)
                    next = null;
            }
            return next;
        }

        public boolean isLeaf(Object o) {
	        // The root is never a leaf, and null is always treated as one.
	        if( o == super.root || o == null )
		        return (o == super.root) ? false : true;
	        InstallPiece p = (InstallPiece)o;
            return  p.getNumberVisualChildren() == 0;
        }

        /**
         * Adds one row for each collapsed top-level node, and the node plus its visible subtree
         * for each expanded one. For example, two hosts, the first expanded with three collapsed
         * children and the second collapsed, give (1+3)+1 = 5 rows.
         */
        public int countVisibleRows()
        {
            int count = 0;
            if (customizer != null) {
                int ii = 0;
                Object hostpiece = getChild(super.root, ii);
                while (hostpiece != null) {
                    if (isExpanded(hostpiece)) {
                        count += countVisibleChildren(hostpiece);
                    }
                    else
                        count += 1;
                    ++ii;
                    hostpiece = getChild(super.root, ii);
                }
            }
            return count;
        }

        /**
         * Starts at 1 for the node itself, then adds the count for each child. A collapsed child
         * adds exactly 1.
         */
        private int countVisibleChildren (Object piece) {
            int children = 1;

            if (isExpanded(piece)) {
                int ii = 0;
                Object childPiece = getChild (piece, ii);
                while (childPiece != null) {
                    if (isExpanded(piece))
                        children += countVisibleChildren (childPiece);
                    childPiece = getChild (piece, ++ii);
                }
            }

            return children;
        }

        /**
         * Reads the piece's stored flag, so it is valid only for InstallPiece nodes, not for the
         * root.
         */
        public boolean isExpanded(Object obj) {
            return ((InstallPiece)obj).isNodeExpanded();
        }

        // TreeExpansionListener methods
        public void treeExpanded(TreeExpansionEvent event) {
            if(!TActions.isInSetup(TActions.this)) {
                TreePath path = event.getPath();
                InstallPiece expandedNode = (InstallPiece)path.getLastPathComponent();
                expandedNode.setNodeExpanded (true);
                TActions.getActionsTableModel(customizer).refreshModel();
                rebuildRowCache();
                TreeTablePanel p = (TreeTablePanel)TActions.this.getTreeTable();
                p.getTable().invalidate ();
                TreeView tt = TActions.this.getTreeTable().getTree();
                tt.selectPiece(expandedNode);
            }
        }
        /**
         * The mirror of treeExpanded: clears the flag and refreshes the same structures.
         */
        public void treeCollapsed(TreeExpansionEvent event) {
            if(!TActions.isInSetup(TActions.this)) {
                TreePath path = event.getPath();
                InstallPiece collapsedNode = (InstallPiece)path.getLastPathComponent();
                collapsedNode.setNodeExpanded (false);
                TActions.getActionsTableModel (customizer).refreshModel();
                rebuildRowCache();
                TreeTablePanel p = (TreeTablePanel)TActions.this.getTreeTable();
                p.getTable().invalidate ();
                TreeView tt = TActions.this.getTreeTable().getTree();
                tt.selectPiece(collapsedNode);
            }
        }

        /**
         * The root has children only while the customizer's selected object is an InstallPiece.
         * Its count is then the size of RootDelegate's top-level list. Every other node reports
         * its visual child count.
         */
        public int getChildCount(Object o) {
            int r = 0;
            if( o == null )
                r = 0;
            else
            if( o == super.root ) {
                if (customizer != null) {
                    Object selectedObject = customizer.getSelectedObject();
                    if( selectedObject == null ) {
                        r = 0;
                    } else if( selectedObject instanceof InstallPiece ) {
		                r = getRootDelegate().getTopLevelNodes().size();
                    } else
                        r = 0;
                }
                else
                    r = 0;
	        }
            else
                r = ((InstallPiece)o).getNumberVisualChildren();
            return r;
        }

        /**
         * Every lookup returns null when i is out of range, instead of throwing, and callers walk
         * children until they get null. An Installer node's children are its install hosts, and
         * everything returns null unless the selected object is an InstallPiece.
         */
        public Object getChild(Object o, int i) {
            Object r = null;
            Object selectedObject = TActions.this.getSelectedObject();
            if( selectedObject instanceof InstallPiece ) {
                Installer installer = ((InstallPiece)selectedObject).getInstaller();
                if( o == super.root )
	            {
		            if(getRootDelegate().getTopLevelNodes().size() > i)
			            r = getRootDelegate().getTopLevelNodes().elementAt(i);
		            else
			            return null;
	            }
	            else
                if( o instanceof Installer ) {
		            if(installer.getInstallHosts().size() > i)
                    	r = installer.getInstallHosts().elementAt(i);
	                else
		                return null;
                }
                else {
	                InstallPiece n = (InstallPiece)o;
		            if ( ( n.visualChildren == null ) || (n.visualChildren.size() <= i) ) {
			            return null;
		            }
	                else
                    	r = n.getVisualChildAt(i);
                }
            } else
                r = null;
            return r;
        }

        // Empty ghost directories are skipped
        public Object getNextSibling(Object o) {
            Object r = null;
            if( o != null ) {
	            InstallPiece leaf = (InstallPiece)o;
	            InstallPiece parent = leaf.getVisualParent();
	            if( parent != null )
	            {
		            if( parent instanceof Installer )
		            {
			            Installer i = (Installer)parent;
			            int index = i.getInstallHosts().indexOf(leaf);
			            if( index < i.getInstallHosts().size() - 1 )
				            r = i.getInstallHosts().elementAt(index+1);
			            else
				            r = null;
		            }
		            else
		           {
			            int index = parent.getIndexOfVisualChild(leaf);
			            if( index < parent.getNumberVisualChildren() - 1 )
				            r = parent.getVisualChildAt(index + 1);
			            else
				            r = null;
		            }
					if( (r != null) && ( r instanceof GhostDirectory ) && ( getChild((InstallPiece)r, 0) == null ) )
						r = this.getNextSibling(r);
				}
            }
            return (InstallPiece)r;
        }

	    // If the passed in node has a following sibling then return the sibling.
	    // If the passed in node does not have a following sibling then return previous sibling.
	    // If the passed in node does not have a previous sibling then return the parent container.
	    public Object getNeighbor(Object o) {
            Object r = null;
            if( o != null ) {
                InstallPiece leaf = (InstallPiece)o;
                InstallPiece parent = leaf.getVisualParent();
                if( parent instanceof Installer ) {
                    Installer i = (Installer)parent;
                    int index = i.getInstallHosts().indexOf(leaf);
                    if( index < i.getInstallHosts().size() - 1 )
                        r = i.getInstallHosts().elementAt(index+1);
                    else
                        if( index > 1 )
                            r = i.getInstallHosts().elementAt(index-1);
                        else
                            if( ( index == 1 ) && (i.getInstallHosts().size() == 1))
                                r = null;
                            else
                                r = null;
                }
                else {
                    int index = parent.getIndexOfVisualChild(leaf);
                    if( index < parent.getNumberVisualChildren() - 1 )
                        r = parent.getVisualChildAt(index + 1);
                    else if(index == 0 || parent.getNumberVisualChildren() - 1 < 1)
                        if( parent instanceof ActionContainer )
                            r = (InstallPiece)parent;
                        else if( parent instanceof GhostDirectory && !(((GhostDirectory)parent).getDestinationFolder() instanceof InstallDirMF) )
                            r = (InstallPiece)(InstallPiece)this.getNeighbor(parent);
		           else
			            r = null;
                    else
                        r = parent.getVisualChildAt(index - 1);
                }
               if( (r != null) && ( r instanceof GhostDirectory ) && ( getChild((InstallPiece)r, 0) == null ) )
                    r = (InstallPiece)this.getNextSibling(r);
            }
            return (InstallPiece)r;
	    }

        /**
         * The piece RootDelegate treats as root maps to null, so upward walks in
         * getNextVisibleNode stop at the top-level nodes.
         */
        public Object getParentNode(Object o) {
            InstallPiece piece = (InstallPiece)o;
            InstallPiece parent = piece.getVisualParent();
	        if(getRootDelegate().isRootPiece(parent))
		        parent = null;
            return parent;
        }

        public String getNodeLabel(Object o) {
            if (o != super.root) {
                return ((InstallPiece)o).getVisualNameSelf();
            }
            else
                return "Root";
        }

        // Selection occured...
        public void onSelectionChanged(TreeSelectionEvent event) {
            Object piece = null;
            TreePath path = event.getNewLeadSelectionPath ();

            if (path != null && (piece = path.getLastPathComponent ()) != null && piece != super.root)
                TActions.this.setCurrentPiece(piece);
            else
                TActions.this.setCurrentPiece((Object) null);
	        TActions.getActionsContainer(TActions.this).setInstallHost(TActions.this.getHostFor(piece));
            rebuildRowCache ();
        }
    }


    /**
     * Decides what the tree shows at the top level. With more than one install host the hosts
     * themselves are listed and the Installer is the hidden root. With a single host its visual
     * children are listed and the OSHost is the hidden root. isRootPiece must stay consistent with
     * getTopLevelNodes, because getParentNode relies on it to stop the climb.
     */
    private class RootDelegate
    {
		private RootDelegate() {}

		public Vector getTopLevelNodes() {
			if( TActions.this.getInstaller().getInstallHosts().size() > 1 ) {
				return TActions.this.getInstaller().getInstallHosts();

			} else {
				return TActions.this.getInstaller().getOSHost().getVisualChildrenVector();
			}
		}
		public boolean isRootPiece( InstallPiece p ) {
			if( TActions.this.getInstaller().getInstallHosts().size() > 1 ) {
				return (TActions.this.getInstaller() == p);	// more than one top level host
			} else {
				return (TActions.this.getInstaller().getOSHost() == p); // only one top level host
			}
		}
    }


    // Drop support for adding items to the Actions tree
    private class ActionsTreeDropTargetListener implements TreeView.DropListener {
        private ActionsTreeDropTargetListener() {
        }

        /**
         * Accepts a drag when any offered flavor is a file list or a tree item.
         */
        public boolean canAccept(DataFlavor[] flavors) {
            boolean accept = false;
            for (int i=0; i<flavors.length; ++i) {
                if (DataFlavor.javaFileListFlavor.equals(flavors[i]) ||
                    TreeView.TREE_ITEM_FLAVOR.equals(flavors[i]))
                        accept = true;
            }
            return accept;
        }

        /**
         * Handles two kinds of drop on the tree node closest to the drop point. A file list is
         * added through addDroppedFiles, and only when that node's host is an OSHost. A tree item
         * moves an existing piece to the target. Unsupported flavors and transfer errors return
         * false.
         */
        public synchronized boolean drop(Point point, Transferable transferable) {
            try {

                if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                {
                    InstallPiece selectedPiece = (InstallPiece)getTreeTable().getTree().getClosestPathForLocation(point.x, point.y).getLastPathComponent();
                    final Iterator iterator = ((List)transferable.getTransferData(DataFlavor.javaFileListFlavor)).iterator();
                    // Wraps the file-list Iterator as an Enumeration, the type addDroppedFilesAt
                    // and addFilesAt read.
                    Enumeration droppedFiles = new Enumeration()
                    {
                        public boolean hasMoreElements()
                        {
                            return iterator.hasNext();
                        }

                        public Object nextElement()
                        {
                            return iterator.next();
                        }
                    };
                    if( !(getHostFor(selectedPiece) instanceof OSHost) ) {
		                TActions.this.postActionTreeCleanup (selectedPiece);
                        return false;
                    }
                    InstallPiece piece = addDroppedFiles(TActions.this, droppedFiles, selectedPiece, 0);
		            TActions.this.postActionTreeCleanup (piece);
                    return true;

                }
                else if (transferable.isDataFlavorSupported(TreeView.TREE_ITEM_FLAVOR))
                {
                    InstallPiece selectedPiece = (InstallPiece)getTreeTable().getTree().getClosestPathForLocation(point.x, point.y).getLastPathComponent();
                    InstallPiece copiedPiece = (InstallPiece)transferable.getTransferData(TreeView.TREE_ITEM_FLAVOR);

                    // A move is refused for a missing piece, a drop on itself, a ghost directory,
                    // a DIMReference, or a drop onto one of the piece's own visual descendants,
                    // since that would make the piece its own ancestor.
                    if( (copiedPiece != null) &&
                        (copiedPiece != selectedPiece) &&
                        (  ! (copiedPiece instanceof GhostDirectory) ) &&
                        (! copiedPiece.isVisualAncestorOf( selectedPiece) ) &&
                        (  ! (copiedPiece instanceof DIMReference) ))
                    {

                        if(  !canHostPiece(copiedPiece, selectedPiece) )
                        {
                            return false;
                        }
                        else {
                            // The piece is unlinked from its old parent first. A ghost directory
                            // emptied this way is removed, unless its destination folder id is
                            // 155, as in removeItemFromTree.
                            InstallPiece oldParent = copiedPiece.getVisualParent();
                            oldParent.removeVisualChild (copiedPiece);
                            (copiedPiece).setVisualParent(null);
                            if(
                                ( oldParent instanceof GhostDirectory ) &&
                                ( ((GhostDirectory)oldParent).getDestinationFolder().getId() != 155 ) &&
                                ( oldParent.getNumberVisualChildren() == 0 )
                            )
                            {
                                oldParent.removeFromTrees();
                            }

                            // The target is selected first because getInsertionLocation reads the
                            // tree selection. With index 0, an open container or ghost directory
                            // target receives the piece as its first child, and any other target
                            // gets it right after itself.
                            getTree().selectPiece(selectedPiece);
                            InsertionLocation destination = getInsertionLocation(0);
                            destination.piece.addVisualChild(copiedPiece, destination.index);
			                TActions.this.postActionTreeCleanup (copiedPiece);
                            return true;
                        }
                    }
                    else
                    {
                        return false;
                    }
                }
                else {
                    System.err.println("Rejected: " + transferable);
                    return false;
                }
            }
            catch(IOException e) {
                e.printStackTrace();
                return false;
            }
            catch(UnsupportedFlavorException e2) {
                e2.printStackTrace();
                return false;
            }
        }
    }

    // Class used to record the destination of where to fill files/leaves
    private class InsertionLocation
    {
        public InstallPiece piece;
        public int index;

        private InsertionLocation ()
        {
            super();
        }
    }


    // Table model for the assignment columns
    public class ActionsTableModel extends TableModelBase
    {
        private ValueSource valueSource ;
        private TActions customizer;
        /**
         * Set while setValueAt runs, so a nested call made during an assignment is ignored.
         */
        private boolean updating = false;

        public ActionsTableModel (TActions customizer)
        {
            super (customizer);
            valueSource = null;
            this.customizer = customizer;
        }


        /**
         * No columns while the selected object is not an InstallPiece. Exactly one column without
         * the components feature. Otherwise the number of actually-installable components or of
         * all bundles, depending on the view mode.
         */
        public int getColumnCount ()
        {
            if (customizer != null) {
                Object selectedObject = customizer.getSelectedObject();
                if(selectedObject != null && selectedObject instanceof InstallPiece )
                {
                    if(Edition.hasFeature(Edition.FEATURE_COMPONENTS))
                    {
                        if (isUseComponentView(TActions.this))
                        {
                            Installer ii = TActions.this.getInstaller();
                            return ii.getActuallyInstallableComponents ().size();
                        }
                        else {
                            return TActions.this.getInstaller().countAllBundles();
                        }
                    }
                    else
                        return 1;
                }
                else
                    return 0;
            }
            else
                return 0;
        }

        /**
         * Generic names such as "Column0". The visible header is drawn by the view selector.
         */
        public String getColumnName (int columnIndex)
        {
            return "Column" + new Integer(columnIndex).toString();
        }

        /**
         * Row count equals the tree's visible row count, so it changes with every expand and
         * collapse.
         */
        public int getRowCount ()
        {
            if (customizer != null && customizer.getTreeTable () != null)
            {
                int count = TActions.this.getTreeTable ().getTreeModel ().countVisibleRows ();
                return count;
            }
            else
                return 0;
        }

        /**
         * Component view answers whether the piece is an install child of the column's component.
         * Feature view gives null for ghost directories and otherwise checks bundle membership. A
         * column past the current list gives null, which can happen while the header is out of
         * date.
         */
        public Object getValueAt (int rowIndex,
                                  int columnIndex)
        {
            InstallPiece piece = (InstallPiece)TActions.this.getTreeTable ().getTreeModel ().getPieceAt (rowIndex);
            Object result = null;
            if (piece != null)
            {
                if (isUseComponentView(TActions.this))
                {
                    if (columnIndex >= 0 )
                    {
                        Installer installer = customizer.getInstaller();
                        Vector components = installer.getActuallyInstallableComponents ();
                        if (columnIndex >= components.size())
                            return null;
                        InstallPiece component = (InstallPiece)components.elementAt (columnIndex);
                        result = new Boolean (InstallPiece.isInstallChildOf(component, piece));
                    }
                }
                else
                {
                    if (piece instanceof GhostDirectory) {
                        result = null;
                    }
                    else if (columnIndex >= 0 )
                    {
                        Installer installer = customizer.getInstaller();
                        Vector bundles;
                        bundles = installer.getBundleListFlattened();
                        if (columnIndex >= bundles.size())
                            return null;
                        InstallPiece component = (InstallPiece)bundles.elementAt (columnIndex);
                        result = new Boolean (isPieceInBundle(piece, (InstallBundle)component));
                    }
                }
            }
            return result;
        }

        /**
         * Is false when either the bundle's install children or the piece's install parents are
         * missing or empty. An ActionContainer is in the bundle when any of its install parents is
         * one of the bundle's children, and a ghost directory always is. Any other piece checks
         * only its first install parent. For example, parents [C1, C2] against bundle children
         * [C2] give false for a plain action and true for a container.
         */
        private boolean isPieceInBundle(InstallPiece piece, InstallBundle component) {
            Vector componentChildren = component.getInstallChildrenVector();
            Vector pieceParents = piece.installParents;
            if (componentChildren != null
                && componentChildren.size() != 0
                && pieceParents != null
                && pieceParents.size() != 0) {
                if (piece instanceof ActionContainer
                    || piece instanceof GhostDirectory) {
                    if (piece instanceof ActionContainer) {
                        boolean hasChild = false;
                        for (int i=0, size=pieceParents.size(); i<size; ++i) {
                            if (componentChildren.contains(pieceParents.elementAt(i))) {
                                hasChild = true;
                                break;
                            }
                        }
                        return hasChild;
                    }
                    else
                        return true;
                }
                else {
                    InstallPiece installPiece = (InstallPiece)pieceParents.elementAt(0);
                    return componentChildren.contains(installPiece);
                }
            }
            else
                return false;
        }

        /**
         * The incoming value is ignored, and each edit toggles based on the current state.
         * Component view assigns only when the piece is not yet a child of the component, or is a
         * container, so clicking an already-assigned plain piece does nothing. Feature view
         * selects a non-empty container unless all its children already have the feature, and any
         * other piece unless its install component already lists the bundle as a parent.
         */
        public void setValueAt (Object aValue,
                                int rowIndex,
                                int columnIndex)
        {
            if (!updating && columnIndex >= 0 )
            {
                updating = true;

                if (isUseComponentView(TActions.this))
                {
                    if (columnIndex < TActions.this.getInstaller().getActuallyInstallableComponents().size())
                    {
                        InstallPiece component = (InstallPiece)(TActions.this.getInstaller().getActuallyInstallableComponents()).elementAt(columnIndex);
                        InstallPiece piece = (InstallPiece)TActions.this.getTreeTable ().getTreeModel ().getPieceAt (rowIndex);
                        if (component != null && piece != null)
                        {
                            boolean selected =
                                !InstallPiece.isInstallChildOf(component, piece)
                                || piece instanceof ActionContainer;
                            if(selected)
                            {
                                applyAssignment (piece, component, selected, true);
                            }
                            ((TreeTablePanel)TActions.this.getTreeTable()).getTable().repaint();
                        }
                    }
                }
                else {
                    if (columnIndex < TActions.this.getInstaller()
                                .countAllBundles()) {
                        Vector bundles = TActions.this.getInstaller()
                                                  .getBundleListFlattened();
                        InstallBundle component = (InstallBundle)bundles.elementAt(columnIndex);

                        InstallPiece piece = (InstallPiece)TActions.this.getTreeTable ().getTreeModel ().getPieceAt (rowIndex);
                        if (component != null && piece != null)
                        {
                            boolean selected = false;
                            boolean hasParent = false;
                            if (piece instanceof ActionContainer && piece.visualChildren != null && piece.visualChildren.size() != 0)
                            {
                                selected =
                                    !DesignerUtil.checkAllChildrenHaveFeature(piece, component);
                            }
                            else {
                                InstallPiece parent = piece.getInstallComponent();
                                if(parent != null &&
                                    parent.installParents != null &&
                                    parent.installParents.size() != 0 &&
                                    parent.installParents.contains(component))
                                    hasParent = true;
                                selected = !hasParent;
                            }
			                applyAssignment (piece, component, selected, true);
                            ((TreeTablePanel)TActions.this.getTreeTable()).getTable().repaint();
                        }
                    }
                }

                updating = false;
            }
        }

        /**
         * Applies one assignment. When selecting: in component view a container first loses all
         * install parents; in feature view a container passes the bundle to its children, and
         * other pieces resolve the component to link through DesignerUtil. When deselecting:
         * without the components feature an upgrade alert appears and nothing changes. In feature
         * view the resolved component is re-linked, or, when none is returned, the piece is
         * unlinked from its current install component.
         */
        private void applyAssignment (InstallPiece piece, InstallPiece component, boolean selected, boolean applyChildrenOfDir) {
            if (selected) {
                if (isUseComponentView(TActions.this) && piece instanceof ActionContainer)
                    piece.removeAllInstallParents();
                if (!isUseComponentView(TActions.this) && piece instanceof ActionContainer) {
                    applyBundleToChildren((ActionContainer)piece, (InstallBundle)component, true);
                }
                else {
                    if (!isUseComponentView(TActions.this))
                    {
                        component = DesignerUtil.getInstallComponentForInstallPiece(piece, component, selected, TActions.this.getInstaller());
                    }
                    component.addInstallChild(piece, applyChildrenOfDir);
                }
            }
            else {
                if (!Edition.hasFeature(Edition.FEATURE_COMPONENTS)) {
                    (new Thread () {
                        public void run () {
                            AlertDialog a = new AlertDialog(DialogUtil.getFrame(TActions.this), IAResourceBundle.getValue("Designer.Customizer.TActions.timeForUpgrade"), IAResourceBundle.getValue("Designer.Customizer.TActions.installSetsNotInThisEdition"));
                            a.show();
                        }
                    }).start();
                    return;
                }
                if (!isUseComponentView(TActions.this))
                {
                    if (piece instanceof ActionContainer) {
                        //Need to remove the parent child relationship for all of this parent's children
                        applyBundleToChildren((ActionContainer)piece, (InstallBundle)component, false);
                    }
                    else {
                        component = DesignerUtil.getInstallComponentForInstallPiece(piece, component, selected, TActions.this.getInstaller());
                        if(component != null)
                            component.addInstallChild(piece, applyChildrenOfDir);
                        else {
                            InstallPiece currentRemovedParent = piece.getInstallComponent();
                            if(currentRemovedParent!= null)
                                currentRemovedParent.removeInstallChild(piece);
                        }
                    }
                }
            }
            //Recursive application to all descendents
            if (isUseComponentView(TActions.this))
            {
                // Only in component view are all visual descendants given the same component, with
                // applyChildrenOfDir false for each level below the first.
                for (Enumeration children = piece.getVisualChildren(); children!=null && children.hasMoreElements();)
                {
                    piece = (InstallPiece)children.nextElement();
                    if (piece != null)
                        applyAssignment (piece, component, selected, false);
                }
            }
        }

        /**
         * Walks nested ActionContainers recursively and resolves a component for each
         * non-container child through DesignerUtil. When adding, the resolved component is linked
         * directly, so the lookup must return one. When removing, a non-null result is re-linked
         * and null unlinks the child from its current install component. A container whose
         * getVisualChildren is null is handled as a single piece.
         */
        private void applyBundleToChildren(ActionContainer parent, InstallBundle component, boolean addOrRemove)
        {
            InstallPiece parentPiece = (InstallPiece)parent;
            Enumeration children = parentPiece.getVisualChildren();
            InstallPiece componentForApply;

            if (children != null)
            {
                while (children.hasMoreElements())
                {
                    InstallPiece child = (InstallPiece)children.nextElement();
                    if(child instanceof ActionContainer)
                    {
                        applyBundleToChildren((ActionContainer)child, component, addOrRemove);
                    }
                    else {
                        componentForApply = DesignerUtil.getInstallComponentForInstallPiece(child, component, addOrRemove, TActions.this.getInstaller());
                        if(addOrRemove) {
                            componentForApply.addInstallChild(child);
                        } else {
                            if(componentForApply != null)
                            {
                                componentForApply.addInstallChild(child);
                            }
                            else {
                                InstallPiece currentRemovedParent = child.getInstallComponent();
                                if(currentRemovedParent!= null)
                                    currentRemovedParent.removeInstallChild(child);
                            }
                        }
                    }
                }
            }
            else {
                componentForApply = DesignerUtil.getInstallComponentForInstallPiece(parentPiece, component, addOrRemove, TActions.this.getInstaller());
                if(addOrRemove) {
                    componentForApply.addInstallChild(parentPiece);
                } else {
                    if(componentForApply != null)
                    {
                        componentForApply.addInstallChild(parentPiece);
                    }
                    else {
                        InstallPiece currentRemovedParent = parentPiece.getInstallComponent();
                        if(currentRemovedParent!= null)
                            currentRemovedParent.removeInstallChild(parentPiece);
                    }
                }
            }
        }

        /**
         * A TableModelEvent for HEADER_ROW tells Swing listeners that the table structure changed,
         * so the column count is read again. The view selector's header is then updated and
         * redrawn before the table itself refreshes.
         */
        public void refreshModel ()
        {
            newDataAvailable (new TableModelEvent (this, TableModelEvent.HEADER_ROW));

            ViewSelector control = TActions.this.getTreeTable ().getViewSelector ();

            if (control.getHeader() != null)
            {
                control.getHeader().update (control);
                control.invalidate ();
                control.revalidate ();
                control.repaint ();
            }

            ((TreeTablePanel)TActions.this.getTreeTable()).refreshTable();
        }

        public boolean isCellEditable(int rowIndex,
                                      int columnIndex)
        {
            return isEditableRow (rowIndex);
        }

        /**
         * Ghost directories and install hosts are read-only. A row with no piece fails both
         * instanceof tests and counts as editable.
         */
        public boolean isEditableRow (int rowIndex)
        {
            InstallPiece piece = (InstallPiece)TActions.this.getTreeTable ().getTreeModel ().getPieceAt (rowIndex);
            if (piece instanceof GhostDirectory || piece instanceof InstallHost)
                return false;
            return true;
        }

        public boolean isContainerRow (int rowIndex)
        {
            InstallPiece piece = (InstallPiece)TActions.this.getTreeTable ().getTreeModel ().getPieceAt (rowIndex);
            if (piece instanceof ActionContainer)
                return true;
            return false;
        }
    }



    /**
     * Static accessors that give the inner classes and other callers access to private state. The
     * setters return the value they assign.
     */
    public static ViewSelector getViewSelector(TActions x) {
        return x.viewControl;
    }


    public static boolean isInSetup(TActions x) {
        return x.inSetup;
    }

    public static AbstractActionsContainer getActionsContainer(TActions x) {
        return x.actionsContainer;
    }

    public static boolean isUseComponentView(TActions x) {
        return x.assignToComponents;
    }
    /**
     * Changes only the flag. A caller switching views must also install a matching renderer and an
     * editor from getCellEditor, as the view selector listener does.
     */
    public static boolean setUseComponentView(TActions x, boolean y) {
        return x.assignToComponents = y;
    }
    public static TableCellRenderer setTableCellRenderer(TActions x, TableCellRenderer y) {
        return x.tableCellRenderer = y;
    }
    public static TableCellRenderer getTableCellRendererOf(TActions x) {
        return x.tableCellRenderer;
    }
    public static TableCellEditor getCellEditor(TActions x) {
        return x.createCellEditor();
    }
    /**
     * Delegates to addDroppedFilesAt. The drop listener passes index 0, which is used only when
     * the target itself becomes the parent.
     */
    public static InstallPiece addDroppedFiles(TActions x, Enumeration droppedFiles, InstallPiece selectedPiece, int index) {
        return x.addDroppedFilesAt(droppedFiles, selectedPiece, index);
    }
    public static ActionsTableModel getActionsTableModel(TActions x) {
        return x.actionsTableModel;
    }

}
