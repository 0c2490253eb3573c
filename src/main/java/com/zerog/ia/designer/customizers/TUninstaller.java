/*
 * Backs the uninstall view of the designer. The upper area is a tree-table: the tree lists the
 * installer's uninstall categories and their nested actions, and the table beside it has one check
 * or radio column per feature or component. The lower area has tabs for properties, rules and, in
 * some editions, tags. ActionsTreeModel walks the InstallPiece visual hierarchy and caches the
 * order of its visible rows. ActionsTableModel reads and writes the install-parent links for each
 * row and column, and the renderers and ActionTableCellEditor ask it which rows are editable or
 * containers. Buttons, drag and drop and properties-panel additions reorder or reparent pieces,
 * mark the installer dirty, then pass the changed piece to postActionTreeCleanup;
 * upperContainerLayout must run before setup, addListeners or componentShown use the widgets it
 * creates.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.FileAction;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionContainer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.ExecuteUninstallAction;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.UninstallCategory;
import com.zerog.ia.installer.dim.DIMReference;
import com.zerog.ia.installer.hosts.InstallHost;
import com.zerog.ia.installer.hosts.OSHost;
import com.zerog.ia.installer.uninstall.UninstallHost;
import com.zerog.ia.installer.util.Preferences;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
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
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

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
import javax.swing.tree.TreePath;

import unnamed.ActionTableModelBase;
import unnamed.ActionTreeModelBase;
import unnamed.AssignmentHeader;
import unnamed.CellValue;
import unnamed.CheckboxCellRenderer;
import unnamed.CompositeIcon;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLog;
import unnamed.DesignerTree;
import unnamed.EditionFeatures;
import unnamed.GridPanel;
import unnamed.GuiUtil;
import unnamed.HostChild;
import unnamed.IconButton;
import unnamed.LayoutPanel;
import unnamed.LookAndFeelColors;
import unnamed.PlainPanel;
import unnamed.Platform;
import unnamed.PropertiesPanel;
import unnamed.RadioButtonCellRenderer;
import unnamed.RulesPanel;
import unnamed.TabPanel;
import unnamed.TextButton;
import unnamed.ToggleCellEditor;
import unnamed.ToggleOption;
import unnamed.TreeCellRendererBase;
import unnamed.TreeModelBase;
import unnamed.TreeTablePanel;
import unnamed.TreeTableTaskCustomizer;
import unnamed.TriState;
import unnamed.TriStateButton;
import unnamed.TriStateCheckBox;
import unnamed.TriStateRadioButton;
import unnamed.UpgradeDialog;

/**
 * Customizer that also listens to its own buttons and visibility changes. The static accessors
 * near the end are what the inner classes and the header listener call to read or set its private
 * state.
 */
public class TUninstaller extends TreeTableTaskCustomizer implements ActionListener, ComponentListener {
   private ActionsTableModel tableModel;
   private AssignmentHeader taskPanel;
   private ActionTreeCellRenderer treeRenderer;
   private TableCellRenderer tableRenderer;
   private boolean pendingRefresh;
   /**
    * True while setup runs; the constructor starts it as true, so it stays true until the first
    * setup finishes.
    */
   private boolean setupInProgress;
   /**
    * Tree-table width and row height in pixels; the layout code and the renderers pass the
    * literals 440 and 25 rather than reading these fields.
    */
   public final int tableWidth;
   public final int rowHeight;
   private TextButton addFeaturesButton;
   private TextButton removeButton;
   private IconButton moveUpButton;
   private IconButton moveDownButton;
   private IconButton moveLeftButton;
   private IconButton moveRightButton;
   /**
    * True when columns stand for components (radio buttons), false when they stand for features
    * (check boxes). It is read from preferences once and afterwards changed only by the header
    * toggle.
    */
   private boolean preferredComponents;
   private Container panel;
   /**
    * Kept so that addListeners can unregister the previous visibility adapter before it adds a new
    * one.
    */
   private ComponentListener componentAdapter;
   /**
    * Snapshot of the installer's uninstall categories, taken in setup. The tree model answers the
    * root's and the Installer's children from this vector, so category changes appear only after
    * the next setup.
    */
   private Vector uninstallCategories;
   /**
    * Records whether the last addItemToTree call placed its piece; the properties-panel listener
    * skips postActionTreeCleanup when it is false.
    */
   private boolean insertedToTree;
   public boolean enabled;
   public Object currentObject;
   /**
    * Set when a different object is edited; setup clears it after it resets the tree and selects
    * the first category.
    */
   public boolean objectChanged;
   public boolean needsRefresh;
   /**
    * Class objects shared by all instances. Each is loaded on first use through loadClassByName
    * and reused after that.
    */
   public static Class installUninstallerClass;
   public static Class ttBooleanClass;

   /**
    * Starts with objectChanged true, so the first setup resets the tree. The instance registers
    * itself as a component listener, so componentShown refreshes taskPanel; the panel must
    * therefore be built by upperContainerLayout before the customizer is shown.
    */
   public TUninstaller(ZGTaskButton taskButton, DesignerHost designerHost) {
      super(taskButton, designerHost);
      this.pendingRefresh = false;
      this.setupInProgress = true;
      this.tableWidth = 440;
      this.rowHeight = 25;
      this.panel = null;
      this.uninstallCategories = null;
      this.insertedToTree = false;
      this.enabled = true;
      this.currentObject = null;
      this.objectChanged = true;
      this.needsRefresh = false;
      // The stored preference picks the initial column mode and defaults to features when unset.
      this.preferredComponents = Preferences.getInstance().getBoolean("designer.install-task.view.preferred.components", false);
      this.addComponentListener(this);
   }

   /**
    * Compares by identity, so passing the same object again keeps the current tree selection on
    * the next setup.
    */
   public synchronized void setObject(Object object) {
      if (this.currentObject != object) {
         this.currentObject = object;
         this.objectChanged = true;
      }

      super.setObject(object);
   }

   public void componentHidden(ComponentEvent event) {
   }

   public void componentMoved(ComponentEvent event) {
   }

   public void componentResized(ComponentEvent event) {
   }

   /**
    * Uses taskPanel, which exists only after upperContainerLayout has run.
    */
   public void componentShown(ComponentEvent event) {
      this.taskPanel.refresh();
   }

   /**
    * Rebuilds the view for the edited installer. A missing InstallUninstaller action only adds a
    * log message here; refreshWithWarning shows a dialog as well.
    */
   public void setup() {
      if (!this.hasUninstallerAction()) {
         DesignerLog.getInstance().addMessage(IAResourceBundle.getValue("Designer.Gui.Uninstall.TUninstaller.WarningLog.Message"), false);
      }

      this.setupInProgress = true;
      // Takes a fresh category snapshot before any tree call, because the tree model answers from
      // this vector.
      this.uninstallCategories = this.getInstaller().getUninstallCategories();
      Object selected = this.treeTable.getTree().getSelectedNode();
      // With no selection or a new edited object, the tree is reset and the root's first child,
      // the first uninstall category, is selected. Otherwise the previous selection is selected
      // again so that the properties and rules panels follow it.
      if (selected == null || this.objectChanged) {
         this.objectChanged = false;
         TreeModelBase model = this.treeTable.getTreeModel();
         this.treeTable.reset();
         this.treeTable.getTree().resetSelection();
         // With no categories getChild returns null, and the null check below then skips
         // selection.
         selected = model.getChild(model.getRoot(), 0);
      }

      if (selected != null) {
         this.treeTable.getTree().selectNode(selected);
         this.setSelectedObject(selected);
      }

      // Clearing the rules target depends on a platform flag and on rulesPanel, which
      // lowerContainerLayout creates.
      if (Platform.CLEAR_RULES_ON_SETUP && this.rulesPanel != null) {
         this.rulesPanel.setTarget((Object)null);
      }

      this.setupInProgress = false;
   }

   /**
    * Shows an information dialog (message type 1) when no InstallUninstaller action exists, then
    * runs setup either way.
    */
   public void refreshWithWarning() {
      if (!this.hasUninstallerAction()) {
         JOptionPane.showMessageDialog(this, IAResourceBundle.getValue("Designer.Gui.Uninstall.TUninstaller.UninstallPayloadCheckWarning.Message"), IAResourceBundle.getValue("Designer.Gui.Uninstall.TUninstaller.UninstallPayloadCheckWarning.Title"), 1);
      }

      this.setup();
   }

   /**
    * True when the installer has at least one child of the InstallUninstaller class. The class is
    * loaded by name once and cached in installUninstallerClass.
    */
   public boolean hasUninstallerAction() {
      boolean found = true;
      if (!this.getInstaller().getChildrenOfType(installUninstallerClass == null ? (installUninstallerClass = loadClassByName("com.zerog.ia.installer.actions.InstallUninstaller")) : installUninstallerClass).hasMoreElements()) {
         found = false;
      }

      return found;
   }

   /**
    * Forces the reset branch of setup even when the edited object is unchanged and a node is
    * selected.
    */
   public void forceSetup() {
      this.objectChanged = true;
      this.setup();
   }

   /**
    * Builds the editor for boolean cells: a tri-state button plus a plain check box in feature
    * mode, or a tri-state button plus a plain radio button in component mode. The plain control is
    * transparent and centred, since alignment 0 is the Swing centre constant;
    * ActionTableCellEditor chooses which of the two each row uses.
    */
   private TableCellEditor createCellEditor() {
      if (!this.preferredComponents) {
         TriStateCheckBox triStateBox = new TriStateCheckBox((String)null);
         JCheckBox checkBox = new JCheckBox();
         checkBox.setBackground(Color.white);
         checkBox.setOpaque(false);
         checkBox.setHorizontalAlignment(0);
         checkBox.setVerticalAlignment(0);
         return new ActionTableCellEditor(triStateBox, checkBox);
      } else {
         TriStateRadioButton triStateRadio = new TriStateRadioButton((String)null);
         // The tri-state radio button takes the control foreground colour unless a native look and
         // feel is both available and active.
         if (!Platform.NATIVE_LOOK_AVAILABLE || Platform.NATIVE_LOOK_AVAILABLE && !LookAndFeelColors.isNativeLookActive()) {
            triStateRadio.setForeground(LookAndFeelColors.getControlForeground());
         }

         JRadioButton radioButton = new JRadioButton();
         radioButton.setBackground(Color.white);
         radioButton.setOpaque(false);
         radioButton.setHorizontalAlignment(0);
         radioButton.setVerticalAlignment(0);
         return new ActionTableCellEditor(triStateRadio, radioButton);
      }
   }

   /**
    * Builds the upper area: the models, the renderers, the assignment header, the tree-table, and
    * the add, remove and four move buttons. setup, enableButtons, addListeners and actionPerformed
    * later use the fields set here (treeModel, tableModel, taskPanel, treeTable and the buttons).
    */
   public JComponent upperContainerLayout() {
      LayoutPanel mainPanel = new LayoutPanel();
      mainPanel.setBackground(this.getBackground());
      this.treeModel = new ActionsTreeModel(this);
      this.tableModel = new ActionsTableModel(this);
      this.treeRenderer = new ActionTreeCellRenderer((ActionTreeModelBase)this.treeModel);
      // The first renderer matches preferredComponents; the header toggle below replaces it
      // whenever the mode changes.
      if (this.preferredComponents) {
         this.tableRenderer = new ActionTableRadioButtonRenderer(25);
      } else {
         this.tableRenderer = new ActionTableCheckboxRenderer(25);
      }

      // With advanced assignment, the header offers a two-option toggle between components and
      // features, with the current mode listed first. Without it, the header is fixed to features
      // and the mode cannot change.
      if (EditionFeatures.isEnabled(EditionFeatures.ADVANCED_ASSIGNMENT)) {
         this.taskPanel = new AssignmentHeader(this, this.preferredComponents ? 2 : 7, this.preferredComponents ? IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToComponents") : IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.visualTree"), this.preferredComponents ? new String[]{IAResourceBundle.getValue("Designer.Customizer.TActions.components"), IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures")} : new String[]{IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.components")}, new ActionListener() {
            public void actionPerformed(ActionEvent event) {
               Object source = event.getSource();
               if (source instanceof ToggleOption) {
                  // The pressed option is matched by its localized label, so this check and the
                  // options built above must use the same resource key.
                  if (((ToggleOption)source).getLabel().equals(IAResourceBundle.getValue("Designer.Customizer.TActions.components"))) {
                     TUninstaller.getAssignPanel(TUninstaller.this).setMode(2, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToComponents"));
                     TUninstaller.setPreferredComponents(TUninstaller.this, true);
                     TUninstaller.setTableRenderer(TUninstaller.this, new TUninstaller.ActionTableRadioButtonRenderer(25));
                  } else {
                     TUninstaller.getAssignPanel(TUninstaller.this).setMode(7, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"));
                     TUninstaller.setPreferredComponents(TUninstaller.this, false);
                     TUninstaller.setTableRenderer(TUninstaller.this, new TUninstaller.ActionTableCheckboxRenderer(25));
                  }

                  // A mode switch needs a new renderer and a new editor for TTBoolean cells,
                  // because check boxes and radio buttons differ. getCellEditor builds the editor
                  // from the flag that was just set.
                  TreeTablePanel treeTablePanel = (TreeTablePanel)TUninstaller.this.getTreeTable();
                  treeTablePanel.getTable().setDefaultRenderer(TUninstaller.ttBooleanClass == null ? (TUninstaller.ttBooleanClass = TUninstaller.loadClassByName("com.zerog.ia.designer.gui.zgtreetable.TTBoolean")) : TUninstaller.ttBooleanClass, TUninstaller.getTableRenderer(TUninstaller.this));
                  treeTablePanel.getTable().setDefaultEditor(TUninstaller.ttBooleanClass == null ? (TUninstaller.ttBooleanClass = TUninstaller.loadClassByName("com.zerog.ia.designer.gui.zgtreetable.TTBoolean")) : TUninstaller.ttBooleanClass, TUninstaller.getCellEditor(TUninstaller.this));
                  // The selection is read before refreshTableView and restored after it, so the
                  // properties panel keeps showing the same node.
                  Object selected = treeTablePanel.getTree().getSelectedNode();
                  treeTablePanel.getTableModel().refreshTableView();
                  if (selected != null) {
                     treeTablePanel.getTree().selectNode(selected);
                     TUninstaller.this.setSelectedObject(selected);
                  }
               }

            }
         });
      } else {
         this.taskPanel = new AssignmentHeader(this, 7, IAResourceBundle.getValue("Designer.Customizer.TActions.assignActionsToFeatures"), IAResourceBundle.getValue("Designer.Customizer.TActions.hierarchy"), IAResourceBundle.getValue("Designer.Customizer.TActions.productFeatures"));
      }

      // Passes the same 440-pixel width and 25-pixel row height as the renderers.
      this.treeTable = new TreeTablePanel((ActionTreeModelBase)this.treeModel, this.tableModel, this.taskPanel, this.treeRenderer, this.tableRenderer, 440, 25);
      this.treeTable.getHeader().setVisible(true);
      ((TreeTablePanel)this.treeTable).getTable().setVisible(true);
      ((TreeTablePanel)this.treeTable).getTable().setDefaultEditor(ttBooleanClass == null ? (ttBooleanClass = loadClassByName("com.zerog.ia.designer.gui.zgtreetable.TTBoolean")) : ttBooleanClass, this.createCellEditor());
      this.treeTable.getTree().setShowsRootHandles(true);
      // bindTree links the model and the tree. The model also listens for expansion, so it can
      // store each node's expanded flag and drop its row cache.
      this.treeTable.getTreeModel().bindTree(true, this.treeTable.getTree());
      this.treeTable.getTree().addTreeExpansionListener((TreeExpansionListener)this.treeModel);
      // Drops onto the tree are handled by ActionsTreeDropTargetListener.
      this.treeTable.getTree().setDropHandler(new ActionsTreeDropTargetListener(), true);
      // The edit buttons and the arrow buttons sit in separate grid panels placed below the
      // tree-table.
      PlainPanel editButtons = new PlainPanel();
      PlainPanel moveButtons = new PlainPanel();
      LayoutPanel buttonPanel = new LayoutPanel();
      buttonPanel.setBackground(this.getBackground());
      editButtons.setLayout(new GridLayout());
      moveButtons.setLayout(new GridLayout());
      this.addFeaturesButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.TActions.addFeatures"));
      this.removeButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.remove"));
      this.moveUpButton = new IconButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_up.gif")));
      this.moveDownButton = new IconButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_down.gif")));
      this.moveLeftButton = new IconButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_left.gif")));
      this.moveRightButton = new IconButton(new ImageIcon(GuiUtil.getImage("com/zerog/ia/designer/images/arrow_right.gif")));
      mainPanel.setFont(DesignerFonts.DEFAULT);
      this.treeTable.setBackground(DesignerColors.getTreeTableBackground());
      this.moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionUp"));
      this.moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionDown"));
      this.moveLeftButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionLeft"));
      this.moveRightButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TActions.moveActionRight"));
      editButtons.add(this.addFeaturesButton);
      editButtons.add(this.removeButton);
      moveButtons.add(this.moveUpButton);
      moveButtons.add(this.moveDownButton);
      moveButtons.add(this.moveLeftButton);
      moveButtons.add(this.moveRightButton);
      buttonPanel.addComponent(editButtons, 1, 0, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
      mainPanel.addComponent((Component)this.treeTable, 0, 1, 0, 1, 1, new Insets(0, 0, 0, 0), 10, 1.0D, 1.0D);
      mainPanel.addComponent(buttonPanel, 1, 2, 1, 1, 0, new Insets(0, 10, 0, 10), 10, 1.0D, 0.0D);
      mainPanel.addComponent(moveButtons, 2, 2, 1, 1, 0, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
      return mainPanel;
   }

   /**
    * Builds the lower tabs. rulesPanel is assigned inside the addColoredTab call, and the tags tab
    * is added only when edition feature 20 is available.
    */
   public JComponent lowerContainerLayout() {
      this.propertiesPanel = new PropertiesPanel(this);
      this.tagsContainer = new TagsContainer(this);
      TabPanel tabs = new TabPanel();
      tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.properties"), this.propertiesPanel, LookAndFeelColors.getTabColor(), LookAndFeelColors.getSelectedTabColor());
      tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.rules"), this.rulesPanel = new RulesPanel(this), LookAndFeelColors.getTabColor(), LookAndFeelColors.getSelectedTabColor());
      if (EditionFeatures.isAvailable(20)) {
         tabs.addColoredTab(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"), this.tagsContainer, LookAndFeelColors.getTabColor(), LookAndFeelColors.getSelectedTabColor());
      }

      tabs.setVisible(true);
      return tabs;
   }

   /**
    * Sets the enabled state of the remove and move buttons and of the rules-panel buttons for the
    * selected node. A null or non-InstallPiece selection disables all of them.
    */
   public void enableButtons(Object object) {
      if (object != null && object instanceof InstallPiece) {
         // Categories can only be reordered among the installer's categories: up is off for the
         // first one, down is off for the last one, and left and right never apply.
         if (object instanceof UninstallCategory) {
            // Remove stays disabled when the category is also an OSHost.
            this.removeButton.setEnabled(!(object instanceof OSHost));
            Vector categories = this.getInstaller().getUninstallCategories();
            this.moveUpButton.setEnabled(categories.elementAt(0) != object);
            this.moveDownButton.setEnabled(categories.elementAt(categories.size() - 1) != object);
            this.moveLeftButton.setEnabled(false);
            this.moveRightButton.setEnabled(false);
            this.rulesPanel.disableButtons();
         } else if (object instanceof HostChild) {
            this.removeButton.setEnabled(object instanceof DIMReference);
            Vector siblings = ((OSHost)((InstallPiece)object).getVisualParent()).getVisualChildrenVector();
            this.moveUpButton.setEnabled(siblings.elementAt(0) != object);
            this.moveDownButton.setEnabled(siblings.elementAt(siblings.size() - 1) != object);
            this.moveLeftButton.setEnabled(false);
            this.moveRightButton.setEnabled(false);
            this.rulesPanel.disableButtons();
         } else {
            this.removeButton.setEnabled(true);
            this.moveUpButton.setEnabled(this.canMoveUp((InstallPiece)object));
            this.moveDownButton.setEnabled(this.canMoveDown((InstallPiece)object));
            this.moveLeftButton.setEnabled(this.canMoveLeft((InstallPiece)object));
            this.moveRightButton.setEnabled(this.canMoveRight((InstallPiece)object));
            // The rules panel's state follows whether this piece has any rules. Copying is
            // disabled for pieces that report they are not copyable.
            Enumeration rules = ((InstallPiece)object).getRules();
            this.rulesPanel.setHasRules(rules != null && rules.hasMoreElements());
            if (object instanceof InstallPiece && !((InstallPiece)object).isCopyable()) {
               this.rulesPanel.disableCopyButton();
            }

            this.rulesPanel.refreshButtons();
         }
      } else {
         this.removeButton.setEnabled(false);
         this.moveUpButton.setEnabled(false);
         this.moveDownButton.setEnabled(false);
         this.moveLeftButton.setEnabled(false);
         this.moveRightButton.setEnabled(false);
         this.rulesPanel.disableButtons();
      }

   }

   /**
    * True when the piece has a visual parent and is not that parent's last child. For a parent
    * with four children, index 3 gives 3 < 3, which is false.
    */
   private boolean canMoveDown(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      int index = 0;
      if (visualParent != null) {
         index = visualParent.getIndexOfVisualChild(piece);
         return index < visualParent.getVisualChildrenVector().size() - 1;
      } else {
         return false;
      }
   }

   /**
    * A piece without a visual parent keeps index 0 and so cannot move up.
    */
   private boolean canMoveUp(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      int index = 0;
      if (visualParent != null) {
         index = visualParent.getIndexOfVisualChild(piece);
      }

      return index > 0;
   }

   /**
    * Moving right nests the piece into the previous sibling, so that sibling must be an
    * ActionContainer. A piece without a parent keeps index 0, so the method returns false before
    * visualParent is read.
    */
   private boolean canMoveRight(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      int index = 0;
      if (visualParent != null) {
         index = visualParent.getIndexOfVisualChild(piece);
      }

      // only possible when the previous sibling can take children
      if (index > 0) {
         InstallPiece previous = visualParent.getVisualChildAt(index - 1);
         if (previous instanceof ActionContainer) {
            return true;
         }
      }

      return false;
   }

   /**
    * Moving left lifts the piece one level, so it is allowed only while the parent is itself an
    * ActionContainer.
    */
   private boolean canMoveLeft(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      return visualParent instanceof ActionContainer;
   }

   /**
    * Wires the button, properties-panel and visibility listeners. Each button listener is removed
    * before it is added, and the previous visibility adapter is unregistered, so repeated calls
    * leave one registration of each of these.
    */
   public void addListeners() {
      this.addFeaturesButton.removeActionListener(this);
      this.removeButton.removeActionListener(this);
      this.moveUpButton.removeActionListener(this);
      this.moveDownButton.removeActionListener(this);
      this.moveLeftButton.removeActionListener(this);
      this.moveRightButton.removeActionListener(this);
      if (this.componentAdapter != null) {
         this.removeComponentListener(this.componentAdapter);
      }

      this.addFeaturesButton.addActionListener(this);
      this.removeButton.addActionListener(this);
      this.moveUpButton.addActionListener(this);
      this.moveDownButton.addActionListener(this);
      this.moveLeftButton.addActionListener(this);
      this.moveRightButton.addActionListener(this);
      this.propertiesPanel.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent event) {
            // An item event carries an action the user has just chosen. The event is logged, the
            // piece is placed by addItemToTree, and cleanup runs only when that placement
            // succeeded.
            InstallPiece item = (InstallPiece)event.getItem();
            UpdateFacade.getInstance().logTransactionEvent("Actions View", "Action Added", new Integer(1), item.getClass().getName());
            TUninstaller.this.addItemToTree(item);
            if (TUninstaller.isInsertedToTree(TUninstaller.this)) {
               TUninstaller.this.postActionTreeCleanup(item);
            }

         }
      });
      this.componentAdapter = new ComponentAdapter() {
         public void componentShown(ComponentEvent event) {
            // On show, the table is refreshed and the header width is set to 25 pixels per column,
            // so four columns give 100. The previously selected row is restored only if it still
            // falls within the new row count.
            TreeTablePanel treeTablePanel = (TreeTablePanel)TUninstaller.this.getTreeTable();
            int selectedRow = treeTablePanel.getTable().getSelectedRow();
            TUninstaller.getActionsTableModel(TUninstaller.this).refreshTableView();
            treeTablePanel.getHeader().getColumnHeader().setTotalWidth(TUninstaller.getActionsTableModel(TUninstaller.this).getColumnCount() * 25);
            if (selectedRow >= 0 && selectedRow < treeTablePanel.getTable().getRowCount()) {
               treeTablePanel.getTable().setRowSelectionInterval(selectedRow, selectedRow);
            }

         }
      };
      this.addComponentListener(this.componentAdapter);
   }

   /**
    * Handles the six buttons. Each remove or move produces a changed piece, which is passed to
    * postActionTreeCleanup at the end; the early returns skip that cleanup. The add-features
    * button only refreshes the properties panel.
    */
   public void actionPerformed(ActionEvent event) {
      Component source = (Component)event.getSource();
      InstallPiece changed = null;
      if (source == this.addFeaturesButton) {
         this.refreshSelectedPiece();
         return;
      }

      if (source == this.removeButton) {
         InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
         if (selected == null) {
            return;
         }

         // Ghost directories cannot be removed from here.
         if (selected instanceof GhostDirectory) {
            return;
         }

         // removePiece is inherited; its return value becomes the piece passed to cleanup.
         changed = this.removePiece(selected);
         this.propertiesPanel.clear();
      } else if (source == this.moveUpButton) {
         InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
         if (selected == null) {
            return;
         }

         // Categories have the Installer as their parent, and their order lives in the installer's
         // category vector rather than in visualChildren.
         InstallPiece visualParent = selected.getVisualParent();
         Vector siblings;
         if (visualParent instanceof Installer) {
            siblings = ((Installer)visualParent).getUninstallCategories();
         } else {
            // A FileAction parent is told that its contents changed before its children are
            // reordered.
            if (visualParent instanceof FileAction) {
               ((FileAction)visualParent).contentsHaveChanged();
            }

            siblings = visualParent.visualChildren;
         }

         // Swaps the piece with its predecessor in place: for index 2, the elements at 1 and 2
         // trade places. Index 0, and -1 for a piece that is not found, return without any change.
         int index = siblings.indexOf(selected);
         if (index <= 0) {
            return;
         }

         Object previous = siblings.elementAt(index - 1);
         siblings.setElementAt(siblings.elementAt(index), index - 1);
         siblings.setElementAt(previous, index);
         // Both dirty flags are set, so the project is saved and rebuilt with the new order.
         this.getInstaller().setSaveDirty(true);
         this.getInstaller().setBuildDirty(true);
         changed = selected;
      } else if (source == this.moveDownButton) {
         InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
         if (selected == null) {
            return;
         }

         InstallPiece visualParent = selected.getVisualParent();
         Vector siblings;
         if (visualParent instanceof Installer) {
            siblings = ((Installer)visualParent).getUninstallCategories();
         } else {
            if (visualParent instanceof FileAction) {
               ((FileAction)visualParent).contentsHaveChanged();
            }

            siblings = visualParent.visualChildren;
         }

         // Swaps the piece with its successor; the last element returns without change. For index
         // 2 in a vector of five, elements 2 and 3 trade places.
         int index = siblings.indexOf(selected);
         if (index >= siblings.size() - 1) {
            return;
         }

         Object next = siblings.elementAt(index + 1);
         siblings.setElementAt(siblings.elementAt(index), index + 1);
         siblings.setElementAt(next, index);
         this.getInstaller().setSaveDirty(true);
         this.getInstaller().setBuildDirty(true);
         changed = selected;
      } else if (source == this.moveLeftButton) {
         InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
         if (selected == null) {
            return;
         }

         InstallPiece visualParent = selected.getVisualParent();
         // Nothing moves out of a ghost directory, and a ghost directory itself never moves left.
         if (visualParent instanceof GhostDirectory) {
            return;
         }

         if (selected instanceof GhostDirectory) {
            return;
         }

         InstallPiece grandParent = visualParent.getVisualParent();
         Vector siblings;
         if (grandParent instanceof Installer) {
            siblings = ((Installer)grandParent).getUninstallCategories();
         } else {
            siblings = grandParent.visualChildren;
         }

         // The piece is inserted into the grandparent just after its current parent, so a parent
         // at index 1 puts the piece at index 2.
         int parentIndex = siblings.indexOf(visualParent);
         grandParent.addVisualChild(selected, parentIndex + 1);
         this.getInstaller().setSaveDirty(true);
         this.getInstaller().setBuildDirty(true);
         changed = selected;
      } else if (source == this.moveRightButton) {
         InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
         if (selected == null) {
            return;
         }

         InstallPiece visualParent = selected.getVisualParent();
         if (selected instanceof GhostDirectory) {
            return;
         }

         Vector siblings;
         if (visualParent instanceof Installer) {
            siblings = ((Installer)visualParent).getUninstallCategories();
         } else {
            siblings = visualParent.visualChildren;
         }

         // Index 0 returns at once. Otherwise the previous sibling must be an ActionContainer, and
         // the piece is appended to its children through addVisualChild without an index.
         int index = siblings.indexOf(selected);
         if (index == 0) {
            return;
         }

         InstallPiece previous = (InstallPiece)siblings.elementAt(index - 1);
         if (!(previous instanceof ActionContainer)) {
            return;
         }

         previous.addVisualChild(selected);
         this.getInstaller().setSaveDirty(true);
         this.getInstaller().setBuildDirty(true);
         changed = selected;
      }

      this.postActionTreeCleanup(changed);
   }

   /**
    * Places a newly created action in the uninstall phase. An UninstallHost always goes directly
    * under the installer. Any other piece goes where computeInsertionLocation points, but only
    * when that parent is an UninstallHost; otherwise a dialog explains the refusal and
    * insertedToTree is cleared.
    */
   public void addItemToTree(InstallPiece piece) {
      // Index -1 is kept when the selection itself becomes the parent, and is replaced by the slot
      // after the selection otherwise.
      InsertionLocation location = this.computeInsertionLocation(-1);
      // The phase flag is set before insertion, whether or not the insertion succeeds.
      piece.setBelongsToUninstallPhase(true);
      if (piece instanceof UninstallHost) {
         this.getInstaller().addVisualChild(piece);
         this.insertedToTree = true;
         piece.addToInstallTree();
         // The new node is revealed so that it shows in the tree right away.
         this.revealTreeNode(piece);
      } else if (location.parent instanceof UninstallHost) {
         location.parent.addVisualChild(piece, location.index);
         this.insertedToTree = true;
         piece.addToInstallTree();
         this.revealTreeNode(piece);
      } else {
         JOptionPane.showMessageDialog(this, IAResourceBundle.getValue("Designer.Gui.Uninstall.AddActionDialog.AddActionToTree.Message"), IAResourceBundle.getValue("Designer.Gui.Uninstall.AddActionDialog.AddActionToTree.Title"), 1);
         this.insertedToTree = false;
      }

   }

   /**
    * Expands the node only when its own expanded flag is set, then calls makeVisible on its path.
    * A piece for which the model finds no path is ignored.
    */
   public void revealTreeNode(InstallPiece piece) {
      if (piece != null) {
         TreePath path = this.treeModel.getPathTo(piece);
         if (path != null) {
            if (piece.isNodeExpanded()) {
               this.getTree().expandPath(path);
            }

            this.getTree().makeVisible(path);
         }
      }

   }

   /**
    * The duplicate has its special properties restored recursively and is inserted right after the
    * original in the same parent, so an original at index 2 puts the duplicate at 3.
    */
   public void addDuplicateNodeToTree(InstallPiece original, InstallPiece duplicate) {
      this.restoreSpecialProperties(duplicate);
      InstallPiece visualParent = original.getVisualParent();
      visualParent.addVisualChild(duplicate, visualParent.getIndexOfVisualChild(original) + 1);
      this.revealTreeNode(duplicate);
   }

   /**
    * Removes a piece and returns the node to select next. The successor is computed before removal
    * because it depends on the piece's current position. An OSHost successor is replaced by its
    * first child.
    */
   public InstallPiece removeItemFromTree(InstallPiece piece, boolean removeCompletely) {
      Object nextSelection = null;
      // A piece stored as the installer's wizard reference is cleared there first.
      if (piece == this.getInstaller().getWizardME()) {
         this.getInstaller().setWizardME(null);
      }

      InstallPiece visualParent = piece.getVisualParent();
      if (visualParent instanceof FileAction) {
         ((FileAction)visualParent).contentsHaveChanged();
      }

      nextSelection = (InstallPiece)((ActionsTreeModel)this.treeModel).getSiblingForRemoval(piece);
      if (nextSelection instanceof OSHost) {
         nextSelection = ((OSHost)nextSelection).getVisualChildAt(0);
      }

      // removeCompletely drops the piece from the trees. Otherwise the piece is detached, removed
      // from its visual parent's children and left with no parent.
      if (removeCompletely) {
         piece.removeFromTrees();
      } else {
         piece.detachFromTrees();
         visualParent.removeVisualChild(piece);
         piece.setVisualParent((InstallPiece)null);
      }

      // an emptied ghost directory goes too, unless it is the install folder
      if (visualParent instanceof GhostDirectory && ((GhostDirectory)visualParent).getDestinationFolder().getId() != 155) {
         int childCount = visualParent.getNumberVisualChildren();
         if (childCount == 0) {
            visualParent.removeFromTrees();
         }
      }

      return (InstallPiece)nextSelection;
   }

   /**
    * Looks up a static boolean method, named by getUninstallMethodName, on the piece's class. The
    * result is true only when that method and the same check on each visual child return true. A
    * failure while finding or calling the method prints the stack trace and gives false.
    */
   public boolean canBeUninstalled(InstallPiece piece) {
      boolean result = false;

      try {
         // each action class declares a static flag method looked up by name
         Method flagMethod = piece.getClass().getMethod(this.getUninstallMethodName());
         // The null receiver works because the method is expected to be static; calling an
         // instance method this way throws, and the catch handles it.
         boolean flag = (Boolean)flagMethod.invoke((Object)null, (Object[])null);
         if (flag) {
            result = true;
         }

         Vector children = piece.getAllVisualChildren();

         // A child that fails turns the result false. The loop goes on, but nothing in it can set
         // the result back to true.
         for(int i = 0; i < children.size(); ++i) {
            if (!this.canBeUninstalled((InstallPiece)children.get(i))) {
               result = false;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Checks whether the target's host accepts the piece's class, or for an ActionGroup the class
    * of each of its children. One rejected child rejects the whole group, and the group's own
    * class is not checked.
    */
   public boolean isTypeAllowedFor(InstallPiece piece, InstallPiece target) {
      boolean allowed = true;
      if (piece instanceof ActionGroup) {
         Vector children = piece.getAllVisualChildren();

         for(int i = 0; i < children.size(); ++i) {
            if (!this.getHostOf((Object)target).acceptsActionType(children.get(i).getClass())) {
               return false;
            }
         }

         allowed = true;
      } else if (!this.getHostOf((Object)target).acceptsActionType(piece.getClass())) {
         allowed = false;
      }

      return allowed;
   }

   public void refreshPropertiesPanel() {
      if (this.propertiesPanel != null) {
         this.propertiesPanel.refresh();
      }

   }

   /**
    * Maps a file drop to a parent and an index. A null target or a DIMReference uses the OSHost's
    * ghost directory for magic folder 155 at index -1. A leaf action or a collapsed container
    * hands the drop to its parent at the slot right after it; an expanded container or a ghost
    * directory takes the files at the given index.
    */
   private InstallPiece resolveAndAddFiles(Enumeration files, InstallPiece target, int index) {
      int insertIndex = -1;
      if (target != null && !(target instanceof DIMReference)) {
         if (!(target instanceof ActionContainer) && !(target instanceof GhostDirectory) || target instanceof ActionContainer && this.getTree().isCollapsed(this.treeModel.getPathTo(target))) {
            InstallPiece dropped = target;
            target = target.getVisualParent();
            if (target != null) {
               insertIndex = target.getIndexOfVisualChild(dropped) + 1;
            }
         } else {
            insertIndex = index;
         }
      } else {
         target = this.getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155));
         insertIndex = -1;
      }

      return this.addFilesAt(files, target, insertIndex);
   }

   /**
    * Adds the files in order at the same index, directories through addDirAt and plain files
    * through addFileAt. It returns the last piece added, or the selected node when that add
    * returned null; an empty enumeration gives null.
    */
   private InstallPiece addFilesAt(Enumeration files, InstallPiece parent, int index) {
      InstallPiece added = null;

      while(files.hasMoreElements()) {
         File file = (File)files.nextElement();
         if (file.isDirectory()) {
            added = FileAction.addDirAt(parent, file, index);
         } else {
            added = FileAction.addFileAt(parent, file, index);
         }

         if (added == null) {
            added = (InstallPiece)this.getTree().getSelectedNode();
         }
      }

      return added;
   }

   /**
    * Decides where a new or moved piece goes, based on the tree selection. Hosts, ghost
    * directories and expanded containers become the parent and keep the given index. Any other
    * selected piece hands over its own parent and the slot after itself, so a selected action at
    * index 3 gives index 4.
    */
   public InsertionLocation computeInsertionLocation(int index) {
      InsertionLocation location = new InsertionLocation();
      DesignerTree tree = this.getTree();
      location.parent = (InstallPiece)tree.getSelectedNode();
      if (location.parent != null && !(location.parent instanceof DIMReference) && !(location.parent instanceof OSHost)) {
         if (location.parent instanceof InstallHost || location.parent instanceof UninstallHost || (location.parent instanceof ActionContainer || location.parent instanceof GhostDirectory) && (!(location.parent instanceof ActionContainer) || !tree.isCollapsed(tree.getSelectionPath()))) {
            location.index = index;
         } else {
            InstallPiece selected = location.parent;
            location.parent = location.parent.getVisualParent();
            // A selection with no visual parent leaves parent null and index 0.
            if (location.parent != null) {
               location.index = location.parent.getIndexOfVisualChild(selected) + 1;
            }
         }
      } else {
         // No selection, a DIMReference or an OSHost falls back to the OSHost's ghost directory
         // for magic folder 155, with index -1.
         location.parent = this.getInstaller().getOSHost().getGhostDirectory(MagicFolder.get(155));
         location.index = -1;
      }

      return location;
   }

   /**
    * A pasted piece gets the same recursive property restore as a duplicate, after the base
    * class's restore.
    */
   public void restoreCopiedPiece(InstallPiece piece) {
      super.restoreCopiedPiece(piece);
      this.restoreSpecialProperties(piece);
   }

   /**
    * Recurses through the visual children depth first, so every nested copy is restored.
    */
   private void restoreSpecialProperties(InstallPiece piece) {
      piece.restoreSpecialPropertiesForCopy();
      Enumeration children = piece.getVisualChildren();
      if (children != null) {
         while(children.hasMoreElements()) {
            this.restoreSpecialProperties((InstallPiece)children.nextElement());
         }
      }

   }

   /**
    * Used by the add-features button: the properties panel lists the actions available for the
    * host that owns the selected node.
    */
   public void refreshSelectedPiece() {
      Object selected = super.treeTable.getTree().getSelectedNode();
      selected = this.getHostOf(selected);
      this.propertiesPanel.showActionsFor(selected);
   }

   /**
    * Name of the static flag method that canBeUninstalled looks up by reflection.
    */
   public String getUninstallMethodName() {
      return "canBeUninstallAction";
   }

   /**
    * Loads a class by name. A ClassNotFoundException becomes a NoClassDefFoundError that keeps the
    * original cause, and any throwable is then rethrown unchecked, so callers can use this inside
    * expressions.
    */
   public static Class loadClassByName(String className) {
      try {
         try {
            return Class.forName(className);
         } catch (ClassNotFoundException e) {
            throw (new NoClassDefFoundError()).initCause(e);
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * This and the following static methods let the inner classes and the header listener read or
    * set private fields; the setters return the value they store.
    */
   public static AssignmentHeader getAssignPanel(TUninstaller uninstaller) {
      return uninstaller.taskPanel;
   }

   public static boolean setPreferredComponents(TUninstaller uninstaller, boolean preferredComponents) {
      return uninstaller.preferredComponents = preferredComponents;
   }

   public static TableCellRenderer setTableRenderer(TUninstaller uninstaller, TableCellRenderer renderer) {
      return uninstaller.tableRenderer = renderer;
   }

   public static TableCellRenderer getTableRenderer(TUninstaller uninstaller) {
      return uninstaller.tableRenderer;
   }

   /**
    * Builds a new editor on each call, based on the current preferredComponents.
    */
   public static TableCellEditor getCellEditor(TUninstaller uninstaller) {
      return uninstaller.createCellEditor();
   }

   public static boolean isInsertedToTree(TUninstaller uninstaller) {
      return uninstaller.insertedToTree;
   }

   public static ActionsTableModel getActionsTableModel(TUninstaller uninstaller) {
      return uninstaller.tableModel;
   }

   public static Vector getUninstallCategoriesOf(TUninstaller uninstaller) {
      return uninstaller.uninstallCategories;
   }

   public static boolean isPreferredComponents(TUninstaller uninstaller) {
      return uninstaller.preferredComponents;
   }

   /**
    * Entry point for file lists dropped on the tree; the placement rules are in
    * resolveAndAddFiles.
    */
   public static InstallPiece addFilesToTreeFor(TUninstaller uninstaller, Enumeration files, InstallPiece target, int index) {
      return uninstaller.resolveAndAddFiles(files, target, index);
   }

   /**
    * Throws any Throwable without declaring it: T is inferred as an unchecked type at the call
    * site, so checked exceptions pass through unchanged. The RuntimeException return type only
    * lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Parent and child index computed by computeInsertionLocation; index is passed unchanged to
    * addVisualChild.
    */
   private class InsertionLocation {
      public InstallPiece parent;
      public int index;
   }

   /**
    * Handles drops on the tree, both file lists and pieces dragged within the designer.
    */
   private class ActionsTreeDropTargetListener implements DesignerTree.DropHandler {
      /**
       * True when any of the offered flavors is the designer's piece flavor.
       */
      public boolean acceptsFlavors(DataFlavor[] flavors) {
         boolean accepted = false;

         for(int i = 0; i < flavors.length; ++i) {
            if (DesignerTree.PIECE_FLAVOR.equals(flavors[i])) {
               accepted = true;
               break;
            }
         }

         return accepted;
      }

      /**
       * File lists are added only under a target whose host is an UninstallHost. Dragged pieces
       * are taken from their old parent and inserted relative to the target. Other flavors, I/O
       * errors and flavor errors return false.
       */
      public synchronized boolean handleDrop(Point point, Transferable transferable) {
         try {
            InstallPiece target;
            InstallPiece added;
            if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
               // The drop point maps to the node of the nearest row, which becomes the target.
               TreePath targetPath = TUninstaller.this.getTreeTable().getTree().getClosestPathForLocation(point.x, point.y);
               target = (InstallPiece)targetPath.getLastPathComponent();
               // The file list's iterator is wrapped in an Enumeration because addFilesAt walks
               // one.
               final Iterator fileIterator = ((List)transferable.getTransferData(DataFlavor.javaFileListFlavor)).iterator();
               Enumeration files = new Enumeration() {
                  public boolean hasMoreElements() {
                     return fileIterator.hasNext();
                  }

                  public Object nextElement() {
                     return fileIterator.next();
                  }
               };
               // A rejected file drop still runs cleanup on the target.
               if (!(TUninstaller.this.getHostOf((Object)target) instanceof UninstallHost)) {
                  TUninstaller.this.postActionTreeCleanup(target);
                  return false;
               }

               // Index 0 applies only when the target is an expanded container or a ghost
               // directory; other targets get the slot after themselves.
               added = TUninstaller.addFilesToTreeFor(TUninstaller.this, files, target, 0);
               TUninstaller.this.postActionTreeCleanup(added);
               return true;
            }

            if (transferable.isDataFlavorSupported(DesignerTree.PIECE_FLAVOR)) {
               TreePath targetPath = TUninstaller.this.getTreeTable().getTree().getClosestPathForLocation(point.x, point.y);
               target = (InstallPiece)targetPath.getLastPathComponent();
               InstallPiece dragged = (InstallPiece)transferable.getTransferData(DesignerTree.PIECE_FLAVOR);
               // A piece is not moved onto itself or into its own subtree, and ghost directories
               // and DIMReferences are never moved. The host of the target must also accept the
               // piece's type.
               if (dragged != null && dragged != target && !(dragged instanceof GhostDirectory) && !dragged.isVisualAncestorOf(target) && !(dragged instanceof DIMReference)) {
                  if (!TUninstaller.this.isTypeAllowedFor(dragged, target)) {
                     return false;
                  }

                  // From here added holds the old parent; the piece is unlinked from it before
                  // being inserted again.
                  added = dragged.getVisualParent();
                  added.removeVisualChild(dragged);
                  dragged.setVisualParent((InstallPiece)null);
                  // An old ghost parent left empty is removed, except for the one with folder id
                  // 155, as in removeItemFromTree.
                  if (added instanceof GhostDirectory && ((GhostDirectory)added).getDestinationFolder().getId() != 155) {
                     int childCount = added.getNumberVisualChildren();
                     if (childCount == 0) {
                        added.removeFromTrees();
                     }
                  }

                  // Selecting the target first makes computeInsertionLocation place the piece
                  // relative to it, at index 0 when the target itself becomes the parent.
                  TUninstaller.this.getTree().selectNode(target);
                  InsertionLocation location = TUninstaller.this.computeInsertionLocation(0);
                  location.parent.addVisualChild(dragged, location.index);
                  TUninstaller.this.postActionTreeCleanup(dragged);
                  return true;
               }

               return false;
            }

            // Any other transfer is logged to standard error and rejected.
            System.err.println("Rejected: " + transferable);
         } catch (IOException e) {
            e.printStackTrace();
         } catch (UnsupportedFlavorException e) {
            e.printStackTrace();
         }

         return false;
      }
   }

   /**
    * Tree half of the tree-table. Rows are the visible nodes in depth-first order: the root's
    * children are the uninstall categories, and every other node's children are its visual
    * children. flattenedNodes caches that order for row lookups; expansion changes discard it and
    * selection changes rebuild it.
    */
   public class ActionsTreeModel extends ActionTreeModelBase implements TreeExpansionListener {
      private TUninstaller installTask = null;
      private Vector flattenedNodes = null;

      public ActionsTreeModel(TUninstaller installTask) {
         super(installTask);
         this.installTask = installTask;
      }

      /**
       * Returns the node shown at a row, from the cache when the row is in range. An out-of-range
       * row drops the cache and walks from the first category, calling getNextNode once per row.
       * Row 2 is then the node two steps after the first, a row past the end gives null, and a row
       * of 0 or less gives the first category.
       */
      public Object getNodeAt(int row) {
         Object node = null;
         if (this.flattenedNodes == null) {
            this.rebuildFlatList();
         }

         if (this.flattenedNodes != null) {
            if (row > -1 && row < this.flattenedNodes.size()) {
               return this.flattenedNodes.elementAt(row);
            }

            this.flattenedNodes = null;
         }

         if (this.installTask != null) {
            node = this.getChild(super.rootNode, 0);

            while(row > 0 && node != null) {
               node = this.getNextNode(node);
               --row;
            }
         }

         return node;
      }

      /**
       * Walks from the first category with getNextNode until it returns null, so the list holds
       * exactly the visible rows.
       */
      private void rebuildFlatList() {
         this.flattenedNodes = null;
         this.flattenedNodes = new Vector();

         // Rebuilt on every selection change. Expanding or collapsing drops it, so the next
         // getNodeAt call rebuilds it.
         for(Object node = this.getChild(super.rootNode, 0); node != null; node = this.getNextNode(node)) {
            this.flattenedNodes.addElement(node);
         }

      }

      // next visible node in depth-first order, or null after the last one
      private Object getNextNode(Object node) {
         // An expanded node leads to its first child, otherwise to its next sibling. Failing both,
         // the walk climbs parents until one has a next sibling. Reaching the root ends the walk,
         // so the last child of the last category returns null.
         Object next = null;
         if (node != null) {
            if (this.isExpanded(node)) {
               next = this.getChild(node, 0);
            }

            if (next == null) {
               next = this.getNextSibling(node);
            }

            while(next == null) {
               node = this.getParentNode(node);
               if (node == null || node == super.rootNode) {
                  next = super.rootNode;
                  break;
               }

               next = this.getNextSibling(node);
            }

            if (next == super.rootNode) {
               next = null;
            }
         }

         return next;
      }

      /**
       * The root is never a leaf and null always is. A piece is a leaf when it has no visual
       * children, whether or not it is expanded.
       */
      public boolean isLeaf(Object node) {
         if (node != super.rootNode && node != null) {
            return ((InstallPiece)node).getNumberVisualChildren() == 0;
         } else {
            return node == super.rootNode ? false : true;
         }
      }

      /**
       * Row count for the table. Each top-level category counts 1 when collapsed, or its
       * countNodes total when expanded, so an expanded category with two collapsed children counts
       * 3.
       */
      public int countVisibleNodes() {
         if (this.installTask != null) {
            int count = 0;
            int index = 0;

            for(Object child = this.getChild(super.rootNode, index); child != null; child = this.getChild(super.rootNode, index)) {
               if (this.isExpanded(child)) {
                  count += this.countNodes(child);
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
       * Counts the node, plus each child's count when the node is expanded. A collapsed child adds
       * 1, since its own call skips the loop.
       */
      private int countNodes(Object node) {
         int count = 1;
         if (this.isExpanded(node)) {
            int index = 0;

            for(Object child = this.getChild(node, index); child != null; child = this.getChild(node, index)) {
               if (this.isExpanded(node)) {
                  count += this.countNodes(child);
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
       * The expanded state is stored on the piece itself, so it survives a rebuilt tree. The row
       * cache is dropped because row positions shift.
       */
      public void treeExpanded(TreeExpansionEvent event) {
         Object node = event.getPath().getLastPathComponent();
         ((InstallPiece)node).setNodeExpanded(true);
         this.flattenedNodes = null;
      }

      public void treeCollapsed(TreeExpansionEvent event) {
         Object node = event.getPath().getLastPathComponent();
         ((InstallPiece)node).setNodeExpanded(false);
         this.flattenedNodes = null;
      }

      /**
       * The root's count is the size of the category snapshot, or 0 while no InstallPiece is being
       * edited.
       */
      public int getChildCount(Object node) {
         if (node == null) {
            return 0;
         } else if (node == super.rootNode) {
            if (this.installTask != null) {
               Object edited = this.installTask.getEditedObject();
               return edited != null && edited instanceof InstallPiece ? TUninstaller.getUninstallCategoriesOf(this.installTask).size() : 0;
            } else {
               return 0;
            }
         } else {
            return ((InstallPiece)node).getNumberVisualChildren();
         }
      }

      /**
       * Children of both the root and an Installer node come from the category snapshot. An index
       * past the end gives null, which the walks and counting loops use to stop. Nothing is
       * returned while the edited object is not an InstallPiece.
       */
      public Object getChild(Object node, int index) {
         Object edited = TUninstaller.this.getEditedObject();
         if (edited instanceof InstallPiece) {
            ((InstallPiece)edited).getInstaller();
            if (node != super.rootNode) {
               if (node instanceof Installer) {
                  if (TUninstaller.getUninstallCategoriesOf(TUninstaller.this).size() > index) {
                     return TUninstaller.getUninstallCategoriesOf(TUninstaller.this).elementAt(index);
                  } else {
                     return null;
                  }
               } else {
                  InstallPiece piece = (InstallPiece)node;
                  if (piece.visualChildren != null && piece.visualChildren.size() > index) {
                     return piece.getVisualChildAt(index);
                  } else {
                     return null;
                  }
               }
            } else if (TUninstaller.getUninstallCategoriesOf(TUninstaller.this).size() > index) {
               return TUninstaller.getUninstallCategoriesOf(TUninstaller.this).elementAt(index);
            } else {
               return null;
            }
         } else {
            return null;
         }
      }

      /**
       * A category finds its sibling in the snapshot vector, and any other piece in its parent's
       * visual children. The last one has no sibling, and a parentless piece returns null.
       */
      public Object getNextSibling(Object node) {
         InstallPiece sibling = null;
         if (node != null) {
            InstallPiece piece = (InstallPiece)node;
            InstallPiece visualParent = piece.getVisualParent();
            if (visualParent != null) {
               int index;
               if (visualParent instanceof Installer) {
                  Installer installer = (Installer)visualParent;
                  index = TUninstaller.getUninstallCategoriesOf(TUninstaller.this).indexOf(piece);
                  if (index < TUninstaller.getUninstallCategoriesOf(TUninstaller.this).size() - 1) {
                     sibling = (InstallPiece)TUninstaller.getUninstallCategoriesOf(TUninstaller.this).elementAt(index + 1);
                  } else {
                     sibling = null;
                  }
               } else {
                  index = visualParent.getIndexOfVisualChild(piece);
                  if (index < visualParent.getNumberVisualChildren() - 1) {
                     sibling = visualParent.getVisualChildAt(index + 1);
                  } else {
                     sibling = null;
                  }
               }

               // empty ghost directories are skipped
               if (sibling != null && sibling instanceof GhostDirectory && this.getChild(sibling, 0) == null) {
                  sibling = (InstallPiece)this.getNextSibling(sibling);
               }
            }
         }

         return sibling;
      }

      /**
       * Picks what to select after a piece is removed: the next sibling, else the previous one,
       * else the parent. Among categories, removing index 2 of 3 selects index 1, and removing the
       * only category selects nothing. Under an ordinary parent, a sole child at index 0 selects
       * the parent.
       */
      public Object getSiblingForRemoval(Object node) {
         InstallPiece result = null;
         if (node != null) {
            InstallPiece piece = (InstallPiece)node;
            InstallPiece visualParent = piece.getVisualParent();
            int index;
            if (visualParent instanceof Installer) {
               Installer installer = (Installer)visualParent;
               index = TUninstaller.getUninstallCategoriesOf(TUninstaller.this).indexOf(piece);
               int size = TUninstaller.getUninstallCategoriesOf(TUninstaller.this).size();
               if (size == 1) {
                  result = null;
               } else if (index < size - 1) {
                  result = (InstallPiece)TUninstaller.getUninstallCategoriesOf(TUninstaller.this).elementAt(index + 1);
               } else if (index >= size - 1) {
                  result = (InstallPiece)TUninstaller.getUninstallCategoriesOf(TUninstaller.this).elementAt(index - 1);
               } else {
                  result = null;
               }
            } else {
               index = visualParent.getIndexOfVisualChild(piece);
               if (index < visualParent.getNumberVisualChildren() - 1) {
                  result = visualParent.getVisualChildAt(index + 1);
               } else if (index != 0 && visualParent.getNumberVisualChildren() - 1 >= 1) {
                  result = visualParent.getVisualChildAt(index - 1);
               } else if (index == 0) {
                  result = visualParent;
               } else if (visualParent instanceof InstallDirectory) {
                  result = visualParent;
               } else if (visualParent instanceof GhostDirectory && !(((GhostDirectory)visualParent).getDestinationFolder() instanceof InstallDirMF)) {
                  result = (InstallPiece)this.getSiblingForRemoval(visualParent);
               } else {
                  result = null;
               }
            }

            // An empty ghost directory is never chosen; the next sibling after it is used instead.
            if (result != null && result instanceof GhostDirectory && this.getChild(result, 0) == null) {
               result = (InstallPiece)this.getNextSibling(result);
            }
         }

         return result;
      }

      public String getNodeLabel(Object node) {
         if (node != super.rootNode) {
            InstallPiece piece = (InstallPiece)node;
            return piece.getVisualNameSelf();
         } else {
            return "Root";
         }
      }

      /**
       * Passes the lead selection to the customizer, with the root or no selection passed as null,
       * then rebuilds the row cache.
       */
      public void onSelectionChanged(TreeSelectionEvent event) {
         TreePath leadPath = event.getNewLeadSelectionPath();
         if (leadPath != null) {
            Object selected = leadPath.getLastPathComponent();
            if (selected != null && selected != super.rootNode) {
               TUninstaller.this.setSelectedObject(selected);
            } else {
               TUninstaller.this.setSelectedObject((Object)null);
            }
         } else {
            TUninstaller.this.setSelectedObject((Object)null);
         }

         this.rebuildFlatList();
      }
   }

   public class ActionTreeCellRenderer extends TreeCellRendererBase {
      public ActionTreeCellRenderer(ActionTreeModelBase model) {
         super(model);
      }

      /**
       * Draws a piece with the composite of its instance icons; other nodes, such as the root, get
       * no icon.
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
    * Table half of the tree-table: one row per visible tree node and one boolean column per
    * feature or component. Reading a cell asks whether the row's piece is assigned there; writing
    * one adds or removes that assignment through the install-parent links.
    */
   public class ActionsTableModel extends ActionTableModelBase {
      private CellValue valueHolder = null;
      private TUninstaller installTask;
      private boolean updating = false;
      private final TUninstaller owner = TUninstaller.this;

      public ActionsTableModel(TUninstaller installTask) {
         super(installTask);
         this.installTask = installTask;
      }

      /**
       * Without advanced assignment there is a single column. With it, the count is the number of
       * installable components or of all bundles, following the current mode. No edited
       * InstallPiece gives 0.
       */
      public int getColumnCount() {
         if (this.installTask != null) {
            Object edited = this.installTask.getEditedObject();
            if (edited != null && edited instanceof InstallPiece) {
               if (EditionFeatures.isEnabled(EditionFeatures.ADVANCED_ASSIGNMENT)) {
                  return TUninstaller.isPreferredComponents(TUninstaller.this) ? TUninstaller.this.getInstaller().getActuallyInstallableComponents().size() : TUninstaller.this.getInstaller().countAllBundles();
               } else {
                  return 1;
               }
            } else {
               return 0;
            }
         } else {
            return 0;
         }
      }

      /**
       * Builds the name from the index, so column 3 is named Column3.
       */
      public String getColumnName(int column) {
         return "Column" + (new Integer(column)).toString();
      }

      public int getRowCount() {
         if (this.installTask != null && this.installTask.getTreeTable() != null) {
            return TUninstaller.this.getTreeTable().getTreeModel().countVisibleNodes();
         } else {
            return 0;
         }
      }

      /**
       * In component mode a cell answers whether the piece is an install child of that column's
       * component. In feature mode it answers, for pieces other than ghost directories, whether
       * the piece is installed in that column's bundle of the flattened list. A missing row, a
       * ghost directory in feature mode, or a column past the list gives null.
       */
      public Object getValueAt(int row, int column) {
         InstallPiece piece = (InstallPiece)TUninstaller.this.getTreeTable().getTreeModel().getNodeAt(row);
         if (piece != null) {
            if (TUninstaller.isPreferredComponents(TUninstaller.this)) {
               if (column >= 0) {
                  Vector components = this.installTask.getInstaller().getActuallyInstallableComponents();
                  if (column >= components.size()) {
                     return null;
                  }

                  InstallPiece component = (InstallPiece)components.elementAt(column);
                  return new Boolean(InstallPiece.isInstallChildOf(component, piece));
               }
            } else if (!(piece instanceof GhostDirectory) && column >= 0) {
               Vector bundles = this.installTask.getInstaller().getBundleListFlattened();
               if (column >= bundles.size()) {
                  return null;
               }

               InstallPiece bundle = (InstallPiece)bundles.elementAt(column);
               return new Boolean(this.isInstalledIn(piece, (InstallBundle)bundle));
            }

            return null;
         } else {
            return null;
         }
      }

      /**
       * Needs non-empty bundle children and install parents, otherwise false. A plain action
       * counts only its first install parent; a container is in the bundle when any of its install
       * parents is; a ghost directory with parents always counts. For a container whose parents
       * are A and B, a bundle listing B gives true.
       */
      private boolean isInstalledIn(InstallPiece piece, InstallBundle bundle) {
         Vector bundleChildren = bundle.getInstallChildrenVector();
         Vector installParents = piece.installParents;
         if (bundleChildren != null && bundleChildren.size() != 0 && installParents != null && installParents.size() != 0) {
            if (!(piece instanceof ActionContainer) && !(piece instanceof GhostDirectory)) {
               return bundleChildren.contains(installParents.elementAt(0));
            } else if (piece instanceof ActionContainer) {
               int size = installParents.size();

               for(int i = 0; i < size; ++i) {
                  if (bundleChildren.contains(installParents.elementAt(i))) {
                     return true;
                  }
               }

               return false;
            } else {
               return true;
            }
         } else {
            return false;
         }
      }

      /**
       * updating blocks re-entrant calls while a change is applied. The value passed in is not
       * read: each write is decided by the current state, so a click works as a toggle.
       */
      public void setValueAt(Object value, int row, int column) {
         if (!this.updating && column >= 0) {
            this.updating = true;
            if (TUninstaller.isPreferredComponents(TUninstaller.this)) {
               if (column < TUninstaller.this.getInstaller().getActuallyInstallableComponents().size()) {
                  InstallPiece component = (InstallPiece)TUninstaller.this.getInstaller().getActuallyInstallableComponents().elementAt(column);
                  InstallPiece piece = (InstallPiece)TUninstaller.this.getTreeTable().getTreeModel().getNodeAt(row);
                  if (component != null && piece != null) {
                     // Containers are always assigned again; other pieces are assigned only when
                     // they are not yet children of the component. Nothing is removed in component
                     // mode.
                     boolean add = !InstallPiece.isInstallChildOf(component, piece) || piece instanceof ActionContainer;
                     if (add) {
                        this.applyInstallChange(piece, component, add, true);
                     }

                     ((TreeTablePanel)TUninstaller.this.getTreeTable()).getTable().repaint();
                  }
               }
            } else if (column < TUninstaller.this.getInstaller().countAllBundles()) {
               InstallBundle bundle = (InstallBundle)TUninstaller.this.getInstaller().getBundleListFlattened().elementAt(column);
               InstallPiece piece = (InstallPiece)TUninstaller.this.getTreeTable().getTreeModel().getNodeAt(row);
               if (bundle != null && piece != null) {
                  boolean add;
                  // A non-empty container adds unless every child already has the feature. Any
                  // other piece adds unless its install component already lists the bundle as a
                  // parent, and removes otherwise.
                  if (piece instanceof ActionContainer && piece.visualChildren != null && piece.visualChildren.size() != 0) {
                     add = !DesignerUtil.checkAllChildrenHaveFeature(piece, bundle);
                  } else {
                     InstallPiece installComponent = piece.getInstallComponent();
                     add = installComponent == null || installComponent.installParents == null || installComponent.installParents.size() == 0 || !installComponent.installParents.contains(bundle);
                  }

                  this.applyInstallChange(piece, bundle, add, true);
                  ((TreeTablePanel)TUninstaller.this.getTreeTable()).getTable().repaint();
               }
            }

            this.updating = false;
         }

      }

      /**
       * Applies one assignment and, in component mode, repeats it for every visual child with
       * topLevel false. In component mode a container first loses all its install parents before
       * it is added to the clicked component. In feature mode a non-container is mapped to the
       * install component for the bundle, and a container is handled child by child in
       * applyContainerChange.
       */
      private void applyInstallChange(InstallPiece piece, InstallPiece parent, boolean add, boolean topLevel) {
         if (add) {
            if (TUninstaller.isPreferredComponents(TUninstaller.this) && piece instanceof ActionContainer) {
               piece.removeAllInstallParents();
            }

            if (!TUninstaller.isPreferredComponents(TUninstaller.this) && !(piece instanceof ActionContainer)) {
               parent = DesignerUtil.getInstallComponentForInstallPiece(piece, parent, true, TUninstaller.this.getInstaller());
            }

            if (!TUninstaller.isPreferredComponents(TUninstaller.this) && piece instanceof ActionContainer) {
               this.applyContainerChange((ActionContainer)piece, (InstallBundle)parent, true);
            } else {
               parent.addInstallChild(piece, topLevel);
            }
         } else {
            // Removing an assignment needs advanced assignment. Otherwise an upgrade dialog is
            // started on its own thread, so this call returns at once without changing anything.
            if (!EditionFeatures.isEnabled(EditionFeatures.ADVANCED_ASSIGNMENT)) {
               Thread upgradeNotice = new Thread() {
                  public void run() {
                     (new UpgradeDialog(GuiUtil.getFrame(ActionsTableModel.this.getOwner(ActionsTableModel.this)), IAResourceBundle.getValue("Designer.Customizer.TActions.timeForUpgrade"), IAResourceBundle.getValue("Designer.Customizer.TActions.installSetsNotInThisEdition"))).show();
                  }
               };
               upgradeNotice.start();
               return;
            }

            // In feature mode a non-container calls getInstallComponentForInstallPiece with add
            // false. A returned component takes the piece; null detaches the piece from its
            // current install component.
            if (!TUninstaller.isPreferredComponents(TUninstaller.this)) {
               if (piece instanceof ActionContainer) {
                  this.applyContainerChange((ActionContainer)piece, (InstallBundle)parent, false);
               } else {
                  parent = DesignerUtil.getInstallComponentForInstallPiece(piece, parent, false, TUninstaller.this.getInstaller());
                  if (parent != null) {
                     parent.addInstallChild(piece, topLevel);
                  } else {
                     InstallPiece installComponent = piece.getInstallComponent();
                     if (installComponent != null) {
                        installComponent.removeInstallChild(piece);
                     }
                  }
               }
            }
         }

         if (TUninstaller.isPreferredComponents(TUninstaller.this)) {
            Enumeration children = piece.getVisualChildren();
            if (children != null) {
               while(children.hasMoreElements()) {
                  InstallPiece child = (InstallPiece)children.nextElement();
                  if (child != null) {
                     this.applyInstallChange(child, parent, add, false);
                  }
               }
            }
         }

      }

      /**
       * Walks a container's visual children, recursing into nested containers, and gives each leaf
       * the component DesignerUtil returns for the bundle. When removing and no component comes
       * back, the leaf is detached from its install component. An empty container is handled as a
       * leaf itself.
       */
      private void applyContainerChange(ActionContainer container, InstallBundle bundle, boolean add) {
         InstallPiece containerPiece = (InstallPiece)container;
         Enumeration children = containerPiece.getVisualChildren();
         if (children != null) {
            while(children.hasMoreElements()) {
               InstallPiece child = (InstallPiece)children.nextElement();
               if (child instanceof ActionContainer) {
                  this.applyContainerChange((ActionContainer)child, bundle, add);
               } else {
                  InstallPiece component = DesignerUtil.getInstallComponentForInstallPiece(child, bundle, add, TUninstaller.this.getInstaller());
                  if (add) {
                     component.addInstallChild(child);
                  } else if (component != null) {
                     component.addInstallChild(child);
                  } else {
                     InstallPiece installComponent = child.getInstallComponent();
                     if (installComponent != null) {
                        installComponent.removeInstallChild(child);
                     }
                  }
               }
            }
         } else {
            InstallPiece component = DesignerUtil.getInstallComponentForInstallPiece(containerPiece, bundle, add, TUninstaller.this.getInstaller());
            if (add) {
               component.addInstallChild(containerPiece);
            } else if (component != null) {
               component.addInstallChild(containerPiece);
            } else {
               InstallPiece installComponent = containerPiece.getInstallComponent();
               if (installComponent != null) {
                  installComponent.removeInstallChild(containerPiece);
               }
            }
         }

      }

      /**
       * Row -1 is TableModelEvent's header-row value, which signals a structure change, so columns
       * are rebuilt as well as rows. The column header and the panel layout are then refreshed to
       * match.
       */
      public void refreshTableView() {
         this.newDataAvailable(new TableModelEvent(this, -1));
         AssignmentHeader header = TUninstaller.this.getTreeTable().getHeader();
         if (header.getColumnHeader() != null) {
            header.getColumnHeader().update(header);
            header.invalidate();
            header.revalidate();
            header.repaint();
         }

         ((TreeTablePanel)TUninstaller.this.getTreeTable()).relayout();
      }

      public boolean isCellEditable(int row, int column) {
         return this.isRowEditable(row);
      }

      /**
       * UninstallHost rows and ExecuteUninstallAction rows are read-only; every other row,
       * including one with no node, is editable.
       */
      public boolean isRowEditable(int row) {
         InstallPiece piece = (InstallPiece)TUninstaller.this.getTreeTable().getTreeModel().getNodeAt(row);
         return !(piece instanceof UninstallHost) && !(piece instanceof ExecuteUninstallAction);
      }

      /**
       * Container rows are drawn and edited with the tri-state control.
       */
      public boolean isContainerRow(int row) {
         InstallPiece piece = (InstallPiece)TUninstaller.this.getTreeTable().getTreeModel().getNodeAt(row);
         return piece instanceof ActionContainer;
      }

      public TUninstaller getOwner(ActionsTableModel model) {
         return model.owner;
      }
   }

   /**
    * Check box renderer for feature mode; it asks the table model whether each row is editable and
    * whether it is a container.
    */
   public class ActionTableCheckboxRenderer extends CheckboxCellRenderer {
      public ActionTableCheckboxRenderer(int width) {
         super(width);
      }

      public boolean isRowEditable(JTable table, int row, int column) {
         return ((ActionsTableModel)table.getModel()).isRowEditable(row);
      }

      public boolean isContainerRow(JTable table, int row, int column) {
         return ((ActionsTableModel)table.getModel()).isContainerRow(row);
      }
   }

   /**
    * Radio button renderer for component mode, with the same row checks as the check box renderer.
    */
   public class ActionTableRadioButtonRenderer extends RadioButtonCellRenderer {
      public ActionTableRadioButtonRenderer(int width) {
         super(width);
      }

      public boolean isRowEditable(JTable table, int row, int column) {
         return ((ActionsTableModel)table.getModel()).isRowEditable(row);
      }

      public boolean isContainerRow(JTable table, int row, int column) {
         return ((ActionsTableModel)table.getModel()).isContainerRow(row);
      }
   }

   /**
    * Editor holding two controls: a tri-state button wrapped in a grid panel for container rows,
    * and a plain toggle for other rows. The ToggleCellEditor base edits through activeComponent
    * and activeAdapter, which are switched for each row.
    */
   public class ActionTableCellEditor extends ToggleCellEditor {
      private GridPanel layoutHelper = new GridPanel();
      private JComponent toggleComponent;
      private ValueAdapter actionAdapter;
      private ValueAdapter toggleAdapter;

      public ActionTableCellEditor(final TriStateButton triStateButton, final JToggleButton toggleButton) {
         this.toggleComponent = toggleButton;
         // Accepts a Boolean or the string "true" and reports the toggle's selected state as a
         // Boolean.
         this.toggleAdapter = new ValueAdapter() {
            public void setValue(Object value) {
               boolean selected = false;
               if (value instanceof Boolean) {
                  selected = (Boolean)value;
               } else if (value instanceof String) {
                  selected = value.equals("true");
               }

               toggleButton.setSelected(selected);
            }

            public Object getValue() {
               Boolean selected = new Boolean(toggleButton.isSelected());
               return selected;
            }
         };
         toggleButton.addActionListener(this.toggleAdapter);
         // Moving the mouse off the control ends the edit through the matching adapter.
         toggleButton.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent event) {
               ActionTableCellEditor.this.forwardToggleExit(ActionTableCellEditor.this, event);
            }
         });
         this.layoutHelper.addCell((Component)triStateButton, 0, 0, 0, 0, 0, new Insets(0, 0, 0, 0), 10, 0.0D, 0.0D);
         this.actionAdapter = new ValueAdapter() {
            public void setValue(Object value) {
               boolean selected = false;
               if (value instanceof Boolean) {
                  selected = (Boolean)value;
               } else if (value instanceof String) {
                  selected = value.equals("true");
               }

               // the incoming value is read, but the button is always reset to the same state
               triStateButton.setState(TriState.UNSELECTED);
            }

            // Reports true only when the tri-state is in the SELECTED state, compared by name.
            public Object getValue() {
               Boolean selected = new Boolean(triStateButton.getState().toString().equals(TriState.SELECTED.toString()));
               return selected;
            }
         };
         triStateButton.addStateListener(this.actionAdapter);
         triStateButton.addMouseListener(new MouseAdapter() {
            public void mouseExited(MouseEvent event) {
               ActionTableCellEditor.this.forwardActionExit(ActionTableCellEditor.this, event);
            }
         });
         // Starts with the plain toggle active until a container row is edited.
         super.activeComponent = this.toggleComponent;
         super.activeAdapter = this.toggleAdapter;
      }

      private void handleToggleExit(MouseEvent event) {
         this.toggleAdapter.stopEditing();
      }

      private void handleActionExit(MouseEvent event) {
         this.actionAdapter.stopEditing();
      }

      public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
         // container rows use the tri-state button, other rows the plain toggle
         if (((ActionsTableModel)table.getModel()).isContainerRow(row)) {
            super.activeComponent = this.layoutHelper;
            super.activeAdapter = this.actionAdapter;
         } else {
            super.activeComponent = this.toggleComponent;
            super.activeAdapter = this.toggleAdapter;
         }

         // The base class builds the editor component from whichever control and adapter were
         // chosen above.
         return super.getTableCellEditorComponent(table, value, isSelected, row, column);
      }

      public void forwardToggleExit(ActionTableCellEditor editor, MouseEvent event) {
         editor.handleToggleExit(event);
      }

      public void forwardActionExit(ActionTableCellEditor editor, MouseEvent event) {
         editor.handleActionExit(event);
      }
   }
}
