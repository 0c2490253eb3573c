/*
 * Builds the designer panel for an EditMultipleVariables action. The panel has a comment field, an
 * edit button and a view of the action's variables. That view is either a plain name=value list or
 * a three-column table, depending on ZeroGDesignerSettings.useListView. setup binds the panel to
 * the edited action and refills the comment, list and table from it; comment edits and the list
 * chosen in the editor dialog go back to the action through setProperty. The table model reads the
 * action's property list on every call instead of keeping its own rows, while the list view
 * changes only when refreshVariableList runs.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.EditMultipleVariables;
import com.zerog.ia.installer.util.EditMultipleVariablePropertyData;
import com.zerog.ia.installer.util.PropertyData;
import com.zerog.ia.installer.util.VariablePropertyData;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

import unnamed.ZeroGButton;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentEvent;
import unnamed.ZeroGComponentEventListener;
import unnamed.ZeroGDesignerSettings;
import unnamed.ZeroGDialog;
import unnamed.ZeroGFonts;
import unnamed.ZeroGLabel;
import unnamed.ZeroGLayoutUtil;
import unnamed.ZeroGListView;
import unnamed.ZeroGPropertyListEditor;
import unnamed.ZeroGTextField;

public class AEditMultipleVariables extends ActionDashboard implements ActionListener, ZeroGComponentEventListener {
   private ZeroGLabel commentLabel;
   private ZeroGLabel variablesLabel;
   private ZeroGTextField commentField;
   private ZeroGButton editButton;
   private JScrollPane scrollPane;
   private JTable variableTable;
   private static final String toolTip;
   private ZeroGListView variableList;
   private PropertyChangeSupport changeSupport = null;
   /**
    * Replaced by a new editor, and editDialog by a new dialog, each time showEditDialog runs; the
    * OK and Cancel listeners reach the current ones through these fields.
    */
   public ZeroGPropertyListEditor propertyEditor = null;
   /**
    * The edited action; null until setup runs or a handler fetches it lazily from getEditedObject.
    */
   private EditMultipleVariables action;
   public ZeroGDialog editDialog = null;
   /**
    * Starts as an empty Vector and is replaced by the action's property list in setup;
    * refreshVariableList may replace entries of this Vector in place.
    */
   private Vector propertyList = new Vector();
   /**
    * Class caches for the two property data types, filled on first use by loading the class by
    * name through class$ and reused afterwards.
    */
   public static Class class$com$zerog$ia$installer$util$VariablePropertyData;
   public static Class class$com$zerog$ia$installer$util$EditMultipleVariablePropertyData;

   /**
    * Components must exist before layoutComponents places them and addListeners wires them, so
    * these calls keep this order.
    */
   public AEditMultipleVariables() {
      super(EditMultipleVariables.dashboardTitle);
      this.setFont(ZeroGFonts.defaultFont);
      this.buildComponents();
      this.layoutComponents();
      this.addListeners();
      ZeroGLayoutUtil.finishPanel(super.panel);
   }

   private void buildComponents() {
      this.editButton = new ZeroGButton(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.editVariables"));
      this.editButton.addActionListener(this);
      this.commentLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.comment"));
      this.commentField = new ZeroGTextField();
      this.variablesLabel = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.variables"));
      // This table subclass returns the same tooltip for every cell, and gives its enclosing
      // scroll pane an etched border.
      this.variableTable = new JTable() {
         public void configureEnclosingScrollPane() {
            super.configureEnclosingScrollPane();
            Container parent = this.getParent();
            if (parent instanceof JViewport) {
               Container grandParent = parent.getParent();
               if (grandParent instanceof JScrollPane) {
                  JScrollPane pane = (JScrollPane)grandParent;
                  JViewport viewport = pane.getViewport();
                  // The border is set only when this table really is the view of the pane's
                  // viewport.
                  if (viewport == null || viewport.getView() != this) {
                     return;
                  }

                  pane.setBorder(new EtchedBorder());
               }
            }

         }

         public String getToolTipText(MouseEvent event) {
            return AEditMultipleVariables.getToolTip();
         }
      };
      // The model holds no rows of its own: every call reads the action's current property list,
      // so after the list changes only the fire calls in setup are needed to redraw the table.
      AbstractTableModel model = new AbstractTableModel() {
         public int getColumnCount() {
            return 3;
         }

         public int getRowCount() {
            // Gives 0 rows while no action is bound or its list is null, so the table is empty
            // before setup.
            return AEditMultipleVariables.this != null && AEditMultipleVariables.getAction(AEditMultipleVariables.this) != null && AEditMultipleVariables.getAction(AEditMultipleVariables.this).getPropertyList() != null ? AEditMultipleVariables.getAction(AEditMultipleVariables.this).getPropertyList().size() : 0;
         }

         public Object getValueAt(int row, int column) {
            if (AEditMultipleVariables.getAction(AEditMultipleVariables.this) == null) {
               return "";
            } else {
               // The cast relies on refreshVariableList, which setup runs before firing table
               // events, having already turned plain VariablePropertyData entries into
               // EditMultipleVariablePropertyData.
               EditMultipleVariablePropertyData data = (EditMultipleVariablePropertyData)((EditMultipleVariablePropertyData)AEditMultipleVariables.getAction(AEditMultipleVariables.this).getPropertyList().elementAt(row));
               // Column 0 is the name, 1 the raw value, 2 the pass-by-value flag boxed as a
               // Boolean; any other column yields an empty string.
               return column == 0 ? data.getPropertyName() : (column == 1 ? data.getRawValue() : (column == 2 ? new Boolean(data.getPassByValue()) : ""));
            }
         }

         public String getColumnName(int column) {
            // Every column past 1 gets the evaluate-at-assignment header.
            return column == 0
               ? IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.variableName")
               : (column == 1 ? IAResourceBundle.getValue("Designer.Customizer.value") : IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.evaluateAtAssignment"));
         }
      };
      this.variableTable.setModel(model);
      this.variableTable.setColumnSelectionAllowed(false);
      this.variableTable.setRowSelectionAllowed(true);
      // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row can be selected at a time.
      this.variableTable.setSelectionMode(0);
      this.variableTable.getColumnModel().getSelectionModel().setSelectionMode(0);
      Font font = this.variableTable.getFont();
      font = ZeroGFonts.defaultFont;
      this.variableTable.setFont(font);
      this.variableTable.getTableHeader().setFont(font);
      this.scrollPane = new JScrollPane(this.variableTable);
      this.scrollPane.getViewport().setBackground(Color.white);
      // 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, so the vertical bar shows even when
      // all rows fit.
      this.scrollPane.setVerticalScrollBarPolicy(22);
      this.variableList = new ZeroGListView();
      // The action is still null while the constructor runs, so this returns at once; setup fills
      // the list later.
      this.refreshVariableList();
   }

   /**
    * Three grid rows: row 0 holds the comment label and field, row 1 the variables label and edit
    * button, row 2 the list or table, whose weights of 1.0 in both directions let it take all
    * spare space.
    */
   private void layoutComponents() {
      int row = 0;
      super.panel
         .addComponent(
            this.commentLabel,
            0,
            row,
            1,
            1,
            0,
            new Insets(10, 10, 0, 0),
            GridBagConstraints.WEST,
            0.0,
            0.0
         );
      super.panel
         .addComponent(
            this.commentField,
            1,
            row,
            0,
            1,
            2,
            new Insets(10, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      super.panel
         .addComponent(
            this.variablesLabel,
            0,
            ++row,
            1,
            1,
            0,
            new Insets(10, 10, 0, 0),
            GridBagConstraints.WEST,
            0.0,
            0.0
         );
      super.panel
         .addComponent(
            this.editButton,
            1,
            row,
            0,
            1,
            0,
            new Insets(10, 5, 0, 10),
            GridBagConstraints.WEST,
            1.0,
            0.0
         );
      // The plain list view replaces the table when that setting is on.
      if (ZeroGDesignerSettings.useListView) {
         super.panel
            .addComponent(
               this.variableList,
               0,
               ++row,
               0,
               0,
               GridBagConstraints.BOTH,
               new Insets(5, 10, 10, 10),
               GridBagConstraints.WEST,
               1.0,
               1.0
            );
      } else {
         super.panel
            .addComponent(
               this.scrollPane,
               0,
               ++row,
               0,
               0,
               GridBagConstraints.BOTH,
               new Insets(5, 10, 10, 10),
               GridBagConstraints.WEST,
               1.0,
               1.0
            );
      }

   }

   private void addListeners() {
      this.commentField.addComponentEventListener(this);
      // A click count of two or more opens the editor dialog.
      MouseAdapter doubleClickListener = new MouseAdapter() {
         public void mouseClicked(MouseEvent event) {
            if (event.getClickCount() >= 2) {
               AEditMultipleVariables.openEditor(AEditMultipleVariables.this);
            }

         }
      };
      // The listener goes on the pane, the table and the viewport, so a double-click opens the
      // editor whether it lands on a row or on the empty area around the rows.
      this.scrollPane.addMouseListener(doubleClickListener);
      this.variableTable.addMouseListener(doubleClickListener);
      this.scrollPane.getViewport().addMouseListener(doubleClickListener);
      // The table gives its own tooltip through its getToolTipText override; these two calls cover
      // the pane and the viewport.
      this.scrollPane.setToolTipText(toolTip);
      this.scrollPane.getViewport().setToolTipText(toolTip);
   }

   /**
    * Rebuilds the list view from propertyList, one name=value line per entry, or a single
    * placeholder line when the list is null or empty. Each entry whose class is exactly
    * VariablePropertyData is replaced in the Vector by an EditMultipleVariablePropertyData with
    * the same name, value and comment.
    */
   private synchronized void refreshVariableList() {
      if (this.action == null) {
         return;
      }
      if (this.propertyList == null || this.propertyList.size() == 0) {
         this.variableList.clear();
         this.variableList.addItem(IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.noVariablesSpecified"));
      } else {
         String[] entries = new String[this.propertyList.size()];

         for(int i = 0; i < this.propertyList.size(); ++i) {
            // Because the class test is exact, subclasses of VariablePropertyData are left as they
            // are; any element that is not an EditMultipleVariablePropertyData after this step
            // makes the cast below throw ClassCastException.
            if (this.propertyList.elementAt(i).getClass() == (class$com$zerog$ia$installer$util$VariablePropertyData == null
                  ? (class$com$zerog$ia$installer$util$VariablePropertyData = class$("com.zerog.ia.installer.util.VariablePropertyData"))
                  : class$com$zerog$ia$installer$util$VariablePropertyData)) {
               PropertyData variableData = (VariablePropertyData)this.propertyList.get(i);
               this.propertyList.set(i, new EditMultipleVariablePropertyData(variableData.getPropertyName(), variableData.getPropertyValue(), variableData.getPropertyComment()));
            }

            PropertyData data = (EditMultipleVariablePropertyData)this.propertyList.elementAt(i);
            // For example an entry named INSTALL_DIR with value /opt/app becomes the line
            // INSTALL_DIR=/opt/app; note the list shows getPropertyValue while the table shows
            // getRawValue.
            entries[i] = new StringBuffer().append(data.getPropertyName()).append("=").append(data.getPropertyValue()).toString();
         }

         this.variableList.setItems(entries);
         this.repaint();
      }

   }

   /**
    * Binds the panel to the current edited object. It must run before a double-click opens the
    * editor, since showEditDialog reads the action without fetching it first.
    */
   public void setup() {
      this.action = (EditMultipleVariables)this.getEditedObject();
      String comment = this.action.getComment();
      // A null or blank comment shows the action's default comment in the hint color, so it reads
      // as a placeholder.
      if (comment == null || comment.trim().equals("")) {
         comment = EditMultipleVariables.defaultComment;
         this.commentField.setForeground(ZeroGColors.getHintColor());
      } else {
         this.commentField.setForeground(ZeroGColors.getTextColor());
      }

      this.commentField.setText(comment);
      this.propertyList = this.action.getPropertyList();
      this.refreshVariableList();
      // The data change makes the table reread its rows; the structure change also rebuilds its
      // columns and headers.
      AbstractTableModel model = (AbstractTableModel)(AbstractTableModel)this.variableTable.getModel();
      model.fireTableDataChanged();
      model.fireTableStructureChanged();
   }

   /**
    * Each component event from the comment field writes its text to the action as the comment
    * property. The color then switches to normal text, since the field now holds user input, and
    * refreshTree updates the tree.
    */
   public void handleComponentEvent(ZeroGComponentEvent event) {
      Component source = (Component)event.getSource();
      // Fetched lazily in case an event arrives before setup.
      if (this.action == null) {
         this.action = (EditMultipleVariables)this.getEditedObject();
      }

      if (source == this.commentField) {
         this.setProperty((EditMultipleVariables)this.getEditedObject(), "comment", null, this.commentField.getText());
         this.commentField.setForeground(ZeroGColors.getTextColor());
         this.refreshTree();
      }

   }

   public void actionPerformed(ActionEvent event) {
      Component source = (Component)event.getSource();
      if (this.action == null) {
         this.action = (EditMultipleVariables)this.getEditedObject();
      }

      if (source == this.editButton) {
         // After the dialog call, the tree returned by getTree2 is repainted.
         this.showEditDialog();
         this.getTree2().repaint();
      }

   }

   /**
    * Opens a property-list editor for EditMultipleVariablePropertyData, seeded with the action's
    * list. OK hides the dialog, stores the editor's list as the action's propertyList and reruns
    * setup so the comment, list and table show it. Cancel only hides the dialog and stores
    * nothing. Requires action to be non-null.
    */
   private void showEditDialog() {
      this.propertyEditor = new ZeroGPropertyListEditor(class$com$zerog$ia$installer$util$EditMultipleVariablePropertyData == null
         ? (class$com$zerog$ia$installer$util$EditMultipleVariablePropertyData = class$("com.zerog.ia.installer.util.EditMultipleVariablePropertyData"))
         : class$com$zerog$ia$installer$util$EditMultipleVariablePropertyData);
      this.propertyEditor.setPropertyList(this.action.getPropertyList());
      ActionListener okListener = new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            AEditMultipleVariables.this.editDialog.setVisible(false);
            Vector properties = AEditMultipleVariables.this.propertyEditor.getPropertyList();
            // A null result is stored as an empty Vector, so this path never sets the action's
            // list to null.
            if (properties == null) {
               AEditMultipleVariables.this.setProperty(AEditMultipleVariables.getAction(AEditMultipleVariables.this), "propertyList", null, new Vector());
            } else {
               AEditMultipleVariables.this.setProperty(AEditMultipleVariables.getAction(AEditMultipleVariables.this), "propertyList", null, properties);
            }

            AEditMultipleVariables.this.setup();
         }
      };
      ActionListener cancelListener = new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            AEditMultipleVariables.this.editDialog.setVisible(false);
         }
      };
      this.editDialog = ZeroGPropertyListEditor.createDialog(
         this,
         IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.editMultipleVariables"),
         this.propertyEditor,
         okListener,
         cancelListener
      );
      this.editDialog.setVisible(true);
   }

   public void addPropertyChangeListener(PropertyChangeListener listener) {
      if (this.changeSupport != null) {
         this.changeSupport.addPropertyChangeListener(listener);
      }

   }

   public void removePropertyChangeListener(PropertyChangeListener listener) {
      if (this.changeSupport != null) {
         this.changeSupport.removePropertyChangeListener(listener);
      }

   }

   public void propertyChange(PropertyChangeEvent event) {
   }

   public static String getToolTip() {
      return toolTip;
   }

   /**
    * Static accessors let the anonymous model and listeners reach the private action field and the
    * editor dialog.
    */
   public static EditMultipleVariables getAction(AEditMultipleVariables dashboard) {
      return dashboard.action;
   }

   public static void openEditor(AEditMultipleVariables dashboard) {
      dashboard.showEditDialog();
   }

   /**
    * Resolves a class by name for the lazy Class caches; a missing class becomes a
    * NoClassDefFoundError with the original exception as its cause.
    */
   public static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }

   static {
      // Resolved once when the class initializes and shared by every instance.
      toolTip = IAResourceBundle.getValue("Designer.Customizer.AEditMultipleVariables.clickEditVariables");
   }
}
