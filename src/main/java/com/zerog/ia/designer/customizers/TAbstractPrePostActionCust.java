/*
 * An abstract designer customizer that edits an ordered list of install pieces as a tree, with
 * buttons to add, remove and reorder them and to move them into and out of action groups.
 * Subclasses supply the top-level pieces, the header text and the name of a static availability
 * method. setup() loads the pieces into rootPieces. The inner ActionsTreeModel reads rootPieces
 * and each piece's visual children. Button clicks and drops change those same vectors, mark the
 * installer dirty and then call postActionTreeCleanup. upperContainerLayout must run before
 * addListeners, enableButtons and setup, because they use the tree panel and buttons it creates.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.update.UpdateFacade;
import com.zerog.ia.designer.util.DesignerClassProvider;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ActionGroup;
import com.zerog.ia.installer.actions.BuildTimeMergeModule;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import unnamed.ActionTree;
import unnamed.BackgroundPanel;
import unnamed.ColorScheme;
import unnamed.CompositeIcon;
import unnamed.DesignerSettings;
import unnamed.FeatureFlags;
import unnamed.FontRegistry;
import unnamed.GridBagPanel;
import unnamed.IconButton;
import unnamed.LayoutConstants;
import unnamed.PrePostCustomizerBase;
import unnamed.PropertiesPanel;
import unnamed.Refreshable;
import unnamed.ResourceLoader;
import unnamed.RulesPanel;
import unnamed.TabLayouts;
import unnamed.TabbedPanel;
import unnamed.TextButton;
import unnamed.TreeCellRendererBase;
import unnamed.TreeHeaderOptions;
import unnamed.TreeModelBase;
import unnamed.TreePanel;

/**
 * One listener handles all six buttons; actionPerformed tells them apart by comparing the event
 * source with each button field.
 */
public abstract class TAbstractPrePostActionCust extends PrePostCustomizerBase implements ActionListener
{

	private boolean unusedFlag = false;

   /**
    * Top-level pieces in display order, loaded by setup. The tree model, insertPiece,
    * removeItemFromTree and the move handlers all read or change this vector in place. It is null
    * until setup runs, and enableButtons and the move handlers use it without a null check.
    */
   private Vector rootPieces;

   /*
   * True while setup() is running.
   */
   private boolean settingUp = true;
   public final int panelWidth = 405;
   public final int panelHeight = 25;
   private TextButton addButton;
   private TextButton removeButton;
   private IconButton moveUpButton;
   private IconButton moveDownButton;
   private IconButton moveLeftButton;
   private IconButton moveRightButton;
   /**
    * Last object given to setObject. It is compared by identity, so only a different object marks
    * the root stale.
    */
   public Object currentObject = null;

   /**
    * This field is static, so every instance of every subclass shares it. When setObject gets a
    * new object on any customizer, the next setup on any of them selects the first root child
    * instead of the previous selection.
    */
   public static boolean rootStale = true;
   public boolean hasChanges = false;

   /**
    * May return null; the binding loop in setup allows that.
    */
   public abstract Vector getInstallPieces();

   public abstract String getTitle();

   public abstract String getSubtitle();

   /**
    * isAvailableRecursive invokes this method with a null receiver and casts the result to
    * Boolean. The method must therefore be public, take no arguments, be static and return
    * Boolean.
    */
   public abstract String getAvailabilityMethodName();

   public TAbstractPrePostActionCust(ZGTaskButton button, DesignerHost host) {
      super(button, host);
   }

   /**
    * The base class is always updated, but the stale flag is set only when the object changes.
    * Setting the same object again keeps the current selection at the next setup.
    */
   public synchronized void setObject(Object object) {
      if(this.currentObject != object) {
         this.currentObject = object;
         rootStale = true;
      }

      super.setObject(object);
   }

   public void setup() {
      this.settingUp = true;
      // The root list is fetched again on every setup, so pieces the subclass adds or removes
      // elsewhere appear after the reload.
      this.rootPieces = this.getInstallPieces();

      int index;
      // Each root piece is given the installer currently being edited before the tree reads it.
      // The null check skips this loop when the subclass returned no list.
      for(index = 0; this.rootPieces != null && index < this.rootPieces.size(); ++index) {
         InstallPiece piece = (InstallPiece)this.rootPieces.elementAt(index);
         piece.setInstaller(this.getCurrentInstaller());
      }

      // The selection is captured before clearSelectedNode wipes it, so the same node can be
      // selected again after the reload.
      Object selected = super.treePanel.getActionTree().getSelectedNode();
      super.treePanel.reload();
      super.treePanel.getActionTree().clearSelectedNode();
      // Falls back to the model's first root child when nothing was selected or the edited object
      // has changed. With an empty root list the model's getChild returns null, and the block
      // below selects nothing.
      if(selected == null || rootStale) {
         rootStale = false;
         selected = super.treePanel.getTreeModel().getChild(super.treePanel.getTreeModel().getRoot(), 0);
      }

      if(selected != null) {
         super.treePanel.getActionTree().selectNode(selected);
         this.showObject(selected);
      }

      // Controlled by a global designer setting; when it is on, each setup detaches the rules
      // panel from any target.
      if(DesignerSettings.clearRulesOnSetup && super.rulesPanel != null) {
         super.rulesPanel.setRulesTarget((Object)null);
      }

      this.settingUp = false;
   }

   /**
    * Builds the tree panel with this customizer's model, renderer, header and drop handler, and
    * places a strip of text buttons and a strip of arrow buttons below it.
    */
   public JComponent upperContainerLayout() {
      GridBagPanel panel = new GridBagPanel();
      panel.setBackground(this.getBackground());
      // The model is stored in the base class first, because the renderer and the TreePanel are
      // both built from it.
      super.treeModel = new TAbstractPrePostActionCust.ActionsTreeModel(this);
      ActionTreeCellRenderer renderer = new TAbstractPrePostActionCust.ActionTreeCellRenderer(super.treeModel);
      TreeHeaderOptions headerOptions = new TreeHeaderOptions(this, 6, this.getTitle(), this.getSubtitle(), null);
      super.treePanel = new TreePanel(super.treeModel, headerOptions, renderer, -1);
      super.treePanel.getActionTree().setShowsRootHandles(true);
      super.treePanel.getTreeModel().bindTree(true, super.treePanel.getActionTree());
      // Drops on the tree go to PrePostActionsTreeDropTargetListener.drop.
      super.treePanel.getActionTree().setDropHandler(new TAbstractPrePostActionCust.PrePostActionsTreeDropTargetListener(), true);
      ((TAbstractPrePostActionCust.ActionsTreeModel)super.treeModel).addExpansionListener();
      Container buttonsPanel = new BackgroundPanel();
      Container arrowsPanel = new BackgroundPanel();
      // A default GridLayout lays each strip out as a single row of equal-width cells.
      buttonsPanel.setLayout(new GridLayout());
      arrowsPanel.setLayout(new GridLayout());
      this.addButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.TAbstractPrePostActionCust.addAction"));
      this.removeButton = new TextButton(IAResourceBundle.getValue("Designer.Customizer.TAbstractPrePostActionCust.remove"));
      // The arrow icons are loaded from classpath resources; the up and down arrows reorder
      // siblings, and the left and right arrows move a piece out of or into a group.
      this.moveUpButton = new IconButton(new ImageIcon(ResourceLoader.loadResource("com/zerog/ia/designer/images/arrow_up.gif")));
      this.moveDownButton = new IconButton(new ImageIcon(ResourceLoader.loadResource("com/zerog/ia/designer/images/arrow_down.gif")));
      this.moveLeftButton = new IconButton(new ImageIcon(ResourceLoader.loadResource("com/zerog/ia/designer/images/arrow_left.gif")));
      this.moveRightButton = new IconButton(new ImageIcon(ResourceLoader.loadResource("com/zerog/ia/designer/images/arrow_right.gif")));
      this.moveUpButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TAbstractPrePostActionCust.moveActionUp"));
      this.moveDownButton.setToolTipText(IAResourceBundle.getValue("Designer.Customizer.TAbstractPrePostActionCust.moveActionDown"));
      panel.setFont(FontRegistry.defaultFont);
      super.treePanel.setBackground(ColorScheme.treeBackground());
      buttonsPanel.add(this.addButton);
      buttonsPanel.add(this.removeButton);
      arrowsPanel.add(this.moveUpButton);
      arrowsPanel.add(this.moveDownButton);
      arrowsPanel.add(this.moveLeftButton);
      arrowsPanel.add(this.moveRightButton);
      byte treeX = 0;
      byte treeY = 1;
      short treeWidth = 0;
      byte treeHeight = 1;
      GridBagConstraints treeDefaults1 = LayoutConstants.DEFAULT_CONSTRAINTS;
      GridBagConstraints treeDefaults2 = LayoutConstants.DEFAULT_CONSTRAINTS;
      Insets treeInsets = new Insets(0, 0, 0, 0);
      GridBagConstraints treeDefaults3 = LayoutConstants.DEFAULT_CONSTRAINTS;
      panel.addComponent((Component)super.treePanel, treeX, treeY, treeWidth, treeHeight, 1, treeInsets, 10, 1.0D, 1.0D);
      byte buttonsX = 1;
      byte buttonsY = 2;
      byte buttonsWidth = 1;
      byte buttonsHeight = 1;
      GridBagConstraints buttonsDefaults1 = LayoutConstants.DEFAULT_CONSTRAINTS;
      short buttonsFill = 0;
      GridBagConstraints buttonsDefaults2 = LayoutConstants.DEFAULT_CONSTRAINTS;
      Insets buttonsInsets = new Insets(0, 10, 0, 10);
      GridBagConstraints buttonsDefaults3 = LayoutConstants.DEFAULT_CONSTRAINTS;
      panel.addComponent(buttonsPanel, buttonsX, buttonsY, buttonsWidth, buttonsHeight, buttonsFill, buttonsInsets, 10, 1.0D, 0.0D);
      byte arrowsX = 2;
      byte arrowsY = 2;
      byte arrowsWidth = 1;
      byte arrowsHeight = 1;
      GridBagConstraints arrowsDefaults1 = LayoutConstants.DEFAULT_CONSTRAINTS;
      short arrowsFill = 0;
      GridBagConstraints arrowsDefaults2 = LayoutConstants.DEFAULT_CONSTRAINTS;
      Insets arrowsInsets = new Insets(0, 10, 0, 0);
      GridBagConstraints arrowsDefaults3 = LayoutConstants.DEFAULT_CONSTRAINTS;
      panel.addComponent(arrowsPanel, arrowsX, arrowsY, arrowsWidth, arrowsHeight, arrowsFill, arrowsInsets, 17, 1.0D, 0.0D);
      return panel;
   }

   /**
    * Builds the lower tab set of properties, rules and, optionally, tags. Each panel is stored in
    * a base-class field that the rest of this class reads.
    */
   public JComponent lowerContainerLayout() {
      TabbedPanel tabs = new TabbedPanel(0);
      super.propertiesPanel = new PropertiesPanel(this);
      super.rulesPanel = new RulesPanel(this);
      // The tags container is always created, even when its tab is not added below.
      super.tagsContainer = new TagsContainer(this);
      tabs.addPanel(IAResourceBundle.getValue("Designer.Customizer.properties"), super.propertiesPanel, TabLayouts.primaryLayout(), TabLayouts.secondaryLayout());
      tabs.addPanel(IAResourceBundle.getValue("Designer.Customizer.rules"), super.rulesPanel, TabLayouts.primaryLayout(), TabLayouts.secondaryLayout());
      // The tags tab is added only when feature flag 20 is enabled.
      if(FeatureFlags.isEnabled(20)) {
         tabs.addPanel(IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.BuildView.TagTab.title"), super.tagsContainer, TabLayouts.primaryLayout(), TabLayouts.secondaryLayout());
      }

      return tabs;
   }

   /**
    * Sets which buttons are enabled from the selected object. A read-only piece disables every
    * button, Add included. A GhostDirectory cannot be removed, and it moves only within its
    * installer's install hosts. Any other piece can be removed. Up and down depend on its position
    * among its siblings. Left needs a visual parent, and right needs a previous sibling that is a
    * group. With no piece selected, only Add stays enabled.
    */
   public void enableButtons(Object object) {
      // A hidden customizer is left alone; the componentShown listener in addListeners calls this
      // again when it becomes visible.
      if(!this.isShowing()) {
         return;
      }

      this.addButton.setEnabled(true);
      InstallPiece piece;
      if(object != null && object instanceof InstallPiece) {
         piece = (InstallPiece)object;
         if(piece.isReadOnly()) {
            this.removeButton.setEnabled(false);
            this.addButton.setEnabled(false);
            this.moveDownButton.setEnabled(false);
            this.moveUpButton.setEnabled(false);
            this.moveLeftButton.setEnabled(false);
            this.moveRightButton.setEnabled(false);
            this.rulesPanel.clearRules();
         } else if(object instanceof GhostDirectory) {
            this.removeButton.setEnabled(false);
            // The code assumes a GhostDirectory's visual parent is an Installer. Up and down are
            // judged by the directory's place in that installer's install host list.
            Vector installHosts = ((Installer)piece.getVisualParent()).getInstallHosts();
            this.moveUpButton.setEnabled(installHosts.elementAt(0) != object);
            this.moveDownButton.setEnabled(installHosts.elementAt(installHosts.size() - 1) != object);
            this.rulesPanel.clearRules();
            this.rulesPanel.refreshRules();
         } else {
            this.removeButton.setEnabled(true);
            this.moveUpButton.setEnabled(true);
            this.moveDownButton.setEnabled(true);
            this.moveLeftButton.setEnabled(this.hasVisualParent((InstallPiece)object));
            this.moveRightButton.setEnabled(this.canMoveIntoPreviousGroup((InstallPiece)object));
            InstallPiece selectedPiece = (InstallPiece)object;
            // Inside an action group, up and down follow the group's child list. Otherwise the
            // root list is used. For example, with roots [A, B, C] and A selected, Up is disabled
            // and Down is enabled.
            if(selectedPiece != null && selectedPiece.getVisualParent() instanceof ActionGroup) {
               this.moveUpButton.setEnabled(this.hasPreviousSibling(selectedPiece));
               this.moveDownButton.setEnabled(this.hasNextSibling(selectedPiece));
            } else {
               this.moveUpButton.setEnabled(this.rootPieces.elementAt(0) != selectedPiece);
               this.moveDownButton.setEnabled(this.rootPieces.elementAt(this.rootPieces.size() - 1) != selectedPiece);
            }

            // The rules panel is told whether the piece has any rules, based on whether the
            // enumeration has at least one element.
            Enumeration rules = ((InstallPiece)object).getRules();
            this.rulesPanel.setHasRules(rules != null && rules.hasMoreElements());
            this.rulesPanel.refreshRules();
         }
      } else {
         this.removeButton.setEnabled(false);
         this.moveUpButton.setEnabled(false);
         this.moveDownButton.setEnabled(false);
         this.moveLeftButton.setEnabled(false);
         this.moveRightButton.setEnabled(false);
         this.rulesPanel.clearRules();
         this.rulesPanel.refreshRules();
      }

   }

   /**
    * The caller must make sure the piece has a visual parent. For example, with three children,
    * the piece at index 2 gives 2 < 2, which is false, so Down is disabled.
    */
   private boolean hasNextSibling(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      return visualParent.getIndexOfVisualChild(piece) < visualParent.getVisualChildrenVector().size() - 1;
   }

   /**
    * True unless the piece is the group's first child; the caller must make sure the piece has a
    * visual parent.
    */
   private boolean hasPreviousSibling(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      return visualParent.getIndexOfVisualChild(piece) > 0;
   }

   private boolean hasVisualParent(InstallPiece piece) {
      return piece.getVisualParent() != null;
   }

   /**
    * True when the piece is not first among its siblings and the sibling just before it is an
    * ActionGroup that is not a BuildTimeMergeModule. For example, with siblings [Group G, Action
    * X], X is at index 1 and G comes before it, so the result is true. A piece missing from the
    * list (index -1) gives false.
    */
   private boolean canMoveIntoPreviousGroup(InstallPiece piece) {
      InstallPiece visualParent = piece.getVisualParent();
      Vector siblings = null;
      if(visualParent == null) {
         siblings = this.rootPieces;
      } else {
         siblings = visualParent.visualChildren;
      }

      int index = siblings.indexOf(piece);
      if(index != 0 && index != -1) {
         InstallPiece previous = (InstallPiece)siblings.elementAt(index - 1);
         return previous instanceof ActionGroup && !(previous instanceof BuildTimeMergeModule);
      } else {
         return false;
      }
   }

   /**
    * Must run after upperContainerLayout and lowerContainerLayout, because it attaches listeners
    * to the buttons and the properties panel they create.
    */
   public void addListeners() {
      this.addButton.addActionListener(this);
      this.removeButton.addActionListener(this);
      this.moveUpButton.addActionListener(this);
      this.moveDownButton.addActionListener(this);
      this.moveLeftButton.addActionListener(this);
      this.moveRightButton.addActionListener(this);
      // An item event from the properties panel carries a newly created piece. The piece is
      // refreshed if it is Refreshable, logged as one added action, inserted into the selected
      // group or after the selection, and then passed to cleanup.
      super.propertiesPanel.addItemListener(new ItemListener() {
    public void itemStateChanged(ItemEvent event) {
        TAbstractPrePostActionCust.pieceAdded(TAbstractPrePostActionCust.this, (InstallPiece)event.getItem());
        UpdateFacade.getInstance().logTransactionEvent("Pre/Post Actions View", "Action Added", new Integer(1), 
                ((InstallPiece)event.getItem()).getClass().getName());
        TAbstractPrePostActionCust.this.addItemToTree((InstallPiece)event.getItem());
	  TAbstractPrePostActionCust.this.postActionTreeCleanup((InstallPiece)event.getItem());
    }
});
      // This re-checks the buttons each time the customizer is shown, because enableButtons does
      // nothing while it is hidden.
      this.addComponentListener(new ComponentAdapter() {
    public void componentShown(ComponentEvent event) {
        TAbstractPrePostActionCust.this.enableButtons(TAbstractPrePostActionCust.this.getTree().getSelectedNode());
    }
});
   }

   /**
    * Add and Remove go through the properties panel. The four arrows rearrange either the root
    * list or the selected piece's parent's child list, then mark the installer as needing both a
    * save and a build. Every path that does not return early ends in postActionTreeCleanup. For
    * Add, the piece passed is null.
    */
   public void actionPerformed(ActionEvent event) {
      Component source = (Component)event.getSource();
      InstallPiece changedPiece = null;
      if(source == this.addButton) {
         super.propertiesPanel.addAction();
      } else if(source == this.removeButton) {
         // The tree entry is removed first, while the piece is still selected; the properties
         // panel then removes the action. The piece returned by removeFromTree is what gets passed
         // to cleanup.
         changedPiece = removeFromTree((InstallPiece)this.getTree().getSelectedNode());
         super.propertiesPanel.removeAction();
      } else {
         Object swapped;
         if(source == this.moveUpButton) {
            InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
            if(selected == null) {
               return;
            }

            InstallPiece visualParent = selected.getVisualParent();
            Vector siblings = null;
            if(visualParent == null) {
               siblings = this.rootPieces;
            } else {
               siblings = visualParent.visualChildren;
            }

            int index = siblings.indexOf(selected);
            // Index 0 (already first) and -1 (not in the list) both leave the order unchanged.
            if(index <= 0) {
               return;
            }

            // Swaps the piece with the one before it. For example, [A, B, C] with C selected
            // (index 2) swaps positions 1 and 2 and gives [A, C, B].
            swapped = siblings.elementAt(index - 1);
            siblings.setElementAt(siblings.elementAt(index), index - 1);
            siblings.setElementAt(swapped, index);
            this.getCurrentInstaller().setSaveDirty(true);
            this.getCurrentInstaller().setBuildDirty(true);
            changedPiece = selected;
         } else if(source == this.moveDownButton) {
            InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
            if(selected == null) {
               return;
            }

            InstallPiece visualParent = selected.getVisualParent();
            Vector siblings = null;
            if(visualParent == null) {
               siblings = this.rootPieces;
            } else {
               siblings = visualParent.visualChildren;
            }

            int index = siblings.indexOf(selected);
            // The last element has no successor to swap with. For example, [A, B, C] with A
            // selected swaps positions 0 and 1 and gives [B, A, C].
            if(index >= siblings.size() - 1) {
               return;
            }

            swapped = siblings.elementAt(index + 1);
            siblings.setElementAt(siblings.elementAt(index), index + 1);
            siblings.setElementAt(swapped, index);
            this.getCurrentInstaller().setSaveDirty(true);
            this.getCurrentInstaller().setBuildDirty(true);
            changedPiece = selected;
         } else if(source == this.moveLeftButton) {
            InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
            if(selected == null) {
               return;
            }

            // Moving left places the piece right after its current parent, one level up. If the
            // parent has no visual parent, that level is the root list, and the piece is also
            // removed from the parent here.
            InstallPiece visualParent = selected.getVisualParent();
            InstallPiece grandParent = visualParent.getVisualParent();
            if(grandParent == null) {
               int parentIndex = this.rootPieces.indexOf(visualParent);
               this.rootPieces.add(parentIndex + 1, selected);
               visualParent.removeVisualChild(selected);
            } else {
               // The piece is inserted just after its parent in the grandparent's child list.
               grandParent.addVisualChild(selected, grandParent.visualChildren.indexOf(visualParent) + 1);
            }

            this.getCurrentInstaller().setSaveDirty(true);
            this.getCurrentInstaller().setBuildDirty(true);
            changedPiece = selected;
         } else if(source == this.moveRightButton) {
            InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
            if(selected == null) {
               return;
            }

            InstallPiece visualParent = selected.getVisualParent();
            Vector siblings = null;
            if(visualParent == null) {
               siblings = this.rootPieces;
            } else {
               siblings = visualParent.visualChildren;
            }

            int index = siblings.indexOf(selected);
            // A first sibling has nothing before it to move into.
            if(index == 0) {
               return;
            }

            InstallPiece previous = (InstallPiece)siblings.elementAt(index - 1);
            if(!(previous instanceof ActionGroup)) {
               return;
            }

            // The piece goes in as the last child of the previous group. The root list is not a
            // group's child list, so a root piece is removed from it here.
            previous.addVisualChild(selected);
            if(siblings == this.rootPieces) {
               this.rootPieces.remove(selected);
            }

            this.getCurrentInstaller().setSaveDirty(true);
            this.getCurrentInstaller().setBuildDirty(true);
            changedPiece = selected;
         }
      }

      this.postActionTreeCleanup(changedPiece);
   }

   /**
    * The dashboard for an editable InstallPanelAction is looked up by the piece's class and
    * refreshed. This happens only when the lookup returns an InstallPanelActionDashboard.
    */
   public void showPieceDashboard() {
      if(super.propertiesPanel != null) {
         super.propertiesPanel.updateDashboard();
      }

      InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
      if(selected instanceof InstallPanelAction && !selected.isReadOnly()) {
         ActionDashboard dashboard = (ActionDashboard)DesignerClassProvider.getInstance().getCustomizer(super.propertiesPanel, selected.getClass());
         if(dashboard instanceof InstallPanelActionDashboard) {
            ((InstallPanelActionDashboard)dashboard).refresh();
         }

      }
   }

   /**
    * Returns null until lowerContainerLayout has created the properties panel.
    */
   public Window getOwnerWindow() {
      Window window = null;
      if(super.propertiesPanel != null) {
         window = super.propertiesPanel.getParentWindow();
      }

      return window;
   }

   /**
    * New pieces may go into a selected group as its first child.
    */
   public void addItemToTree(InstallPiece piece) {
      this.insertPiece(piece, true);
   }

   /**
    * Only the duplicate is inserted. It becomes a sibling after the current selection and never
    * goes inside a selected group.
    */
   public void addDuplicateNodeToTree(InstallPiece original, InstallPiece duplicate) {
      this.insertPiece(duplicate, false);
   }

   /**
    * Decides where a piece goes from the current selection. If the selection is a group and entry
    * is allowed, the piece becomes the group's first child. If the selection sits inside a group,
    * the piece goes just after it. Otherwise it goes into the root list just after the selection,
    * or at index 0 when nothing is selected. For example, with roots [A, B] and A selected,
    * inserting X gives [A, X, B].
    */
   public void insertPiece(InstallPiece piece, boolean intoSelectedGroup) {
      int index = 0;
      InstallPiece parent = null;
      InstallPiece selected = (InstallPiece)this.getTree().getSelectedNode();
      // Merge modules are excluded both as the selection and as the selection's parent, so those
      // cases use the root list instead.
      if(selected != null && (selected instanceof ActionGroup && intoSelectedGroup || selected.getVisualParent() instanceof ActionGroup) && !(selected instanceof BuildTimeMergeModule) && !(selected.getVisualParent() instanceof BuildTimeMergeModule)) {
         if(selected instanceof ActionGroup && intoSelectedGroup) {
            parent = selected;
            index = 0;
         } else {
            parent = selected.getVisualParent();
            index = parent.getVisualChildrenVector().indexOf(selected) + 1;
         }

         parent.addVisualChild(piece, index);
         ((Installer)this.getEditedObject()).setSaveDirty(true);
      } else {
         if(selected == null) {
            index = 0;
         } else {
            // If the selection is not a root piece, indexOf returns -1, so the new piece goes to
            // index 0.
            index = this.rootPieces.indexOf(selected) + 1;
         }

         // A null piece is ignored only on this root path; the group path passes it straight to
         // addVisualChild.
         if(piece != null) {
            this.rootPieces.insertElementAt(piece, index);
            ((Installer)this.getEditedObject()).setSaveDirty(true);
         }
      }

   }

   /**
    * Removes the piece from its parent or from the root list and returns the node to select next.
    * A null piece returns null and changes nothing. The installer is marked dirty before the
    * removal.
    */
   public InstallPiece removeItemFromTree(InstallPiece piece, boolean flag) {
      InstallPiece nextSelection = null;
      if(piece == null) {
         return nextSelection;
      } else {
         ((Installer)this.getEditedObject()).setDirtyFlags();
         InstallPiece visualParent = piece.getVisualParent();
         int index;
         if(visualParent == null) {
            index = this.rootPieces.indexOf(piece);
            this.rootPieces.removeElement(piece);
            piece.notifyAllTargetListeners();
            // The next selection is the piece that moved into the freed slot, or the new last
            // piece when the last one was removed. For example, removing C from [A, B, C] gives
            // index 2, which equals the new size of 2, so the result is B. An emptied list gives
            // null.
            if(this.rootPieces.size() != 0) {
               if(index == this.rootPieces.size()) {
                  --index;
               }

               nextSelection = (InstallPiece)this.rootPieces.elementAt(index);
            }

            return nextSelection;
         } else {
            index = visualParent.getVisualChildrenVector().indexOf(piece);
            visualParent.removeVisualChild(piece);
            // Inside a group, the result is the group itself when it becomes empty. Otherwise it
            // is the previous child when the removed piece was last, or the child that moved into
            // its slot.
            return (InstallPiece)(visualParent.getVisualChildrenVector().size() == 0?visualParent:(visualParent.getVisualChildrenVector().size() == index?visualParent.getVisualChildrenVector().elementAt(index - 1):visualParent.getVisualChildrenVector().elementAt(index)));
         }
      }
   }

   /**
    * True only when this piece's availability method returns true and every visual descendant also
    * passes this check. For example, an available group with one unavailable child gives false. An
    * exception while looking up or calling the piece's own method is printed and leaves the result
    * false.
    */
   public boolean isAvailableRecursive(InstallPiece piece) {
      boolean b = false;
      try {
         Method availabilityMethod = piece.getClass().getMethod(this.getAvailabilityMethodName());
         Boolean available = null;
         // The method is invoked with a null receiver, so it must be static; an instance method
         // throws here.
         available = (Boolean)availabilityMethod.invoke((Object)null);
         if(available.booleanValue()) {
            b = true;
         }

         Vector children = piece.getAllVisualChildren();

         for(int i = 0; i < children.size(); ++i) {
            if(!this.isAvailableRecursive((InstallPiece)children.get(i))) {
               b = false;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return b;
   }

   private void notifyPieceAdded(InstallPiece piece) {
      if(piece instanceof Refreshable) {
         ((Refreshable)piece).refresh();
      }

   }

   /**
    * Static bridges such as this one let the inner classes reach private members of a given
    * customizer.
    */
   public static void pieceAdded(TAbstractPrePostActionCust customizer, InstallPiece piece) {
      customizer.notifyPieceAdded(piece);
   }

   /**
    * Returns the live vector itself, so the tree model always sees the current order.
    */
   public static Vector getRootPieces(TAbstractPrePostActionCust customizer) {
      return customizer.rootPieces;
   }

   /**
    * Puts a dropped piece back into the tree through insertIntoTree, after the drop handler has
    * removed it from its old place.
    */
   public static void detachPiece(TAbstractPrePostActionCust customizer, InstallPiece piece) {
      customizer.insertIntoTree(piece);
   }

   /**
    * Adapts rootPieces and each piece's visual children to the JTree. Expansion state is stored on
    * the pieces. Visible nodes are flattened into a cached row list, which is rebuilt on each
    * selection change and dropped on expand or collapse. owner and owner2 both refer to the
    * customizer when it is built from upperContainerLayout.
    */
   public class ActionsTreeModel extends TreeModelBase implements TreeExpansionListener {
    private TAbstractPrePostActionCust owner;
    private Vector rows;
    private final TAbstractPrePostActionCust owner2;
    
    public ActionsTreeModel(TAbstractPrePostActionCust customizer) {
        super(customizer);
        this.rows = null;
        this.owner = customizer;
        this.owner2 = TAbstractPrePostActionCust.this;
    }
    
    public void addExpansionListener() {
        if(this.owner.getTree() != null) {
            this.owner.getTree().addTreeExpansionListener(this);
        }
    
    }
    
    /**
     * Returns the visible node at a display row, using the cached list when the row is in range.
     * Otherwise it walks from the first root child with getNextNode; for example, row 2 takes two
     * steps. It returns null when the walk runs out.
     */
    public Object getNodeAt(int row) {
        Object node = null;
        // The row cache is built lazily and rebuilt on every selection change; expanding or
        // collapsing drops it.
        if(this.rows == null) {
            this.reloadRows();
        }
    
        if(this.rows != null) {
            if(row > -1 && row < this.rows.size()) {
                return this.rows.elementAt(row);
            }
    
            // Row outside the cached list: drop the cache and walk the tree.
            this.rows = null;
        }
    
        if(this.owner != null) {
            for(node = this.getChild(super.root, 0); row > 0 && node != null; --row) {
                node = this.getNextNode(node);
            }
        }
    
        return node;
    }
    
    /**
     * Rebuilds the cache as a preorder list of visible nodes, starting from the first root child.
     */
    private void reloadRows() {
        this.rows = null;
        this.rows = new Vector();
    
        Object node;
        for(node = this.getChild(super.root, 0); node != null; node = this.getNextNode(node)) {
            this.rows.addElement(node);
        }
    
    }
    
    /**
     * Preorder successor among visible nodes. It goes to the first child if the node is expanded,
     * otherwise to the next sibling, otherwise up to the nearest ancestor that has a next sibling.
     * For example, with roots [G, B], G expanded and children [X, Y], Y has no sibling, so the
     * walk climbs to G and returns B. Reaching the root yields null.
     */
    private Object getNextNode(Object node) {
        Object next = null;
        if(node != null) {
            if(this.isExpanded(node)) {
                next = this.getChild(node, 0);
            }
    
            if(next == null) {
                next = this.getNextSibling(node);
            }
    
            while(next == null) {
                node = this.getParentNode(node);
                if(node == null || node == super.root) {
                    next = super.root;
                } else {
                    next = this.getNextSibling(node);
                }
            }
    
            if(next == super.root) {
                next = null;
            }
        }
    
        return next;
    }
    
    /**
     * The root is never a leaf; null counts as a leaf.
     */
    public boolean isLeaf(Object node) {
        if(node != super.root && node != null) {
            return ((InstallPiece)node).getNumberVisualChildren() == 0;
        } else {
            return node == super.root?false:true;
        }
    }
    
    /**
     * Counts visible rows: one per collapsed top-level node, plus the visible subtree of each
     * expanded one.
     */
    public int getRowCount() {
        if(this.owner != null) {
            int count = 0;
    
            Object child;
            for(int i = 0; (child = this.getChild(super.root, i)) != null; ++i) {
                if(this.isExpanded(child)) {
                    count += this.countExpandedNodes(child);
                } else {
                    ++count;
                }
            }
    
            return count;
        } else {
            return 0;
        }
    }
    
    /**
     * Counts the node itself plus, if it is expanded, the counts of its children computed the same
     * way. For example, an expanded group with two collapsed children gives 3.
     */
    private int countExpandedNodes(Object node) {
        int count = 1;
        if(this.isExpanded(node)) {
            Object child;
            for(int i = 0; (child = this.getChild(node, i)) != null; ++i) {
                if(this.isExpanded(node)) {
                    count += this.countExpandedNodes(child);
                }
            }
    
        }
        return count;
    }
    
    /**
     * Expansion is stored on each InstallPiece rather than only in the JTree, so it is still there
     * after the tree is reloaded.
     */
    public boolean isExpanded(Object node) {
        return ((InstallPiece)node).isNodeExpanded();
    }
    
    /**
     * The visible rows change, so the cache is dropped and getNodeAt rebuilds it.
     */
    public void treeExpanded(TreeExpansionEvent event) {
        ((InstallPiece)event.getPath().getLastPathComponent()).setNodeExpanded(true);
        this.rows = null;
    }
    
    public void treeCollapsed(TreeExpansionEvent event) {
        ((InstallPiece)event.getPath().getLastPathComponent()).setNodeExpanded(false);
        this.rows = null;
    }
    
    /**
     * The root shows the customizer's root pieces only while the edited object is an InstallPiece;
     * otherwise the tree is empty.
     */
    public int getChildCount(Object node) {
        if(node == null) {
            return 0;
        } else if(node == super.root) {
            if(this.owner != null) {
                Object edited = this.owner.getEditedObject();
                return edited != null && edited instanceof InstallPiece?TAbstractPrePostActionCust.getRootPieces(this.owner).size():0;
            } else {
                return 0;
            }
        } else {
            return ((InstallPiece)node).getNumberVisualChildren();
        }
    }
    
    /**
     * Returns null instead of throwing when the index is past the end. getRowCount, reloadRows and
     * getNextNode rely on that null to stop their loops. An Installer parent is mapped to the root
     * list.
     */
    public Object getChild(Object parent, int index) {
        Object edited = this.owner2.getEditedObject();
        if(edited instanceof InstallPiece) {
            ((InstallPiece)edited).getInstaller();
            if(parent != super.root) {
                if(parent instanceof Installer) {
                    return TAbstractPrePostActionCust.getRootPieces(this.owner2).size() > index?TAbstractPrePostActionCust.getRootPieces(this.owner2).elementAt(index):null;
                } else {
                    InstallPiece piece = (InstallPiece)parent;
                    return piece.visualChildren != null && piece.visualChildren.size() > index?piece.getVisualChildAt(index):null;
                }
            } else if(TAbstractPrePostActionCust.getRootPieces(this.owner2).size() > index) {
                return TAbstractPrePostActionCust.getRootPieces(this.owner2).elementAt(index);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
    
    /**
     * An Installer visual parent marks a root-level piece, whose sibling comes from the root list;
     * other pieces use their parent's child list. A piece with no visual parent, or the last one
     * in its list, gets null.
     */
    public Object getNextSibling(Object node) {
        Object sibling = null;
        if(node != null) {
            InstallPiece piece = (InstallPiece)node;
            InstallPiece visualParent = piece.getVisualParent();
            if(visualParent != null) {
                int index;
                if(visualParent instanceof Installer) {
                    Installer installer = (Installer)visualParent;
                    index = TAbstractPrePostActionCust.getRootPieces(this.owner2).indexOf(piece);
                    if(index < TAbstractPrePostActionCust.getRootPieces(this.owner2).size() - 1) {
                        sibling = (InstallPiece)TAbstractPrePostActionCust.getRootPieces(this.owner2).elementAt(index + 1);
                    } else {
                        sibling = null;
                    }
                } else {
                    index = visualParent.getIndexOfVisualChild(piece);
                    if(index < visualParent.getNumberVisualChildren() - 1) {
                        sibling = visualParent.getVisualChildAt(index + 1);
                    } else {
                        sibling = null;
                    }
                }
    
                // Empty ghost directories are skipped.
                if(sibling != null && sibling instanceof GhostDirectory && this.getChild(sibling, 0) == null) {
                    sibling = this.getNextSibling(sibling);
                }
    
            }
        }
        return sibling;
    }
    
    public String getLabel(Object node) {
        return node != super.root?((InstallPiece)node).getVisualNameSelf():"Root";
    }
    
    /**
     * Shows the selected piece, or nothing when the root is selected or the selection is cleared.
     * The row cache is rebuilt so getNodeAt matches the new state.
     */
    public void onSelectionChanged(TreeSelectionEvent event) {
        TreePath leadPath = event.getNewLeadSelectionPath();
        Object selected;
        if(leadPath != null && (selected = leadPath.getLastPathComponent()) != null && selected != super.root) {
			this.owner2.showObject((Object)selected);
        } else {
			this.owner2.showObject((Object)null);
        }
    
		this.reloadRows();
    }
    }
    /**
     * Draws each piece with a CompositeIcon built from the piece's own instance icons.
     */
    public class ActionTreeCellRenderer extends TreeCellRendererBase {
        private final TAbstractPrePostActionCust owner;
    
        public ActionTreeCellRenderer(TreeModelBase model) {
            super(model);
            this.owner = TAbstractPrePostActionCust.this;
        }
    
        /**
         * Non-piece nodes, such as the root, get no icon.
         */
        public Icon getIconFor(Object node) {
            CompositeIcon icon = null;
            if(node instanceof InstallPiece) {
                InstallPiece piece = (InstallPiece)node;
                icon = new CompositeIcon(piece.getInstanceIcons());
            }
    
            return icon;
        }
    
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            // Children of a merge module are shown in italics (bold italics when selected).
            if(value instanceof InstallPiece && ((InstallPiece)value).getVisualParent() instanceof BuildTimeMergeModule) {
                Font font = component.getFont();
                Font italicFont = new Font(font.getName(), selected?3:2, font.getSize());
                component.setFont(italicFont);
            }
    
            return component;
        }
    }
       /**
        * Handles drag-and-drop inside the action tree. It accepts only the install-piece flavor
        * and rearranges pieces relative to the node closest to the drop point.
        */
       private class PrePostActionsTreeDropTargetListener implements ActionTree.DropHandler {
       private final TAbstractPrePostActionCust owner;
   
       private PrePostActionsTreeDropTargetListener() {
           this.owner = TAbstractPrePostActionCust.this;
       }
   
       public boolean acceptsFlavors(DataFlavor[] flavors) {
           boolean b = false;
            for(int i = 0; i < flavors.length; i++) {
                if(ActionTree.INSTALL_PIECE_FLAVOR.equals(flavors[i])) {
                    b = true;
                    break;
               }
            }
           return b;
       }
   
       /**
        * True when the piece is an ActionGroup or any of its visual ancestors is one.
        */
       private boolean isUnderActionGroup(InstallPiece piece) {
           if(piece instanceof ActionGroup) {
               return true;
           } else {
               while(piece.getVisualParent() != null) {
                   if(piece.getVisualParent() instanceof ActionGroup) {
                       return true;
                   }
                   piece = piece.getVisualParent();
               }
   
               return false;
           }
       }
   
       /**
        * Moves a dropped piece next to or into the target node. Drops are rejected when the piece
        * is null, is the target itself, is a GhostDirectory, is read-only, or when the target is a
        * read-only container. A target inside a group takes the piece into that group. Any other
        * target sends it back through detachPiece. Either way, cleanup runs on the dropped piece.
        */
       public synchronized boolean drop(Point location, Transferable transferable) {
           try {
               if(transferable.isDataFlavorSupported(ActionTree.INSTALL_PIECE_FLAVOR)) {
                   ActionTree tree = this.owner.getTreePanel().getActionTree();
                   TreePath path = tree.getClosestPathForLocation(location.x, location.y);
                   InstallPiece target = (InstallPiece)path.getLastPathComponent();
                   InstallPiece dropped = (InstallPiece)transferable.getTransferData(ActionTree.INSTALL_PIECE_FLAVOR);
                   if(dropped == null || dropped == target || dropped instanceof GhostDirectory) {
                       return false;
                   }
   
                   if(dropped.isReadOnly() || target.isReadOnlyContainer()) {
                       return false;
                   }
   
                   if(this.isUnderActionGroup(target)) {
                       int index = 0;
                       ActionGroup group = null;
                       if(target instanceof ActionGroup) {
                           group = (ActionGroup)target;
                           index = 0;
                       } else {
                           group = (ActionGroup)target.getVisualParent();
                           // When the piece comes from outside the group, it goes after the
                           // target. Within the same group it takes the target's index, so it
                           // lands before the target. For example, dropping Z onto X in [X, Y, Z]
                           // gives [Z, X, Y].
                           index = group.getVisualChildrenVector().indexOf(target);
                           if(group.getVisualChildrenVector().indexOf(dropped) == -1) {
                               ++index;
                           }
                       }
   
                       // Dropping a group into itself or into one of its own descendants would
                       // create a cycle, so it is rejected.
                       if(dropped == group || dropped.isVisualAncestorOf(group)) {
                           return false;
                       }
   
                       this.owner.removeFromTree(dropped);
                       tree.selectNode(target);
                       group.addVisualChild(dropped, index);
                   } else {
                       this.owner.removeFromTree(dropped);
                       tree.selectNode(target);
                       TAbstractPrePostActionCust.detachPiece(this.owner, dropped);
                   }
   
                  this.owner.postActionTreeCleanup(dropped);
                   return true;
               } else {
                   // Any other flavor is logged to standard error and rejected.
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
   }
