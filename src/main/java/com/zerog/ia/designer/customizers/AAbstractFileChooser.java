/*
 * Edits an AbstractFileChooser action's properties in a designer panel. The constructor builds the
 * labels, text fields, check box and magic-folder combo box, then copies them into layout alias
 * fields. It then lets subclass hooks lay them out and registers this object as listener on each
 * widget. setup copies the action's current values into the widgets, showing gray placeholder text
 * when the step title, selection or parent folder is blank. Each later edit goes through
 * actionPerformed, textValueChanged or itemStateChanged, which fetch the action if needed and
 * write one named property through setActionProperty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.AbstractFileChooser;
import com.zerog.ia.installer.actions.InstallPanelAction;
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

import unnamed.GridBagPanel;
import unnamed.ZeroGColors;
import unnamed.ZeroGBackgroundPanel;
import unnamed.ZeroGLabel;
import unnamed.ZeroGCheckBox;
import unnamed.ZeroGFonts;
import unnamed.ZeroGTextListener;
import unnamed.ZeroGTextField;
import unnamed.ZeroGPanelUtil;
import unnamed.ZeroGTextArea;
import unnamed.ZeroGMagicFolderChooser;
import unnamed.ZeroGChooserFactory;
import unnamed.ZeroGTextEvent;

/**
 * Base customizer for the panels of the AbstractFileChooser actions.
 */
public abstract class AAbstractFileChooser extends InstallPanelActionDashboard implements ActionListener, ItemListener, ZeroGTextListener {

  public ZeroGLabel titleLabel;
  public ZeroGLabel instructionsLabel;
  public ZeroGLabel promptLabel;
  public ZeroGLabel selectedFileField;
  public ZeroGLabel defaultFileField;
  public ZeroGLabel separatorField;
  public ZeroGLabel parentFolderField;
  public ZeroGLabel leaveBlankField;
  public ZeroGLabel resultField;

  public ZeroGMagicFolderChooser folderChooser;

  public ZeroGTextField stepTitleField;
  public ZeroGTextField promptTextField;
  public ZeroGTextField selectionField;
  public ZeroGTextField defaultPathField;
  public ZeroGTextField parentFolderTextField;
  public ZeroGTextArea additionalTextField;
  public ZeroGCheckBox manualEntryCheckbox;

  // Kept in sync with this panel's background color
  public ZeroGBackgroundPanel backgroundPanel;

  /**
   * When true, setup selects the action's magic folder in the combo box; when false, the combo
   * keeps whatever it shows. The flag is read only in setup, so it must be set before setup runs.
   */
  public boolean syncMagicFolder = true;

  // The widgets above under the names the dashboards of the three chooser actions lay them out by
  // (set in createPanels): the step title, the instructions, the prompt, the default file in its
  // folder, the manual-entry option, and the result variables below the "Result" label.
  public ZeroGLabel topLabel, textAreaLabel, areaLabel, textAreaNoteLabel, areaNoteLabel, instructionsNote, middleLabel, fieldLabel;
  public ZeroGLabel folderLabel, defaultFolderLabel, folderPathLabel, defaultFolderPathLabel, optionLabel, noteLabel;
  public ZeroGLabel firstDetailLabel, selectedFolderLabel, secondDetailLabel;
  public ZeroGTextField topField, titleField, middleField, labeledField, promptField, folderPathField, defaultFolderField;
  public ZeroGTextField firstDetailField, selectedFolderField, secondDetailField;
  public ZeroGTextArea textArea, instructionsArea;
  public ZeroGMagicFolderChooser defaultFolderIcon;
  public ZeroGCheckBox optionCheckBox, optionBox;
  // the panels the dashboards put the result rows in
  public GridBagPanel detailsPanel, selectedFolderPanel;

  /**
   * Starts null; while it stays null, addPropertyChangeListener and removePropertyChangeListener
   * do nothing.
   */
  public PropertyChangeSupport propertyChangeSupport = null;

  /**
   * The action being edited, set by setup or, if an event arrives before setup, fetched lazily by
   * the event handlers.
   */
  public AbstractFileChooser action;
  /**
   * Static, so one facade instance is shared by every customizer of this type.
   */
  public static VariableFacade variableFacade = VariableFacade.getInstance();

  /**
   * Field initializers run after the superclass constructor returns and before the constructor
   * body, so these strings are set when createPanels builds the labels from them.
   */
  public String titleText = IAResourceBundle.getValue("Designer.Customizer.title");
  public String promptText = IAResourceBundle.getValue("Designer.Customizer.prompt");
  public String defaultFileText = IAResourceBundle.getValue("Designer.Customizer.defaultFile");
  public String selectedFileText = IAResourceBundle.getValue("Designer.Customizer.selectedFile");
  public String parentFolderText = IAResourceBundle.getValue("Designer.Customizer.parentFolder");
  public String instructionsText = IAResourceBundle.getValue("Designer.Customizer.instructions");

  /**
   * Creates the customizer with the default title.
   */
  public AAbstractFileChooser() {
    this(InstallPanelAction.DEFAULT_TITLE);
  }

  /**
   * Creates the customizer with the given title.
   */
  public AAbstractFileChooser(String title) {
    super(title);

    this.setFont(ZeroGFonts.DEFAULT);

    // Order matters: the widgets must exist before addTabs lays them out and before updateTabState
    // registers listeners on them. Calling either step first would dereference null fields.
    createPanels();
    addTabs();

    updateTabState();

    ZeroGPanelUtil.prepare(panel);

  }

  public void createPanels() {
    titleLabel = new ZeroGLabel(titleText);
    promptLabel = new ZeroGLabel(promptText);
    defaultFileField = new ZeroGLabel(defaultFileText);
    selectedFileField = new ZeroGLabel(selectedFileText);
    parentFolderField = new ZeroGLabel(parentFolderText);
    instructionsLabel = new ZeroGLabel(instructionsText);
    // Shows the platform's File.separator, for example "/" on Unix-like systems; this label is
    // aliased below as folderPathLabel.
    separatorField = new ZeroGLabel(File.separator, 0);
    leaveBlankField = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileChooser.LeaveBlankToHideText"));
    resultField = new ZeroGLabel(IAResourceBundle.getValue("Designer.Customizer.Result"));

    // Must run before the aliasing below, because defaultFolderIcon copies the folderChooser
    // reference; building the chooser afterwards would leave that alias null.
    initFolderChooser();

    stepTitleField = new ZeroGTextField();
    promptTextField = new ZeroGTextField();
    defaultPathField = new ZeroGTextField();
    // Both slashes, the colon and the wildcard and quote characters are rejected. As a result, the
    // default file entry is a single name rather than a path.
    defaultPathField.setInvalidCharacters("\\/:*?\"<>|");
    selectionField = new ZeroGTextField();
    parentFolderTextField = new ZeroGTextField();
    additionalTextField = new ZeroGTextArea("", 1, 20);
    // The box is worded as disabling manual entry, so its checked state is the inverse of the
    // action's canManuallyEnterPath flag, both in setup and in actionPerformed.
    manualEntryCheckbox = new ZeroGCheckBox(IAResourceBundle.getValue("Designer.Customizer.AAbstractFileChooser.disableManualUserPathEntry"), false);

    // The aliases hold the same widget objects, not copies. A subclass that replaces, say,
    // stepTitleField after this point leaves titleField and topField pointing at the old widget.
    topLabel = titleLabel;
    topField = titleField = stepTitleField;
    textAreaLabel = areaLabel = instructionsLabel;
    textArea = instructionsArea = additionalTextField;
    textAreaNoteLabel = areaNoteLabel = instructionsNote = leaveBlankField;
    middleLabel = fieldLabel = promptLabel;
    middleField = labeledField = promptField = promptTextField;
    folderLabel = defaultFolderLabel = defaultFileField;
    defaultFolderIcon = folderChooser;
    folderPathLabel = defaultFolderPathLabel = separatorField;
    folderPathField = defaultFolderField = defaultPathField;
    optionCheckBox = optionBox = manualEntryCheckbox;
    optionLabel = noteLabel = resultField;
    firstDetailLabel = selectedFolderLabel = selectedFileField;
    firstDetailField = selectedFolderField = selectionField;
    secondDetailLabel = parentFolderField;
    secondDetailField = parentFolderTextField;
    // The hooks run after every alias is assigned, so subclass code can use either name for a
    // shared widget.
    initLabels();
    initComponents();
  }

  /** Makes the labels a dashboard adds of its own (called at the end of createPanels). */
  public void initLabels() {
  }

  /** Makes the widgets a dashboard adds of its own (called at the end of createPanels). */
  public void initComponents() {
  }

  /** Lays the widgets out in the General tab's panel. */
  public void addTabs() {
    layoutComponents();
  }

  public void layoutComponents() {
  }

  /**
   * Whether the action chooses files (else folders): the default and selected labels are worded
   * to match.
   */
  public void setChooseFiles(boolean chooseFiles) {
    // For example, setChooseFiles(false) rewords only these two labels using the defaultFolder and
    // selectedFolder keys; no other label or field changes.
    defaultFileField.setText(IAResourceBundle.getValue(chooseFiles ? "Designer.Customizer.defaultFile" : "Designer.Customizer.defaultFolder"));
    selectedFileField.setText(IAResourceBundle.getValue(chooseFiles ? "Designer.Customizer.selectedFile" : "Designer.Customizer.selectedFolder"));
  }

  /** Adds a dashboard's own listeners (called at the end of updateTabState). */
  public void addListeners() {
  }

  public void updateTabState() {
    // Each widget reports to this object: the combo box through itemStateChanged, the check box
    // through actionPerformed and the text widgets through textValueChanged. The subclass hook
    // runs last.
    folderChooser.addItemListener(this);
    stepTitleField.addTextListener(this);
    promptTextField.addTextListener(this);
    defaultPathField.addTextListener(this);
    selectionField.addTextListener(this);
    parentFolderTextField.addTextListener(this);
    additionalTextField.addTextListener(this);
    manualEntryCheckbox.addActionListener(this);
    addListeners();
  }

  /**
   * Sets up the combo box with the magic folders the chooser offers.
   */
  public void initFolderChooser() {
    folderChooser = ZeroGChooserFactory.createMagicFolderChooser();
    folderChooser.addMagicFolder(139023);
    folderChooser.addMagicFolder(MagicFolder.get(155));
    folderChooser.addMagicFolder(MagicFolder.get(156));
    folderChooser.addMagicFolder(MagicFolder.get(158));
    folderChooser.addMagicFolder(MagicFolder.get(993));
  }

  /**
   * Sets the background color of this AbstractFileChooser, and the backgroundPanel if it's not null
   */
  public void setBackground(Color color) {
    super.setBackground(color);
    if (backgroundPanel != null) {
      backgroundPanel.setBackground(color);
    }
  }

  public void setSyncMagicFolder(boolean syncMagicFolder) {
    this.syncMagicFolder = syncMagicFolder;
  }

  public void setup() {
    // The superclass setup runs first, then getAction() is cast to AbstractFileChooser; any other
    // action type fails here with a ClassCastException.
    super.setup();
    this.action = (AbstractFileChooser)getAction();

    // This selection is made before the text fields are filled, and only while syncMagicFolder is
    // true.
    if (this.syncMagicFolder) {
      this.folderChooser.setSelectedMagicFolder(action.getMagicFolder());
    }

    String defaultValue = action.getStepTitle();
    // Null, empty and whitespace-only titles are treated alike. For example, "  " shows
    // InstallPanelAction.DEFAULT_STEP_TITLE in the inactive color, so the user can tell it is a
    // placeholder.
    if (defaultValue != null && !defaultValue.trim().equals("")) {
      stepTitleField.setText(defaultValue);
      stepTitleField.setForeground(ZeroGColors.getTextColor());
    } else {
      stepTitleField.setText(InstallPanelAction.DEFAULT_STEP_TITLE);
      stepTitleField.setForeground(ZeroGColors.getInactiveTextColor());
    }

    defaultValue = action.getSelection();
    // Same placeholder rule as the step title, but the placeholder is the "no variable specified"
    // text from the resource bundle.
    if (defaultValue != null && !defaultValue.trim().equals("")) {
      selectionField.setText(defaultValue);
      selectionField.setForeground(ZeroGColors.getTextColor());
    } else {
      selectionField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      selectionField.setForeground(ZeroGColors.getInactiveTextColor());
    }

    defaultValue = action.getParentFolder();
    if (defaultValue != null && !defaultValue.trim().equals("")) {
      parentFolderTextField.setText(defaultValue);
      parentFolderTextField.setForeground(ZeroGColors.getTextColor());
    } else {
      parentFolderTextField.setText(IAResourceBundle.getValue("Designer.Customizer.noVariableSpecified"));
      parentFolderTextField.setForeground(ZeroGColors.getInactiveTextColor());
    }

    // These four widgets take the action's values as they are, with no placeholder or color
    // change.
    promptTextField.setText(action.getPrompt());
    defaultPathField.setText(action.getDefaultFile());
    additionalTextField.setText(action.getAdditionalText());
    // Inverted: an action that allows manual entry shows the box unchecked.
    manualEntryCheckbox.setSelected(!action.getCanManuallyEnterPath());

  }

  /**
   * Handles the manual path entry checkbox.
   */
  public void actionPerformed(ActionEvent event) {
    // The source is cast to Component before comparing; only the check box's source is acted on,
    // and other sources fall through without a change.
    Component comp = (Component)event.getSource();
    // Covers events that fire before setup has stored the action; the same guard appears in each
    // handler.
    if (action == null) {
      action = (AbstractFileChooser)getAction();
    }

    if (comp == manualEntryCheckbox) {
      // Checking the box stores canManuallyEnterPath as false, and unchecking stores true,
      // matching the inversion in setup.
      setActionProperty(action, "canManuallyEnterPath", null, new Boolean(!manualEntryCheckbox.isSelected()));
    }

  }

  /**
   * Handles changes in the text fields.
   */
  public void textValueChanged(ZeroGTextEvent event) {
    Component comp = (Component)event.getSource();
    if (action == null) {
      action = (AbstractFileChooser)getAction();
    }

    if (comp == stepTitleField) {
      setActionProperty(action, "stepTitle", null, stepTitleField.getText());
      // Typing switches the text back to the normal color, since setup may have grayed a
      // placeholder. Among these fields, only the step title also triggers refreshTree.
      stepTitleField.setForeground(ZeroGColors.getTextColor());
      refreshTree();
    } else if (comp == promptTextField) {
      // The prompt, default file and additional text fields are never grayed by setup, so they
      // need no color reset.
      setActionProperty(action, "prompt", null, promptTextField.getText());
    } else if (comp == defaultPathField) {
      setActionProperty(action, "defaultFile", null, defaultPathField.getText());
    } else if (comp == selectionField) {
      setActionProperty(action, "selection", null, selectionField.getText());
      // The selection and parent folder fields get the same color reset, because setup may show
      // their placeholder in the inactive color.
      selectionField.setForeground(ZeroGColors.getTextColor());
    } else if (comp == parentFolderTextField) {
      setActionProperty(action, "parentFolder", null, parentFolderTextField.getText());
      parentFolderTextField.setForeground(ZeroGColors.getTextColor());
    } else if (comp == additionalTextField) {
      setActionProperty(action, "additionalText", null, additionalTextField.getText());
    }

  }

  /**
   * Handles selection changes in the magic folder chooser.
   */
  public void itemStateChanged(ItemEvent event) {
    Component comp = (Component)event.getSource();
    if (action == null) {
      action = (AbstractFileChooser)getAction();
    }

    if (comp == folderChooser) {
      // Stores the combo box's selected magic folder as the action's magicFolder property;
      // selections from other sources are ignored.
      setActionProperty(action, "magicFolder", null, folderChooser.getSelectedMagicFolder());
    }

  }

  /**
   * Listeners added while propertyChangeSupport is null are silently dropped, not queued for
   * later.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.addPropertyChangeListener(listener);
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (propertyChangeSupport != null) {
      propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Nothing to do.
   */
  public void propertyChange(PropertyChangeEvent event) {

  }
}
