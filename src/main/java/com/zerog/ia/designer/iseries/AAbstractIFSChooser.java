/*
 * Builds the designer dashboard that edits an AbstractIFSChooser action. The constructor creates
 * the labels, fields, checkbox and magic folder chooser, asks the subclass to lay them out through
 * addTabs, and then registers this object as listener on each input. setup copies the action's
 * current values into the inputs, and a blank value shows fallback text in placeholder colour.
 * Each edit then passes through handleChange, actionPerformed or itemStateChanged into
 * setActionProperty under a fixed property name, using the shared action field.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.InstallPanelActionDashboard;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.iseries.AbstractIFSChooser;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import unnamed.ComponentStyler;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.InputTextArea;
import unnamed.InputTextField;
import unnamed.LabeledCheckBox;
import unnamed.MagicFolderChooser;
import unnamed.MagicFolderChooserFactory;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.TextLabel;

/**
 * Base dashboard for IFS chooser actions.
 */
public abstract class AAbstractIFSChooser
  extends InstallPanelActionDashboard
  implements ActionListener, ItemListener, TextChangeListener
{
  public TextLabel titleLabel;
  public TextLabel promptLabel;
  public TextLabel defaultFileLabel;
  public TextLabel selectedFileLabel;
  public TextLabel parentFolderLabel;
  public TextLabel instructionsLabel;
  public TextLabel separatorLabel;
  public TextLabel hideTextLabel;
  public TextLabel resultLabel;
  public MagicFolderChooser magicFolderChooser;
  public InputTextField stepTitleField;
  public InputTextField promptField;
  public InputTextField selectionField;
  public InputTextField defaultFileField;
  public InputTextField parentFolderField;
  public InputTextArea additionalTextArea;
  public LabeledCheckBox disableManualEntryCheckBox;
  public GridBagPanel backgroundPanel;
  /**
   * Starts as null; the add and remove listener methods below do nothing until it holds an
   * instance.
   */
  public PropertyChangeSupport propertyChangeSupport = null;

  /**
   * Assigned by setup, or by the first event handler that finds it null; every handler writes the
   * edited value into this action.
   */
  public AbstractIFSChooser action;

  public static VariableFacade variableFacade = VariableFacade.getInstance();

  /**
   * These initialisers run after the superclass constructor returns but before the rest of the
   * constructor body, so the texts are ready when createPanels builds the labels.
   */
  public String titleText = IAResourceBundle.getValue("Designer.Customizer.title");
  public String promptText = IAResourceBundle.getValue("Designer.Customizer.prompt");
  public String defaultFileText = IAResourceBundle.getValue("Designer.Customizer.defaultFile");
  public String selectedFileText = IAResourceBundle.getValue("Designer.Customizer.selectedFile");
  public String parentFolderText = IAResourceBundle.getValue("Designer.Customizer.parentFolder");
  public String instructionsText = IAResourceBundle.getValue("Designer.Customizer.instructions");

  public AAbstractIFSChooser()   {
    this(InstallPanelAction.displayName);
  }

  public AAbstractIFSChooser(String title) {
    super( title );
    this.setFont(DesignerFonts.defaultFont);

    // Order matters: addTabs places the components that createPanels built, and updateTabState
    // then registers listeners on them; any other order would meet null fields.
    createPanels();
    addTabs();

    updateTabState();

    ComponentStyler.applyStyle(this.panel);
  }

  /**
   * Subclasses that override this must call super first, because addTabs and updateTabState expect
   * every component created here to exist.
   */
  public void createPanels() {
    titleLabel = new TextLabel(titleText);
    promptLabel = new TextLabel(promptText);
    defaultFileLabel = new TextLabel(defaultFileText);
    selectedFileLabel = new TextLabel(selectedFileText);
    parentFolderLabel = new TextLabel(parentFolderText);
    instructionsLabel = new TextLabel(instructionsText);
    separatorLabel = new TextLabel(File.separator, 0);
    hideTextLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.AAbstractIFSChooser.leaveBlankToHideText"));
    resultLabel  = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.Result"));
    initMagicFolders();

    stepTitleField = new InputTextField();
    promptField = new InputTextField();
    defaultFileField = new InputTextField();
    // The default file field is given backslash, slash, colon, asterisk, question mark, double
    // quote, angle brackets and vertical bar as invalid characters.
    defaultFileField.setInvalidCharacters("\\/:*?\"<>|");
    selectionField = new InputTextField();
    parentFolderField = new InputTextField();
    additionalTextArea = new InputTextArea("", 1, 20);
    // Starts unchecked; setup later sets it to the inverse of the action's canManuallyEnterPath
    // value.
    disableManualEntryCheckBox =
      new LabeledCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAbstractIFSChooser.disableManualUserPathEntry"), false);
  }

  /**
   * Called from this class's constructor after createPanels; implementations lay the created
   * components out on the inherited panel.
   */
  public abstract void addTabs();

  /**
   * Registers this dashboard on each input so that edits reach handleChange, actionPerformed or
   * itemStateChanged; overrides must call super to keep these links.
   */
  public void updateTabState(){
    magicFolderChooser.addItemListener(this);
    stepTitleField.addTextChangeListener(this);
    promptField.addTextChangeListener(this);
    defaultFileField.addTextChangeListener(this);
    selectionField.addTextChangeListener(this);
    parentFolderField.addTextChangeListener(this);
    additionalTextArea.addTextChangeListener(this);
    disableManualEntryCheckBox.addActionListener(this);
  }

  /**
   * Creates the magic folder chooser and fills it with the offered folders.
   */
  public void initMagicFolders() {
    // Builds a new chooser on every call and replaces any earlier one; the option value and folder
    // ids are passed on unchanged.
    magicFolderChooser = MagicFolderChooserFactory.createChooser();
    magicFolderChooser.setFolderOptions(139023);
    magicFolderChooser.addMagicFolder(MagicFolder.get(155));

    magicFolderChooser.addMagicFolder(MagicFolder.get(156));
    magicFolderChooser.addMagicFolder(MagicFolder.get(158));
    magicFolderChooser.addMagicFolder(MagicFolder.get(993));
  }

  public void setBackground(Color c) {
    super.setBackground(c);
    // backgroundPanel stays null unless something assigns it, so the colour is forwarded only once
    // it exists.
    if (backgroundPanel != null) {
      backgroundPanel.setBackground(c);
    }
  }

  public void setup() {
    super.setup();
    // The cast needs the dashboard's action to be an AbstractIFSChooser; any other type throws
    // ClassCastException.
    action = (AbstractIFSChooser)getAction();

    String title = action.getStepTitle();
    // A null title, or one that is blank after trimming such as three spaces, shows
    // defaultStepTitle in placeholder colour instead of an empty field.
    if((title != null) && !title.trim().equals("")) {
      stepTitleField.setText(title);
      stepTitleField.setForeground(DesignerColors.getTextColor());
    } else {
      stepTitleField.setText(InstallPanelAction.defaultStepTitle);
      stepTitleField.setForeground(DesignerColors.getPlaceholderColor());
    }

    String selectedFileSpec = action.getSelection();
    // Selection and parent folder follow the same blank rule but fall back to the localised
    // no-variable text.
    if (selectedFileSpec != null && !selectedFileSpec.trim().equals("")) {
      selectionField.setText(selectedFileSpec);
      selectionField.setForeground(DesignerColors.getTextColor());
    } else {
      selectionField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      selectionField.setForeground(DesignerColors.getPlaceholderColor());
    }

    String parentSpec = action.getParentFolder();
    if (parentSpec != null && !parentSpec.trim().equals("")) {
      parentFolderField.setText(parentSpec);
      parentFolderField.setForeground(DesignerColors.getTextColor());
    } else {
      parentFolderField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      parentFolderField.setForeground(DesignerColors.getPlaceholderColor());
    }

    // These three are copied as they are, with no blank check or colour change.
    promptField.setText (action.getPrompt());
    defaultFileField.setText (action.getDefaultFile());
    additionalTextArea.setText (action.getAdditionalText());

    // The box shows the opposite of the property, so an action that allows manual path entry
    // leaves it unchecked; checking it later writes false.
    disableManualEntryCheckBox.setSelected(!action.getCanManuallyEnterPath());
  }

  public void actionPerformed(ActionEvent ae) {
    Component source = (Component)ae.getSource();
    // An event can come before setup has run, so the action is fetched here if it is still unset.
    if (action == null) {
      action = (AbstractIFSChooser)getAction();
    }
    if (source == disableManualEntryCheckBox) {
      setActionProperty(action, "canManuallyEnterPath", null, new Boolean(!disableManualEntryCheckBox.isSelected()));
    }
  }

  /**
   * Each field's text goes to the action property of the matching name; the title, selection and
   * parent folder fields also switch to normal text colour, which drops the placeholder look setup
   * may have given them.
   */
  public void handleChange(TextChangeEvent la){
    Component source = (Component)la.getSource();
    if (action == null) {
      action = (AbstractIFSChooser)getAction();
    }
    if (source == stepTitleField) {
      setActionProperty(action, "stepTitle", null, stepTitleField.getText());
      stepTitleField.setForeground(DesignerColors.getTextColor());
      // Only a step title edit refreshes the tree.
      refreshTree();
    } else if (source == promptField) {
      setActionProperty(action, "prompt", null, promptField.getText());
    } else if (source == defaultFileField) {
      setActionProperty(action, "defaultFile", null, defaultFileField.getText());
    } else if (source == selectionField) {
      setActionProperty(action, "selection", null, selectionField.getText());
      selectionField.setForeground(DesignerColors.getTextColor());
    } else if (source == parentFolderField) {
      setActionProperty(action, "parentFolder", null, parentFolderField.getText());
      parentFolderField.setForeground(DesignerColors.getTextColor());
    } else if (source == additionalTextArea) {
          setActionProperty(action, "additionalText", null, additionalTextArea.getText());
    }
  }

  /**
   * The event's selected or deselected state is not checked, so either kind stores the chooser's
   * current selection as magicFolder.
   */
  public void itemStateChanged(ItemEvent ie) {
    Component source = (Component)ie.getSource();
    if (action == null) {
      action = (AbstractIFSChooser)getAction();
    }
    if (source == magicFolderChooser) {
      setActionProperty(action, "magicFolder", null, magicFolderChooser.getSelectedMagicFolder());
    }
  }

  /**
   * Registers a listener for the PropertyChange event, if property change
   * support is present.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.addPropertyChangeListener(listener);
    }
  }

  /**
   * Removes a PropertyChangeListener.
   * @param listener The PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {}
}
