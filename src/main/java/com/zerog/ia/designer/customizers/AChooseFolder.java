/*
 * Customizes a folder-choosing installer action in the designer. It reuses the file-chooser base
 * panel, puts folder wording on two of its labels, and adds one checkbox for checking write
 * permission on the chosen folder. initComponents creates the checkbox and layoutComponents places
 * it in its own row between optionBox and noteLabel. setup loads the checkbox state from the
 * edited action, and addListeners routes its clicks to actionPerformed, which writes the state
 * back as the "checkPermissions" property. The checkbox stays null until initComponents runs, so
 * the other three methods rely on that call coming first.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.GridBagPanel;
import unnamed.OptionCheckBox;

public class AChooseFolder extends AAbstractFileChooser implements ActionListener
{
  /**
   * Resource-bundle texts that the constructor puts on the base class's selected and default
   * folder labels.
   */
  public String defaultFolder = IAResourceBundle.getValue("Designer.Customizer.defaultFolder");
  public String selectedFolder = IAResourceBundle.getValue("Designer.Customizer.selectedFolder");
  public OptionCheckBox checkPermissionsBox;
  // the edited action (the base class keeps it as action)
  private com.zerog.ia.installer.actions.ChooseFolder fileChooserAction;

  public AChooseFolder()
  {
    super(ChooseFolder.customizerKey);
    this.selectedFolderLabel.setText(this.selectedFolder);
    this.defaultFolderLabel.setText(this.defaultFolder);
  }

  public void initComponents()
  {
    super.initComponents();
    this.checkPermissionsBox = new OptionCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseFolder.checkWritePermOnFolder"));
  }

  public void layoutComponents()
  {
    GridBagPanel localGridBagPanel = new GridBagPanel();
    // The default-folder row is built as its own nested grid of icon, path label and field, and is
    // then placed as a single cell next to defaultFolderLabel.
    localGridBagPanel.addConstrained(this.defaultFolderIcon, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    localGridBagPanel.addConstrained(this.defaultFolderPathLabel, 1, 0, 1, 1, 0, new Insets(0, 3, 0, 0), 17, 0.0D, 0.0D);
    localGridBagPanel.addConstrained(this.defaultFolderField, 2, 0, 0, 1, 2, new Insets(0, 3, 0, 0), 17, 1.0D, 0.0D);
    this.selectedFolderPanel = new GridBagPanel();
    this.selectedFolderPanel.addConstrained(this.selectedFolderLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0D, 0.0D);
    this.selectedFolderPanel.addConstrained(this.selectedFolderField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0D, 0.0D);
    // i is the grid row of the main panel; each block below fills one row and then increments it,
    // so moving a block moves its row.
    int i = 0;
    this.panel.addConstrained(super.topLabel, 0, i, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    this.panel.addConstrained(this.topField, 1, i, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(super.areaLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 18, 0.0D, 0.0D);
    this.panel.addConstrained(this.textArea, 1, i, 0, 1, 1, new Insets(2, 5, 0, 10), 17, 1.0D, 1.0D);

    i++;
    this.panel.addConstrained(this.areaNoteLabel, 1, i, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(super.fieldLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0D, 0.0D);
    this.panel.addConstrained(this.labeledField, 1, i, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(this.defaultFolderLabel, 0, i, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0D, 0.0D);
    this.panel.addConstrained(localGridBagPanel, 1, i, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(this.optionBox, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(this.checkPermissionsBox, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);

    i++;
    this.panel.addConstrained(this.noteLabel, 0, i, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0D, 0.0D);

    i++;
    // Last row: the negative top inset pulls the selected-folder panel up against the note above
    // it, and the 30-pixel left inset indents it.
    this.panel.addConstrained(this.selectedFolderPanel, 0, i, 0, 0, 2, new Insets(-2, 30, 10, 10), 17, 1.0D, 0.0D);
  }

  public void setup()
  {
    super.setup();
    // The edited action must be a ChooseFolder or this cast throws ClassCastException;
    // actionPerformed writes to this cached reference.
    this.fileChooserAction = (com.zerog.ia.installer.actions.ChooseFolder) this.action;
    this.checkPermissionsBox.setSelected(this.fileChooserAction.getCheckPermissions());
  }

  public void addListeners()
  {
    super.addListeners();
    this.checkPermissionsBox.addActionListener(this);
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // Only checkbox clicks are handled here; every other source goes to the base class so its own
    // controls keep working.
    if ((Component)paramActionEvent.getSource() == this.checkPermissionsBox)
      setPropertyValue(this.fileChooserAction, "checkPermissions", null, new Boolean(this.checkPermissionsBox.isSelected()));
    else
      super.actionPerformed(paramActionEvent);
  }
}
