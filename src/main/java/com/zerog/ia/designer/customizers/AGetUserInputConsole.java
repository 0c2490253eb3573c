/*
 * Builds the designer panel that edits a GetUserInputConsole action: its title, prompt, input
 * method, result variable name and list of entry atoms. The constructor creates the widgets, lays
 * them out and wires the listeners. setup() then copies the edited action's values into the fields
 * and refreshes both entry views. Field, combo and editor-dialog events write back through
 * setActionProperty or the action's setters; the combo handler and the dialog's OK handler then
 * call setup() again to re-read everything. The entry table reads rows live from the action, while
 * the text list reads the entryAtoms vector cached by setup; DesignerEnvironment.useEntryList
 * picks which view is placed in the layout.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.GetUserInputConsole;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ia.installer.util.EntryAtomNonBiDi;
import com.zerog.ia.installer.util.iGetUserInput;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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

import unnamed.DesignerColors;
import unnamed.FillerComponent;
import unnamed.DesignerEnvironment;
import unnamed.GridBagPanel;
import unnamed.DesignerButton;
import unnamed.DesignerLabel;
import unnamed.ListItem;
import unnamed.TextLineList;
import unnamed.EditorDialog;
import unnamed.ListEditorPanel;
import unnamed.ItemFactory;
import unnamed.DesignerFonts;
import unnamed.FieldChangeListener;
import unnamed.DesignerTextField;
import unnamed.PanelDecorator;
import unnamed.DesignerTextArea;
import unnamed.DesignerChoice;
import unnamed.FieldChangeEvent;

public class AGetUserInputConsole extends ActionDashboard implements ActionListener, FieldChangeListener, ItemListener
{
  private DesignerLabel titleLabel;
  private DesignerLabel promptLabel;
  private DesignerLabel inputMethodLabel;
  private DesignerLabel defaultsLabel;
  private DesignerLabel resultsVariableLabel;
  private DesignerTextField titleField;
  private DesignerTextField variableNameField;
  private DesignerTextArea promptField;
  private DesignerChoice inputMethodCombo;
  private JTable entryTable;
  private JScrollPane tableScrollPane;
  private Vector pendingChoices;
  private DesignerButton configureButton;
  private TextLineList consoleArea;
  /**
   * Holds the vector reference taken from the action in setup(). Only refreshEntryDisplay reads
   * it, for the text-list view; the table model goes to the action directly.
   */
  private Vector entryAtoms = new Vector();
  /**
   * Starts as null, and the add/remove listener methods forward only while it is non-null.
   */
  private PropertyChangeSupport propertyChangeSupport = null;
  /**
   * Static, so the scroll pane, its viewport and every table cell (through getConfigTooltip) share
   * one localized hint.
   */
  private static final String CLICK_CONFIG_TOOLTIP = IAResourceBundle.getValue("Designer.Customizer.AGetUserInputConsole.clickConfigToEditInput");
  /**
   * Assigned in setup(), and on demand in actionPerformed and itemStateChanged. The table model
   * and the entry factory reach it through the static getAction accessor.
   */
  private GetUserInputConsole action;
  /**
   * Recreated on every showEntryEditor call; the OK and cancel listeners read this field, so it
   * must refer to the dialog currently shown.
   */
  public EditorDialog entryDialog = null;
  /**
   * Also replaced on each editor opening; the OK listener pulls the edited items from whatever
   * this field holds when OK fires.
   */
  public ListEditorPanel entryEditor = null;
  
  /**
   * The order matters: layout needs the components created first, listeners attach to those same
   * components, and decoration runs on the finished panel.
   */
  public AGetUserInputConsole()
  {
    super(GetUserInputConsole.DISPLAY_NAME);
    setFont(DesignerFonts.defaultFont);
    createComponents();
    layoutComponents();
    addListeners();
    PanelDecorator.decorate(super.panel);
  }
  
  private void createComponents()
  {
    this.titleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.promptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    this.inputMethodLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.inputMethod"));
    this.defaultsLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInputConsole.labelDefaultsForInput"));
    this.resultsVariableLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.AGetUserInputConsole.resultsVariable"));
    this.inputMethodCombo = new DesignerChoice();
    this.inputMethodCombo.addItem(iGetUserInput.QUESTION_LABEL);
    this.inputMethodCombo.addItem(GetUserInputConsole.MULTIPLE_CHOICE_LABEL);
    this.inputMethodCombo.addItem(GetUserInputConsole.SINGLE_CHOICE_LABEL);
    this.titleField = new DesignerTextField();
    this.promptField = new DesignerTextArea();
    this.promptField.setVisibleRows(2);
    this.variableNameField = new DesignerTextField();
    // Subclassed so the etched border is applied only when the table really is the view of its
    // scroll pane's viewport. Every point of the table reports the same configure hint as its
    // tooltip.
    this.entryTable = new JTable()
    {
      public void configureEnclosingScrollPane()
      {
        super.configureEnclosingScrollPane();
        Container container = getParent();
        if (container instanceof JViewport)
        {
          Container enclosing = container.getParent();
          if (enclosing instanceof JScrollPane)
          {
            JScrollPane scrollPane = (JScrollPane)enclosing;
            JViewport viewport = scrollPane.getViewport();
            // Bails out when the table is nested in some other viewport arrangement, leaving that
            // scroll pane's border untouched.
            if ((viewport == null) || (viewport.getView() != this)) {
              return;
            }
            scrollPane.setBorder(new EtchedBorder());
          }
        }
      }
      
      public String getToolTipText(MouseEvent event)
      {
        return AGetUserInputConsole.getConfigTooltip();
      }
    };
    // Column 0 shows each atom's label and column 1 its default display text. Nothing is cached:
    // every call re-reads the action's atom vector, so the table follows the action once change
    // events are fired.
    AbstractTableModel tableModel = new AbstractTableModel()
    {
      public int getColumnCount()
      {
        return 2;
      }
      
      // Gives 0 rows until an action with a non-null atom vector is present. An action holding 3
      // atoms gives 3 rows.
      public int getRowCount()
      {
        if ((AGetUserInputConsole.this != null) && (AGetUserInputConsole.getAction(AGetUserInputConsole.this) != null) && (AGetUserInputConsole.getAction(AGetUserInputConsole.this).getEntryAtoms() != null)) {
          return AGetUserInputConsole.getAction(AGetUserInputConsole.this).getEntryAtoms().size();
        }
        return 0;
      }
      
      public Object getValueAt(int row, int column)
      {
        // Without an action every cell is an empty string; otherwise the row is assumed to index
        // into the atom vector counted by getRowCount.
        if (AGetUserInputConsole.getAction(AGetUserInputConsole.this) == null) {
          return "";
        }
        EntryAtom atom = (EntryAtom)AGetUserInputConsole.getAction(AGetUserInputConsole.this).getEntryAtoms().elementAt(row);
        if (column == 0) {
          return atom.getLabel();
        }
        if (column == 1) {
          return atom.getDefaultDisplayText();
        }
        return "";
      }
      
      public String getColumnName(int column)
      {
        String str;
        if (column == 0) {
          str = IAResourceBundle.getValue("Designer.Customizer.labels");
        } else {
          str = IAResourceBundle.getValue("Designer.Customizer.AGetUserInputConsole.defaultValues");
        }
        return str;
      }
    };
    this.entryTable.setModel(tableModel);
    this.entryTable.setColumnSelectionAllowed(false);
    this.entryTable.setRowSelectionAllowed(true);
    // 0 is ListSelectionModel.SINGLE_SELECTION, so only one row and one column can be selected at
    // a time.
    this.entryTable.setSelectionMode(0);
    this.entryTable.getColumnModel().getSelectionModel().setSelectionMode(0);
    Font font = this.entryTable.getFont();
    // The table's own font is discarded; the body and header both use the designer default font.
    font = DesignerFonts.defaultFont;
    this.entryTable.setFont(font);
    this.entryTable.getTableHeader().setFont(font);
    this.tableScrollPane = new JScrollPane(this.entryTable);
    this.tableScrollPane.getViewport().setBackground(Color.white);
    // 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, so the scrollbar shows even when there
    // are few rows.
    this.tableScrollPane.setVerticalScrollBarPolicy(22);
    this.configureButton = new DesignerButton(IAResourceBundle.getValue("Designer.Customizer.configure"));
    this.pendingChoices = new Vector();
    this.consoleArea = new TextLineList();
    // The action is still null at construction time, so this call returns at once; the real fill
    // happens in setup().
    refreshEntryDisplay();
  }
  
  private void layoutComponents()
  {
    GridBagPanel variablePanel = new GridBagPanel();
    variablePanel.addComponent(this.resultsVariableLabel, 0, 0, 1, 1, 0, new Insets(0 , 0 , 0 , 0 ), 17, 0.0D, 0.0D);
    
    variablePanel.addComponent(this.variableNameField, 1, 0, 0, 1, 2, new Insets(0 , 5 , 0 , 0 ), 17, 1.0D, 0.0D);
    
    GridBagPanel methodPanel = new GridBagPanel();
    methodPanel.addComponent(this.inputMethodLabel, 0, 0, 0, 1, 0, new Insets(0 , 0 , 0 , 0 ), 17, 1.0D, 0.0D);
    
    methodPanel.addComponent(this.inputMethodCombo, 0, 1, 0, 1, 2, new Insets(-1 , 0 , 0 , 0 ), 17, 1.0D, 0.0D);
    
    methodPanel.addComponent(this.configureButton, 0, 2, 0, 1, 2, new Insets(5 , 0 , 0 , 0 ), 17, 1.0D, 0.0D);
    
    methodPanel.addComponent(new FillerComponent(), 0, 3, 0, 0, 2, new Insets(5 , 0 , 0 , 0 ), 17, 1.0D, 0.0D);
    
    GridBagPanel defaultsPanel = new GridBagPanel();
    defaultsPanel.addComponent(this.defaultsLabel, 0, 0, 0, 1, 0, new Insets(0 , 0 , 0 , 0 ), 17, 1.0D, 0.0D);
    // the flag swaps the entry table for the plain text list
    if (!DesignerEnvironment.useEntryList) {
      defaultsPanel.addComponent(this.tableScrollPane, 0, 1, 0, 0, 1, new Insets(-1 , 0 , 0 , 0 ), 17, 1.0D, 1.0D);
    } else {
      defaultsPanel.addComponent(this.consoleArea, 0, 1, 0, 0, 1, new Insets(-1 , 0 , 0 , 0 ), 17, 1.0D, 1.0D);
    }
    GridBagPanel entriesPanel = new GridBagPanel();
    entriesPanel.addComponent(defaultsPanel, 0, 0, -1, 1, 1, new Insets(0 , 0 , 0 , 0 ), 18, 1.0D, 1.0D);
    
    entriesPanel.addComponent(methodPanel, 1, 0, 1, 1, 2, new Insets(0 , 5 , 0 , 0 ), 11, 0.0D, 0.0D);
    
    // i counts grid rows, so the title, prompt, entries block and result-variable block stack in
    // that order.
    int i = 0;
    super.panel.addToGrid(this.titleLabel, 0, i, 1, 1, 0, new Insets(10 , 10 , 0 , 0 ), 17, 0.0D, 0.0D);
    
    super.panel.addToGrid(this.titleField, 1, i, 0, 1, 2, new Insets(10 , 5 , 0 , 10 ), 17, 1.0D, 0.0D);
    
    i++;
    super.panel.addToGrid(this.promptLabel, 0, i, 1, 1, 0, new Insets(5 , 10 , 0 , 0 ), 18, 0.0D, 0.0D);
    
    super.panel.addToGrid(this.promptField, 1, i, 0, 1, 1, new Insets(5 , 5 , 0 , 10 ), 17, 1.0D, 1.0D);
    
    i++;
    super.panel.addToGrid(entriesPanel, 0, i, 0, 1, 1, new Insets(5 , 10 , 0 , 10 ), 17, 1.0D, 0.0D);
    
    i++;
    super.panel.addToGrid(variablePanel, 0, i, 0, 0, 2, new Insets(10 , 10 , 10 , 10 ), 17, 1.0D, 0.0D);
  }
  
  /**
   * Refreshes only the text-list view; the table is refreshed separately by the model events fired
   * in setup(). An empty or null vector gives a single placeholder line. An atom with key NAME and
   * first value Bob renders as "Entry: NAME, Default: Bob".
   */
  private synchronized void refreshEntryDisplay()
  {
    if (this.action == null) {
      return;
    }
    if ((this.entryAtoms == null) || (this.entryAtoms.size() == 0))
    {
      this.consoleArea.clear();
      this.consoleArea.addLine(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
    }
    else
    {
      String[] lines = new String[this.entryAtoms.size()];
      for (int i = 0; i < this.entryAtoms.size(); i++)
      {
        EntryAtom atom = (EntryAtom)this.entryAtoms.elementAt(i);
        lines[i] = ("Entry: " + atom.getKey() + ", Default: " + atom.getValue(0));
      }
      this.consoleArea.setLines(lines);
      // Repaint is requested only when lines were set, not in the placeholder branch.
      repaint();
    }
  }
  
  private void addListeners()
  {
    this.inputMethodCombo.addItemListener(this);
    this.titleField.addFieldListener(this);
    this.variableNameField.addFieldListener(this);
    this.configureButton.addActionListener(this);
    this.promptField.addAreaListener(this);
    // One listener is attached to the table, the scroll pane and its viewport, so a double-click
    // on a row or on the blank area below the rows opens the editor. Any click count of 2 or more
    // triggers it.
    MouseAdapter doubleClickListener = new MouseAdapter()
    {
      public void mouseClicked(MouseEvent event)
      {
        if (event.getClickCount() >= 2) {
          AGetUserInputConsole.this.showEntryEditor();
        }
      }
    };
    this.tableScrollPane.addMouseListener(doubleClickListener);
    this.entryTable.addMouseListener(doubleClickListener);
    this.tableScrollPane.getViewport().addMouseListener(doubleClickListener);
    this.tableScrollPane.setToolTipText(CLICK_CONFIG_TOOLTIP);
    this.tableScrollPane.getViewport().setToolTipText(CLICK_CONFIG_TOOLTIP);
  }
  
  /**
   * getEditedAction() must return a GetUserInputConsole, otherwise the cast throws. A blank or
   * null title shows the default title in the inactive color, and a blank variable name shows a
   * placeholder the same way, without writing either back to the action.
   */
  public void setup()
  {
    this.action = ((GetUserInputConsole)getEditedAction());
    this.inputMethodCombo.selectValue(this.action.getInputMethod());
    String str = this.action.getTitle();
    if ((str == null) || (str.trim().equals("")))
    {
      this.titleField.setText(InstallPanelAction.DEFAULT_TITLE);
      this.titleField.setForeground(DesignerColors.getInactiveTextColor());
    }
    else
    {
      this.titleField.setText(str);
      this.titleField.setForeground(DesignerColors.getActiveTextColor());
    }
    str = this.action.getVariableName();
    if ((str == null) || (str.trim().equals("")))
    {
      this.variableNameField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      this.variableNameField.setForeground(DesignerColors.getInactiveTextColor());
    }
    else
    {
      this.variableNameField.setText(str);
      this.variableNameField.setForeground(DesignerColors.getActiveTextColor());
    }
    this.promptField.setText(this.action.getPrompt());
    
    this.entryAtoms = this.action.getEntryAtoms();
    
    // The text list is rebuilt from the new vector first. The table events then make the JTable
    // re-query both its rows and its columns from the model.
    refreshEntryDisplay();
    
    ((AbstractTableModel)this.entryTable.getModel()).fireTableDataChanged();
    ((AbstractTableModel)this.entryTable.getModel()).fireTableStructureChanged();
  }
  
  /**
   * Fetches the action on demand so the configure button works even if setup() has not run yet.
   */
  public void actionPerformed(ActionEvent event)
  {
    Component source = (Component)event.getSource();
    if (this.action == null) {
      this.action = ((GetUserInputConsole)getEditedAction());
    }
    if (source == this.configureButton) {
      showEntryEditor();
    }
  }
  
  /**
   * Each source maps to a property name passed to setActionProperty. Only the title edit also
   * refreshes the tree, so the tree's label follows the new title. Edited fields switch to the
   * active color because they now hold real input.
   */
  public void onFieldChanged(FieldChangeEvent event)
  {
    Component source = (Component)event.getSource();
    if (source == this.promptField) {
      setActionProperty(this.action, "prompt", null, this.promptField.getText());
    } else if (source == this.titleField)
    {
      setActionProperty(this.action, "title", null, this.titleField.getText());
      this.titleField.setForeground(DesignerColors.getActiveTextColor());
      refreshTree();
    }
    else if (source == this.variableNameField)
    {
      setActionProperty(this.action, "variableName", null, this.variableNameField.getText());
      this.variableNameField.setForeground(DesignerColors.getActiveTextColor());
    }
  }
  
  /**
   * Converts the selected display label into the input-method string stored on the action. A label
   * matching none of the branches leaves the method unchanged. setup() then reloads every field
   * from the action.
   */
  public void itemStateChanged(ItemEvent event)
  {
    Component source = (Component)event.getSource();
    if (this.action == null) {
      this.action = ((GetUserInputConsole)getEditedAction());
    }
    if (source == this.inputMethodCombo)
    {
      if (this.inputMethodCombo.getSelectedValue().equals(iGetUserInput.QUESTION_LABEL)) {
        this.action.setInputMethod("Question");
      } else if (this.inputMethodCombo.getSelectedValue().equals(iGetUserInput.TEXTFIELD_LABEL)) {
        this.action.setInputMethod("Textfield");
      } else if (this.inputMethodCombo.getSelectedValue().equals(GetUserInputConsole.MULTIPLE_CHOICE_LABEL)) {
        this.action.setInputMethod("Multiple Choice");
      } else if (this.inputMethodCombo.getSelectedValue().equals(GetUserInputConsole.SINGLE_CHOICE_LABEL)) {
        this.action.setInputMethod("Single Choice");
      }
    }
    setup();
  }
  
  /**
   * Listeners are registered only when a support object exists; otherwise the call does nothing.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.addPropertyChangeListener(listener);
    }
  }
  
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (this.propertyChangeSupport != null) {
      this.propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }
  
  public void propertyChange(PropertyChangeEvent event)
  {
  }
  
  /**
   * Builds a fresh editor and dialog on every call. New rows are EntryAtomNonBiDi instances bound
   * to the current action, and the editor is given messages for blank labels and duplicate
   * entries. this.action must already be set, since its atoms seed the editor.
   */
  public void showEntryEditor()
  {
    this.entryEditor = new ListEditorPanel(EntryAtomNonBiDi.class);
    this.entryEditor.getEditorModel().setItemFactory(new ItemFactory()
    {
      public ListItem createItem()
      {
        EntryAtom atom = new EntryAtomNonBiDi();
        atom.setAction(AGetUserInputConsole.getAction(AGetUserInputConsole.this));
        return atom;
      }
    });
    this.entryEditor.getEditorModel().setBlankLabelMessage(IAResourceBundle.getValue("Designer.Customizer.cantAddEntryWithBlankLabel"));
    this.entryEditor.getEditorModel().setDuplicateMessage(IAResourceBundle.getValue("Designer.Customizer.cantAddDuplicateEntry"));
    
    this.entryEditor.setItems(this.action.getEntryAtoms());
    
    ActionListener okListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        AGetUserInputConsole.this.entryDialog.setVisible(false);
        // A null item list is stored as an empty Vector, so the action's entryAtoms property is
        // never set to null from here. setup() afterwards refreshes both views.
        if (AGetUserInputConsole.this.entryEditor.getItems() == null) {
          AGetUserInputConsole.this.setActionProperty(AGetUserInputConsole.getAction(AGetUserInputConsole.this), "entryAtoms", null, new Vector());
        } else {
          AGetUserInputConsole.this.setActionProperty(AGetUserInputConsole.getAction(AGetUserInputConsole.this), "entryAtoms", null, AGetUserInputConsole.this.entryEditor.getItems());
        }                
        AGetUserInputConsole.this.setup();
      }
    };
    // Cancel only hides the dialog; the action keeps its previous atoms.
    ActionListener cancelListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        AGetUserInputConsole.this.entryDialog.setVisible(false);
      }
    };
    // The panel is passed as the dialog's owner, and the two listeners decide whether the edits
    // are committed.
    this.entryDialog = ListEditorPanel.createDialog(this, IAResourceBundle.getValue("Designer.Customizer.AGetUserInputConsole.configureInputItems"), this.entryEditor, okListener, cancelListener);
    
    this.entryDialog.setVisible(true);
  }
  
  public static String getConfigTooltip()
  {
    return CLICK_CONFIG_TOOLTIP;
  }
  
  /**
   * Static accessor the anonymous table model and item factory use to read the edited action; it
   * returns null until an action has been assigned.
   */
  public static GetUserInputConsole getAction(AGetUserInputConsole console)
  {
    return console.action;
  }
}
