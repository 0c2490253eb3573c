/*
 * Edits the project's advanced settings: maintenance-mode options, instance management, rollback,
 * project tags and three WOW64 flags. createUI builds the controls, lays them out and registers
 * this object as their listener. setup copies the current Installer state into the controls, with
 * updatingControls raised so that actionPerformed ignores the events those changes fire.
 * actionPerformed works out which control fired, writes the change into the Installer, its
 * MaintModeConfiguration or its InstanceDefinition, and marks the project dirty. After each event
 * that is not ignored, it rebuilds the tag list from the installer.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.DesignerHost;
import com.zerog.ia.designer.TaskCustomizer;
import com.zerog.ia.designer.build.BuildConfiguration;
import com.zerog.ia.designer.gui.zgbutton.ZGTaskButton;
import com.zerog.ia.designer.util.DesignerUtil;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.InstanceDefinition;
import com.zerog.ia.installer.MaintModeConfiguration;
import com.zerog.ia.installer.Tag;
import com.zerog.ia.installer.actions.InstallUninstaller;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import unnamed.ComponentUtil;
import unnamed.CustomizerDefaults;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerFrame;
import unnamed.FeatureLevel;
import unnamed.FrameUtil;
import unnamed.MultiLineLabel;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.ThemedBorder;
import unnamed.ThemedButton;
import unnamed.ThemedCheckBox;
import unnamed.ThemedComboBox;
import unnamed.ThemedDialog;
import unnamed.ThemedLabel;
import unnamed.ThemedList;
import unnamed.ThemedPanel;
import unnamed.ThemedRadioButton;
import unnamed.ThemedTextField;

/**
 * Advanced project settings in the designer: maintenance mode, instances,
 * rollback, tags and WOW64.
 */

public class TAdvanced extends TaskCustomizer implements ActionListener {

  /**
   * Controls of the maintenance-mode panel. The four feature checks below the enable check can be
   * used only while maintenance support is on, as set in setup and setFeatureChecksEnabled.
   */
  private ThemedLabel supportedModesLabel;
  private ThemedCheckBox enableMaintenanceCheck;
  private ThemedCheckBox addFeaturesCheck;
  private ThemedCheckBox removeFeaturesCheck;
  private ThemedCheckBox repairInstallationCheck;
  private ThemedCheckBox uninstallProductCheck;
  /**
   * Holds the instance limit used with restrictInstancesRadio. Every text change goes through
   * applyInstanceCount into the InstanceDefinition, and refreshInstanceControls shows a stored -1
   * as "0".
   */
  private ThemedTextField maxInstancesField;
  private ThemedCheckBox enableInstanceManagementCheck;
  /**
   * The three radios share one ButtonGroup and map to instance types 1 (single), 2 (multiple) and
   * 3 (restricted) in both actionPerformed and refreshInstanceControls.
   */
  private ThemedRadioButton singleInstancesRadio;
  private ThemedRadioButton multipleInstancesRadio;
  private ThemedRadioButton restrictInstancesRadio;
  private ThemedLabel numInstancesLabel;
  private ThemedLabel instanceDefinitionByLabel;
  /**
   * Index 0 of this combo maps to definition-by value 10 and index 1 to value 11, in both
   * directions.
   */
  private ThemedComboBox instanceDefinitionByCombo;
  private ThemedLabel versionPartLabel;
  /**
   * Indices 0 to 3 map to the version-part values 20 to 23. actionPerformed enables this combo
   * only while instanceDefinitionByCombo is on index 1.
   */
  private ThemedComboBox versionPartCombo;
  private MultiLineLabel wow64DescriptionLabel;
  private ThemedCheckBox wow64InstallCheck;
  private ThemedCheckBox wow64UninstallCheck;
  private ThemedCheckBox wow64ServicesCheck;

  /**
   * Static, so one copy is shared by every customizer instance. Each flag is written only when the
   * user clicks the matching check in actionPerformed, and setup never resets it, so it holds the
   * last click rather than the loaded project's value.
   */
  public static boolean maintModeEnabled = false;
  public static boolean addFeaturesEnabled = false;
  public static boolean repairInstallsEnabled = false;
  public static boolean removeFeaturesEnabled = false;

  private ThemedCheckBox rollbackCheck;
  private ThemedLabel rollbackDescriptionLabel;


  //Tagging
  private ThemedLabel tagsListLabel;
  /**
   * Entries are the Tag objects themselves, taken from the installer. The selection decides
   * whether remove and rename are enabled, and the remove and rename handlers act on the selected
   * Tag.
   */
  private ThemedList tagsList;
  private ThemedButton addTagButton;
  private ThemedButton removeTagButton;
  private ThemedButton renameTagButton;
  /**
   * Read by the add-tag OK handler. It is reset to true each time the add dialog opens, to match
   * the dialog's pre-selected checkbox, and the checkbox's listener updates it.
   */
  private boolean associateWithAllEntities = true;

  /**
   * Reloaded from the installer at the start of every actionPerformed, so it always belongs to the
   * project currently shown.
   */
  private MaintModeConfiguration maintModeConfigs;

  //Used to prevent actions from firing while the UI controls are initializing.
  private boolean updatingControls = false;

  /**
   * Builds no controls; createUI must run before setup or any event, because every control field
   * is null until then.
   */
  public TAdvanced(ZGTaskButton task, DesignerHost host) {
    super(task, host);
  }

  /**
   * The order is required: the controls must exist before buildLayout places them and
   * registerListeners attaches to them. refreshTagControls(null) then leaves the tag list empty
   * with remove and rename disabled until setup loads a project.
   */
  public void createUI() {
    applyDefaults(CustomizerDefaults.get());
    setForeground(Color.black);
    setBackground(DesignerColors.customizerBackground);
    setFont(DesignerFonts.customizerFont);

    supportedModesLabel = new ThemedLabel(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.supportedModes"));
    enableMaintenanceCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.enableMaintenanceMode"), false);
    addFeaturesCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.addFeatures"), false);
    removeFeaturesCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.removeFeatures"), false);
    repairInstallationCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.repairInstallation"), false);
    uninstallProductCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.uninstallProduct"), false);
    enableInstanceManagementCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.enableInstanceManagement"), false);
    maxInstancesField = new ThemedTextField();
    // Any text that still does not parse as an integer is caught later, in applyInstanceCount.
    maxInstancesField.setInvalidCharacters("//!-@#$%^&*()+=~`'::,<>|\\\"?/ ");
    singleInstancesRadio = new ThemedRadioButton(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.singleInstances"));
    multipleInstancesRadio = new ThemedRadioButton(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.multipleInstances"));
    restrictInstancesRadio = new ThemedRadioButton(IAResourceBundle.getValue("Designer.Customizer.TMaintenance.restrictInstances"));
    // Wrapping the text in html lets the Swing label break it over several lines instead of
    // forcing one wide line.
    numInstancesLabel = new ThemedLabel("<html>" + IAResourceBundle.getValue("Designer.Customizer.TMaintenance.maintenanceMode.instancesPanel.numInstancesOfProductPerMachine.lbl") + "</html>");
    instanceDefinitionByLabel = new ThemedLabel(IAResourceBundle.getValue("Designer.instance.management.instanceDefinitionBy.lbl"));

    instanceDefinitionByCombo = new ThemedComboBox();
    // The order of these two entries fixes the indices 0 and 1 that actionPerformed and
    // refreshInstanceControls translate to 10 and 11; reordering them swaps the meaning.
    Vector instanceDefinitionByOptions = new Vector();
    instanceDefinitionByOptions.add(IAResourceBundle.getValue("Designer.instance.management.instancdDefinitionByLocation.lbl"));
    instanceDefinitionByOptions.add(IAResourceBundle.getValue("Designer.instance.management.instancdDefinitionByLocationAndVersion.lbl"));
    instanceDefinitionByCombo.setEntries(instanceDefinitionByOptions);

    versionPartLabel = new ThemedLabel(IAResourceBundle.getValue("Designer.instance.management.versionPartIdentifiesInstance.identifyVersion.lbl"));
    // Four entries whose positions 0 to 3 stand for the stored values 20 to 23; the mapping is by
    // position only.
    Vector versionPartByOptions = new Vector();
    versionPartByOptions.add(IAResourceBundle.getValue("Designer.instance.management.versionPartIdentifiesInstance.major"));
    versionPartByOptions.add(IAResourceBundle.getValue("Designer.instance.management.versionPartIdentifiesInstance.minor"));
    versionPartByOptions.add(IAResourceBundle.getValue("Designer.instance.management.versionPartIdentifiesInstance.revision"));
    versionPartByOptions.add(IAResourceBundle.getValue("Designer.instance.management.versionPartIdentifiesInstance.sub.revision"));

    versionPartCombo = new ThemedComboBox();
    versionPartCombo.setEntries(versionPartByOptions);

    // Putting the radios in one ButtonGroup makes selecting one deselect the others, so at most
    // one instance type shows as chosen.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(singleInstancesRadio);
    buttonGroup.add(multipleInstancesRadio);
    buttonGroup.add(restrictInstancesRadio);

    rollbackDescriptionLabel = new ThemedLabel("<html>" + IAResourceBundle.getValue("Designer.Customizer.TRollback.rollbackDescription") + "</html>");
    rollbackCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Customizer.TRollback.rollbackLabel"), false);

    tagsListLabel = new ThemedLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.ListOfAvailableTags"));
    // Preferred, current and minimum size are all fixed at 250 by 200, so the GridBag layout
    // neither shrinks nor stretches the list, however many tags it holds.
    tagsList = new ThemedList() {
      public Dimension getPreferredSize() {
        return new Dimension(250, 200);
      }

      public Dimension getSize() {
        return getPreferredSize();
      }

      public Dimension getMinimumSize() {
        return getPreferredSize();
      }
    };
    addTagButton = new ThemedButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.Add"));
    removeTagButton = new ThemedButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.Remove"));
    renameTagButton = new ThemedButton(IAResourceBundle.getValue("Designer.BuildConfiguration.tags.Rename"));

    wow64DescriptionLabel = new MultiLineLabel(IAResourceBundle.getValue("Designer.installer.settings.wow64.description.lbl"));
    wow64InstallCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.installer.settings.wow64.install.chk"));
    wow64UninstallCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.installer.settings.wow64.uninstall.chk"));
    wow64ServicesCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.installer.settings.wow64.services.chk"));

    // The controls are placed before listeners are attached, and the tag list is filled only after
    // its selection listener exists.
    buildLayout();
    registerListeners();
    // With a null installer the list stays empty and nothing is selected, so both tag buttons end
    // up disabled.
    refreshTagControls((Installer) null);
    ComponentUtil.configure(this);
  }

  /**
   * Builds five titled panels, then places them on this customizer's grid according to the
   * available feature level. If neither level 20 nor level 15 is available, no panel is added,
   * although every control still exists and is wired.
   */
  private void buildLayout() {
    setLayout(new GridBagLayout());

    ThemedPanel supportedModesPanel = new ThemedPanel();
    supportedModesPanel.setBackground(getBackground());
    supportedModesPanel.setBorder(BorderFactory.createTitledBorder(new ThemedBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TMaintenance.maintenanceMode") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.borderTitleFont));
    
    // The enable check sits on row 0 above the label and the two rows of feature checks, which
    // form a two-column grid: add and remove on row 2, repair and uninstall on row 3.
    supportedModesPanel.addComponent(enableMaintenanceCheck, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
    supportedModesPanel.addComponent(supportedModesLabel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    supportedModesPanel.addComponent(addFeaturesCheck, 0, 2, 1, 1, GridBagConstraints.WEST, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    supportedModesPanel.addComponent(removeFeaturesCheck, 1, 2, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    supportedModesPanel.addComponent(repairInstallationCheck, 0, 3, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    supportedModesPanel.addComponent(uninstallProductCheck, 1, 3, 1, 1, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), GridBagConstraints.WEST, 1.0, 1.0);

    ThemedPanel instancesPanel = new ThemedPanel();
    instancesPanel.setBackground(getBackground());
    instancesPanel.setBorder(BorderFactory.createTitledBorder(new ThemedBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TMaintenance.maintenanceMode.instancesPanel.border.text") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.borderTitleFont));

    // Incremented after each placement, so each instance control gets its own row in the order
    // written. Inserting a control only needs a new line at the right spot.
    int row = 0;

    instancesPanel.addComponent(enableInstanceManagementCheck, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
    instancesPanel.addComponent(numInstancesLabel, 0, row++, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
    instancesPanel.addComponent(multipleInstancesRadio, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    instancesPanel.addComponent(singleInstancesRadio, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 1.0);

    // Keeps the restrict radio and its count field side by side on one row, so the number reads as
    // part of that choice.
    ThemedPanel temp = new ThemedPanel();
    temp.setBackground(getBackground());
    temp.addComponent(restrictInstancesRadio, 0, 0, 1, 1, GridBagConstraints.NONE, new Insets(0, (0), 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
    temp.addComponent(maxInstancesField, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 0.0);

    // The combined radio and field row is followed by the definition-by and version-part label and
    // combo pairs.
    instancesPanel.addComponent(temp, 0, row++, 0, 1, GridBagConstraints.BOTH, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 1.0);
    instancesPanel.addComponent(instanceDefinitionByLabel, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(10, (10), 5, 10), GridBagConstraints.WEST, 1.0, 1.0);
    instancesPanel.addComponent(instanceDefinitionByCombo, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, (10), 5, 10), GridBagConstraints.WEST, 1.0, 1.0);
    instancesPanel.addComponent(versionPartLabel, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(5, (10), 5, 10), GridBagConstraints.WEST, 1.0, 1.0);
    instancesPanel.addComponent(versionPartCombo, 0, row++, 1, 1, GridBagConstraints.BOTH, new Insets(0, (10), 10, 10), GridBagConstraints.WEST, 1.0, 1.0);

    ThemedPanel rollbackPanel = new ThemedPanel();
    rollbackPanel.setBackground(getBackground());
    rollbackPanel.setBorder(BorderFactory.createTitledBorder(new ThemedBorder(), " " + IAResourceBundle.getValue("Designer.Customizer.TRollback.rollback") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.borderTitleFont));

    rollbackPanel.addComponent(rollbackDescriptionLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(0, (10), 0, 10), GridBagConstraints.WEST, 1.0, 0.0);
    rollbackPanel.addComponent(rollbackCheck, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(4, (10), 0, 10), GridBagConstraints.WEST, 1.0, 1.0);

    ThemedPanel manageTagsPanel = new ThemedPanel();
    manageTagsPanel.setBackground(getBackground());
    manageTagsPanel.setBorder(BorderFactory.createTitledBorder(new ThemedBorder(), " " + IAResourceBundle.getValue("Designer.BuildConfiguration.tags.title.manageTags") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.borderTitleFont));

    ThemedPanel tagsListPanel = new ThemedPanel();
    tagsListPanel.setBackground(getBackground());
    // In the GridBagConstraints constructor, the third argument is gridwidth and 0 equals
    // GridBagConstraints.REMAINDER, so the label spans the whole row.
    GridBagConstraints tempcons = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
    tagsListPanel.add(tagsListLabel, tempcons);
    // GridBagLayout copies the constraints on each add, so the same object can be changed and
    // reused. Here the list moves to row 1, three rows tall and spanning the rest of the width.
    tempcons.gridy = 1;
    tempcons.gridheight = 3;
    tempcons.gridwidth = GridBagConstraints.REMAINDER;
    tagsListPanel.add(tagsList, tempcons);

    ThemedPanel tagsButtonsPanel = new ThemedPanel();
    tagsButtonsPanel.setBackground(getBackground());
    // Zero vertical weight keeps the buttons at their natural height, stacked on rows 0, 1 and 2
    // by changing only gridy between adds.
    GridBagConstraints tempconstraints = new GridBagConstraints(0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
    tagsButtonsPanel.add(addTagButton, tempconstraints);
    tempconstraints.gridx = 0;
    tempconstraints.gridy = 1;
    tagsButtonsPanel.add(removeTagButton, tempconstraints);
    tempconstraints.gridx = 0;
    tempconstraints.gridy = 2;
    tagsButtonsPanel.add(renameTagButton, tempconstraints);

    //Add components to panel
    GridBagConstraints fullVerticalConstraints = new GridBagConstraints(0, 0, 1, 0, 1.0, 0.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
    // gridheight 0 (REMAINDER) lets the list panel span the full height, and the button panel
    // takes column 1 beside it with the same constraints.
    manageTagsPanel.add(tagsListPanel, fullVerticalConstraints);
    fullVerticalConstraints.gridx = 1;
    manageTagsPanel.add(tagsButtonsPanel, fullVerticalConstraints);

    // The WOW64 panel stacks a description above a sub-panel holding the three install, uninstall
    // and services checks.
    ThemedPanel wow64Panel = new ThemedPanel();
    wow64Panel.setBackground(getBackground());
    wow64Panel.setBorder(BorderFactory.createTitledBorder(new ThemedBorder(), " " + IAResourceBundle.getValue("Designer.installer.settings.wow64.border.caption") + " ", TitledBorder.LEFT, TitledBorder.TOP, DesignerFonts.borderTitleFont));
    wow64Panel.addComponent(wow64DescriptionLabel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), GridBagConstraints.WEST, 1.0, 1.0);

    ThemedPanel wow64RadioPanel = new ThemedPanel();
    wow64RadioPanel.setBackground(getBackground());
    wow64RadioPanel.addComponent(wow64InstallCheck, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
    wow64RadioPanel.addComponent(wow64UninstallCheck, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
    wow64RadioPanel.addComponent(wow64ServicesCheck, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);

    // No fill and zero weight keep the checks at their natural width at the left of the panel,
    // rather than stretched under the description.
    wow64Panel.addComponent(wow64RadioPanel, 0, 1, 1, 1, GridBagConstraints.NONE, new Insets(5, 10, 10, 0), GridBagConstraints.WEST, 0.0, 0.0);

    // At level 20 the grid has three rows: maintenance modes beside WOW64, instances beside tags,
    // and rollback spanning the full width at the bottom with the only vertical weight, so extra
    // height collects there.
    int currentRow = 0;

    // Checked from the highest level down, so level 20 wins when both levels are available.
    if (FeatureLevel.isAvailable(20)) {
      addComponent(supportedModesPanel, 0, currentRow, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.FIRST_LINE_START, 1.0, 0.0);
      addComponent(wow64Panel, 1, currentRow, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
      currentRow++;
      addComponent(instancesPanel, 0, currentRow, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.FIRST_LINE_START, 1.0, 0.0);
      addComponent(manageTagsPanel, 1, currentRow, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.FIRST_LINE_START, 1.0, 0.0);

      currentRow++;
      addComponent(rollbackPanel, 0, currentRow, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.NORTH, 1.0, 1.0);

    } else if (FeatureLevel.isAvailable(15)) {
      // At level 15 only maintenance modes, WOW64 and rollback are stacked. The instance and tag
      // panels are not placed at this level.
      addComponent(supportedModesPanel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.FIRST_LINE_START, 1.0, 0.0);
      addComponent(wow64Panel, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 5), GridBagConstraints.WEST, 1.0, 0.0);
      addComponent(rollbackPanel, 0, 2, 1, 0, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), GridBagConstraints.FIRST_LINE_START, 1.0, 1.0);

    }

  }

  /**
   * Writes the field's number as the limit for instance type 3, but only while the restrict radio
   * is both selected and enabled. Traced: "5" stores 5; "" and "0" silently store 2; "abc" warns
   * and stores 2; "-3" parses, then warns that a positive value is needed and stores 2. It runs on
   * every text change, so each keystroke updates the InstanceDefinition and marks the project
   * dirty.
   */
  private void applyInstanceCount() {
    if (restrictInstancesRadio.isSelected() && restrictInstancesRadio.isEnabled()) {
      int instanceCount = 0;
      try {
        instanceCount = Integer.parseInt(maxInstancesField.getText().trim());
      } catch (NumberFormatException nfe) {
        // An empty field is not an error here: it keeps instanceCount at 0, which the check below
        // turns into 2 without any warning.
        if (!maxInstancesField.getText().trim().equals("")) {
          showInvalidInstancesWarning();
          instanceCount = 2;
        }
      }
      // The type is set to 3 again so that the stored limit always goes with the restricted type.
      getInstaller().getInstanceDefinition().setInstanceType(3);
      // Values below 1 fall back to 2. Only a negative number that parsed shows the positive-value
      // warning; 0 and empty text do not.
      if (instanceCount < 1) {
        if (maxInstancesField.getText().trim().equals("") || instanceCount == 0) {
          instanceCount = 2;
        } else {
          showPositiveInstancesWarning();
          instanceCount = 2;
        }
      }
      // Reached for every parsed or defaulted value, so the stored count is always at least 1
      // after this call.
      getInstaller().getInstanceDefinition().setNumInstances(instanceCount);
      getInstaller().setSaveDirty(true);
    }
  }

  /**
   * Almost every control reports to actionPerformed, which tells them apart by event source. The
   * count field has two listeners: text changes go to applyInstanceCount, and its action event
   * reaches actionPerformed, where no branch matches it and only the tag refresh runs.
   */
  private void registerListeners() {
    enableMaintenanceCheck.addActionListener(this);
    addFeaturesCheck.addActionListener(this);
    removeFeaturesCheck.addActionListener(this);
    repairInstallationCheck.addActionListener(this);
    uninstallProductCheck.addActionListener(this);
    wow64InstallCheck.addActionListener(this);
    wow64UninstallCheck.addActionListener(this);
    wow64ServicesCheck.addActionListener(this);
    enableInstanceManagementCheck.addActionListener(this);
    singleInstancesRadio.addActionListener(this);
    multipleInstancesRadio.addActionListener(this);
    restrictInstancesRadio.addActionListener(this);
    // Text changes bypass actionPerformed, so this path does not check updatingControls.
    maxInstancesField.addTextChangeListener(new TextChangeListener() {

      public void textChanged(TextChangeEvent ev) {
        applyInstanceCount();
      }
    });
    instanceDefinitionByCombo.addActionListener(this);
    versionPartCombo.addActionListener(this);

    maxInstancesField.addActionListener(this);
    rollbackCheck.addActionListener(this);

    //Tags
    addTagButton.addActionListener(this);
    removeTagButton.addActionListener(this);
    renameTagButton.addActionListener(this);
    // Selection changes in the list arrive at actionPerformed with tagsList as their source and
    // are handled by the branch that enables or disables the tag buttons.
    tagsList.addSelectionListener(this);
  }

  /**
   * Shown for a non-numeric limit, over the frame that contains this customizer.
   */
  private void showInvalidInstancesWarning() {
    String message = IAResourceBundle.getValue("Designer.Customizer.TMaintenance.invalid.instances");
    JOptionPane.showMessageDialog(FrameUtil.getFrame(this), message);
  }

  /**
   * Shown for a limit that parsed but is negative; applyInstanceCount stores 2 after either
   * warning.
   */
  private void showPositiveInstancesWarning() {
    String message = IAResourceBundle.getValue("Designer.Customizer.TMaintenance.need.positive.instances");
    JOptionPane.showMessageDialog(FrameUtil.getFrame(this), message);
  }

  /**
   * Rebuilds the list from the installer's tag enumeration, keeps the earlier selection where
   * possible, then sets the remove and rename buttons. Both buttons start enabled and are disabled
   * only when the list is empty and nothing is selected. A null installer or a null enumeration
   * leaves the list empty.
   */
  private void refreshTagControls(Installer zgi) {
    removeTagButton.setEnabled(true);
    renameTagButton.setEnabled(true);
    // Saved before removeAllEntries, which would otherwise clear the selection being restored.
    Object previouslySelectedTag = tagsList.getSelectedEntry();
    tagsList.removeAllEntries();
    if (zgi != null) {
      Enumeration tagsEnum = zgi.getTagsEnumeration();
      if (tagsEnum != null) {
        while (tagsEnum.hasMoreElements()) {
          Tag tag = (Tag) tagsEnum.nextElement();
          tagsList.addEntry(tag);
        }
      }
    }
    // The earlier selection is restored by object. If there was none, the first tag, if any,
    // becomes selected, so a non-empty list normally ends with a selection.
    if (previouslySelectedTag != null) {
      tagsList.selectEntry(previouslySelectedTag);
    } else if (tagsList.getEntryCount() > 0) {
      tagsList.selectEntryAt(0);
    }

    // The same pair of checks appears in actionPerformed's tagsList branch; keep the two in step
    // when changing either.
    if ((tagsList.getEntryCount() <= 0) && (tagsList.getSelectedEntryIndex() == -1)) {
      removeTagButton.setEnabled(false);
      renameTagButton.setEnabled(false);
    }
    if ((tagsList.getEntryCount() > 0) && (tagsList.getSelectedEntryIndex() != -1)) {
      removeTagButton.setEnabled(true);
      renameTagButton.setEnabled(true);
    }
  }

  /**
   * Changes only whether the four feature checks can be used; their selected state and the
   * MaintModeConfiguration are left as they are.
   */
  private void setFeatureChecksEnabled(boolean enable) {
    addFeaturesCheck.setEnabled(enable);
    removeFeaturesCheck.setEnabled(enable);
    repairInstallationCheck.setEnabled(enable);
    uninstallProductCheck.setEnabled(enable);
  }

  /**
   * True when the installer has at least one child action of type InstallUninstaller. Enabling
   * maintenance mode uses it to decide whether to show the uninstall notice.
   */
  public boolean hasInstallUninstallerAction() {
    boolean result = true;
    Enumeration e = getInstaller().getChildrenOfType(InstallUninstaller.class);
    if (!e.hasMoreElements()) {
      result = false;
    }
    return result;
  }

  /**
   * Dispatches on the event source. Each branch writes to the model and marks the project dirty,
   * and some also ask the designer frame to refresh. Every event that is not ignored ends with
   * refreshTagControls, including the branches that open the add and rename dialogs.
   */
  public void actionPerformed(ActionEvent e) {
    // Raised by setup. JComboBox.setSelectedIndex fires action events, so without this guard the
    // combo refresh in setup would write values back into the installer and mark it dirty.
    if (updatingControls) {
      return;
    }

    // Sources are compared by identity with the control fields.
    Component source = (Component) e.getSource();
    // Reloaded on each event so the branches below use the configuration of the installer now
    // loaded.
    maintModeConfigs = getInstaller().getMaintModeConfigs();

    // The three WOW64 branches copy their check's state into the installer and are the only
    // branches that also set the build-dirty flag.
    if (source == wow64InstallCheck) {
      Installer zgi = getInstaller();
      if (wow64InstallCheck.isSelected()) {
        zgi.setEnableWOW64Install(true);
      } else {
        zgi.setEnableWOW64Install(false);
      }
      zgi.setSaveDirty(true);
      zgi.setBuildDirty(true);
    } else if (source == wow64UninstallCheck) {
      Installer zgi = getInstaller();
      if (wow64UninstallCheck.isSelected()) {
        zgi.setEnableWOW64Uninstall(true);
      } else {
        zgi.setEnableWOW64Uninstall(false);
      }
      zgi.setSaveDirty(true);
      zgi.setBuildDirty(true);
    } else if (source == wow64ServicesCheck) {
      Installer zgi = getInstaller();
      if (wow64ServicesCheck.isSelected()) {
        zgi.setEnableWOW64Services(true);
      } else {
        zgi.setEnableWOW64Services(false);
      }
      zgi.setSaveDirty(true);
      zgi.setBuildDirty(true);
    } else if (source == instanceDefinitionByCombo) {
      // A selected index of -1 matches neither case and changes nothing. Choosing index 1 also
      // enables the version-part combo, which index 0 disables.
      int selectedIndex = instanceDefinitionByCombo.getSelectedIndex();
      if (selectedIndex == 0) {
        getInstaller().getInstanceDefinition().setInstanceDefinitionBy(10);
        getInstaller().setSaveDirty(true);
        versionPartCombo.setEnabled(false);
      } else if (selectedIndex == 1) {
        getInstaller().getInstanceDefinition().setInstanceDefinitionBy(11);
        getInstaller().setSaveDirty(true);
        versionPartCombo.setEnabled(true);
      }
    } else if (source == versionPartCombo) {
      // Selected index n from 0 to 3 is stored as 20 + n. For example, index 2 stores 22.
      int selectedIndex = versionPartCombo.getSelectedIndex();
      if (selectedIndex == 0) {
        getInstaller().getInstanceDefinition().setVersionPartIdentifiesInstance(20);
        getInstaller().setSaveDirty(true);
      } else if (selectedIndex == 1) {
        getInstaller().getInstanceDefinition().setVersionPartIdentifiesInstance(21);
        getInstaller().setSaveDirty(true);
      } else if (selectedIndex == 2) {
        getInstaller().getInstanceDefinition().setVersionPartIdentifiesInstance(22);
        getInstaller().setSaveDirty(true);
      } else if (selectedIndex == 3) {
        getInstaller().getInstanceDefinition().setVersionPartIdentifiesInstance(23);
        getInstaller().setSaveDirty(true);
      }
    } else if (source == enableMaintenanceCheck) {
      // The notice is informational only and does not stop the change. It appears each time the
      // check is clicked while the project has no InstallUninstaller action, whether the check is
      // being turned on or off.
      boolean doPrompt = !hasInstallUninstallerAction();

      if (doPrompt) {
        JOptionPane.showMessageDialog(this, IAResourceBundle.getValue("Designer.Gui.Uninstall.TAdvanced.UninstallPayloadCheckWarning.Message"), IAResourceBundle.getValue("Designer.Gui.Uninstall.TAdvanced.UninstallPayloadCheckWarning.Title"), JOptionPane.INFORMATION_MESSAGE);
      }
      // Uninstall-product support follows the maintenance flag, while the other three feature
      // flags keep their values and only their checks are enabled or disabled.
      maintModeEnabled = enableMaintenanceCheck.isSelected();
      // Read before the flags are updated, so the first enable sees false and runs the one-time
      // population below.
      boolean firstTimeAutoPopulateDone = maintModeConfigs.isFirstTimeMaintModeAutoPopulateDone();
      maintModeConfigs.setMaintModeSupportEnabled(maintModeEnabled);
      maintModeConfigs.setUninstProductEnabled(maintModeEnabled);
      setFeatureChecksEnabled(maintModeEnabled);

      // Default maintenance-mode install and uninstall panels are added once per project. The done
      // flag then stays true, so turning the mode off and on again does not add them a second
      // time.
      if (maintModeEnabled && !firstTimeAutoPopulateDone) {
        DesignerUtil.setDefaultMaintModeEnabledDefaultInstallPanels(getInstaller());
        DesignerUtil.setDefaultMaintModeEnabledDefaultUnInstallPanels(getInstaller());
        maintModeConfigs.setFirstTimeMaintModeAutoPopulateDone(true);
        getInstaller().ensureAllMergeModulesHaveInstallCRMWhenMaintModeIsEnabledFirstTime();
      } else if (maintModeEnabled) {
        //we have already auto-populated before
      }

      // At feature level 20, instance management is switched on or off together with maintenance
      // mode. Below that level it is always forced off.
      if (FeatureLevel.isAvailable(20)) {
        getInstaller().getInstanceDefinition().setEnableInstanceManagement(maintModeConfigs.isMaintModeSupportEnabled());
      } else {
        getInstaller().getInstanceDefinition().setEnableInstanceManagement(false);
      }
      getInstaller().setSaveDirty(true);
      // Asks the designer frame to reload the installer, so other views show the changed
      // maintenance options.
      refreshParentFrame();
    } else if (source == addFeaturesCheck) {
      // The configuration, the static mirror and the one-time panel population all follow the
      // check. The default add-features panels are inserted only on the first enable.
      maintModeConfigs.setAddFeaturesEnabled(addFeaturesCheck.isSelected());
      addFeaturesEnabled = addFeaturesCheck.isSelected();
      if (maintModeConfigs.isAddFeaturesEnabled() && !maintModeConfigs.isFirstTimeAddFeaturesPopulationDone()) {
        DesignerUtil.setDefaultMaintModeEnabledDefaultAddFeaturesPanels(getInstaller());
        maintModeConfigs.setFirstTimeAddFeaturesPopulationDone(true);
      } else if (maintModeConfigs.isAddFeaturesEnabled()) {
        //we have done auto-populating previously
      }
      getInstaller().setSaveDirty(true);
      refreshParentFrame();
    } else if (source == removeFeaturesCheck) {
      // Same pattern as add features: the remove-features default panels are inserted only on the
      // first enable, guarded by their own done flag.
      maintModeConfigs.setRemoveFeaturesEnabled(removeFeaturesCheck.isSelected());
      removeFeaturesEnabled = removeFeaturesCheck.isSelected();
      if (maintModeConfigs.isRemoveFeaturesEnabled() && !maintModeConfigs.isFirstTimeRemoveFeaturesPopulationDone()) {
        DesignerUtil.setDefaultMaintModeEnabledDefaultRemoveFeaturesPanels(getInstaller());
        maintModeConfigs.setFirstTimeRemoveFeaturesPopulationDone(true);
      } else if (maintModeConfigs.isRemoveFeaturesEnabled()) {
        //we have done auto-populating previously
      }
      getInstaller().setSaveDirty(true);
      refreshParentFrame();
    } else if (source == uninstallProductCheck) {
      // Uninstall has no static mirror and no default panels to insert; only the configuration
      // flag changes.
      maintModeConfigs.setUninstProductEnabled(uninstallProductCheck.isSelected());
      getInstaller().setSaveDirty(true);
      refreshParentFrame();
    } else if (source == repairInstallationCheck) {
      // Same pattern as add features: the repair default panels are inserted once, the first time
      // repair is enabled.
      maintModeConfigs.setRepairInstallsEnabled(repairInstallationCheck.isSelected());
      repairInstallsEnabled = repairInstallationCheck.isSelected();
      if (maintModeConfigs.isRepairInstallsEnabled() && !maintModeConfigs.isFirstTimeRepairProductPopulationDone()) {
        DesignerUtil.setDefaultMaintModeEnabledDefaultRepairInstallPanels(getInstaller());
        maintModeConfigs.setFirstTimeRepairProductPopulationDone(true);
      } else if (maintModeConfigs.isRepairInstallsEnabled()) {
        // we have already auto-populated previously so NO-OP here
      }
      getInstaller().setSaveDirty(true);
      refreshParentFrame();
    } else if (source == rollbackCheck) {
      // The host is cast to DesignerFrame, so this branch expects the customizer to be hosted by
      // one. The host then turns its rollback options on or off to match.
      getInstaller().setRollbackEnabledProject(rollbackCheck.isSelected());
      if (rollbackCheck.isSelected()) {
        ((DesignerFrame) super.designerHost).enableRollbackOptions();
      } else {
        ((DesignerFrame) super.designerHost).disableRollbackOptions();
      }
      getInstaller().setSaveDirty(true);
    } else if (source == enableInstanceManagementCheck) {
      // The frame is refreshed before the project is marked dirty. The radios and combos are not
      // re-enabled here; refreshInstanceControls does that in setup.
      getInstaller().getInstanceDefinition().setEnableInstanceManagement(enableInstanceManagementCheck.isSelected());
      refreshParentFrame();
      getInstaller().setSaveDirty(true);
    } else if (source == singleInstancesRadio) {
      // Picking the single or the multiple type disables the count field but keeps the stored
      // count, so switching back to restricted shows it again.
      if (singleInstancesRadio.isSelected()) {
        getInstaller().getInstanceDefinition().setInstanceType(1);
        maxInstancesField.setEnabled(false);
      }
      getInstaller().setSaveDirty(true);
    } else if (source == multipleInstancesRadio) {
      if (multipleInstancesRadio.isSelected()) {
        getInstaller().getInstanceDefinition().setInstanceType(2);
        maxInstancesField.setEnabled(false);
      }
      getInstaller().setSaveDirty(true);
    } else if (source == restrictInstancesRadio) {
      // Restricted type enables the field. A stored count of -1, which refreshInstanceControls
      // shows as "0", is replaced by 2 in both the model and the field.
      if (restrictInstancesRadio.isSelected()) {
        maxInstancesField.setEnabled(true);
        getInstaller().getInstanceDefinition().setInstanceType(3);
        if (getInstaller().getInstanceDefinition().getNumInstances() == -1) {
          getInstaller().getInstanceDefinition().setNumInstances(2);
          maxInstancesField.setText("2");

        }
      }
      getInstaller().setSaveDirty(true);
    } else if (source == this.removeTagButton) {
      // The preset value is overwritten by the dialog's answer. OK_OPTION and YES_OPTION have the
      // same value in JOptionPane, so a "Yes" answer passes the check.
      int result = JOptionPane.YES_OPTION;
      result = JOptionPane.showConfirmDialog(FrameUtil.getFrame(this), IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.tags.remove.dialogTitle"), IAResourceBundle.getValue("Designer.Customizer.BuildConfiguration.tags.remove.dialogSubject"), JOptionPane.YES_NO_OPTION);
      if (result == JOptionPane.OK_OPTION) {
        Tag tag = (Tag) tagsList.getSelectedEntry();
        // The tag is removed from the install piece, from every build configuration and from every
        // install-related entity before it leaves the list, so nothing keeps pointing to it.
        getInstaller().removeTagFromInstallPiece(tag);
        //Remove the tag from any build configurations.
        getInstaller().removeTagFromAllBuildConfigurations(tag);
        //Remove the tag from any install related entities
        getInstaller().removeTagFromAllInstallRelatedEntitites(tag);

        // After removal the first remaining tag is selected. refreshTagControls at the end of the
        // method then keeps that selection and updates the buttons.
        tagsList.removeEntry(tag);
        if (tagsList.getEntryCount() > 0) {
          tagsList.selectEntryAt(0);
        }
        getInstaller().setSaveDirty(true);
        refreshParentFrame();
      }
    } else if (source == this.tagsList) {
      // A selection change only updates the buttons. The refresh at the end rebuilds the list but
      // keeps the selection.
      if ((tagsList.getEntryCount() <= 0) && (tagsList.getSelectedEntryIndex() == -1)) {
        removeTagButton.setEnabled(false);
        renameTagButton.setEnabled(false);
      }
      if ((tagsList.getEntryCount() > 0) && (tagsList.getSelectedEntryIndex() != -1)) {
        removeTagButton.setEnabled(true);
        renameTagButton.setEnabled(true);
      }
    } else if (source == this.renameTagButton) {
      //rename tag
      final ThemedDialog renameDialog = new ThemedDialog(FrameUtil.getFrame(this), IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.renameDialog.title"), true);
      // The size is fixed at 300 by 125 and the user cannot resize it.
      renameDialog.setSize(300, 125);
      renameDialog.setResizable(false);

      // The dialog's controls are final locals so the anonymous listeners below can use them. Each
      // dialog gets its own set.
      final Container dialogContainer = new ThemedPanel();
      final ThemedTextField tagNameField = new ThemedTextField();
      final ThemedButton okButton = new ThemedButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
      final ThemedButton cancelButton = new ThemedButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

      //add listener to text field
      tagNameField.addCaretListener(new CaretListener() {

        // OK can be used only while the trimmed text is non-empty. It also starts disabled, so a
        // blank name can never be submitted.
        public void caretUpdate(CaretEvent e) {
          if (tagNameField.getText() == null || tagNameField.getText().trim().equals("")) {
            okButton.setEnabled(false);
          } else {
            okButton.setEnabled(true);
          }
        }
      });

      okButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (e.getSource() == okButton) {
            // The trimmed name is checked in this order: longer than 30 characters, then valid and
            // not a duplicate, then invalid, then duplicate. For example, a 31-character name that
            // also repeats an existing tag gets only the too-long message. Each rejection clears
            // the field and leaves the dialog open.
            String nameEntered = tagNameField.getText().trim();
            boolean containsDuplicateTagName = getInstaller().isDuplicateTagName(nameEntered);
            boolean validName = Tag.isValidName(nameEntered);
            boolean longName = (nameEntered.length() > 30);
            Tag selectedTag = (Tag) tagsList.getSelectedEntry();
            if (longName) {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.longName"));
              tagNameField.setText("");
            } else if (!containsDuplicateTagName && validName) {

              // The selected Tag is renamed in place, so every list and configuration that holds
              // the same object sees the new name without any re-association.
              selectedTag.setTagName(nameEntered);
              getInstaller().setSaveDirty(true);
              renameDialog.dispose();
              refreshParentFrame();
            } else if (!validName) {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.invalidChars"));
              tagNameField.setText("");
            } else {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.duplicate"));
              tagNameField.setText("");
            }
          }
        }
      });

      // Cancel and the window's close button both just dispose the dialog, leaving the tag
      // unchanged.
      cancelButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (e.getSource() == cancelButton) {
            renameDialog.dispose();
          }
        }
      });

      // The prompt takes row 0 and the name field row 1, both spanning the width. The OK and
      // Cancel panel sits at column 2 of row 2, anchored to the bottom right without stretching.
      GridBagConstraints renameDialogConstraints = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
      dialogContainer.add(new ThemedLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.renameDialog.label")), renameDialogConstraints);
      renameDialogConstraints.gridx = 0;
      renameDialogConstraints.gridy = 1;
      renameDialogConstraints.gridwidth = GridBagConstraints.REMAINDER;
      renameDialogConstraints.gridheight = 1;

      dialogContainer.add(tagNameField, renameDialogConstraints);

      JPanel buttonPanel = new JPanel();
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      renameDialogConstraints.gridx = 2;
      renameDialogConstraints.gridy = 2;
      renameDialogConstraints.gridwidth = 1;
      renameDialogConstraints.gridheight = 1;
      renameDialogConstraints.anchor = GridBagConstraints.SOUTHEAST;
      renameDialogConstraints.fill = GridBagConstraints.NONE;
      dialogContainer.add(buttonPanel, renameDialogConstraints);

      cancelButton.setDialogStyle(true);
      okButton.setDialogStyle(true);
      // OK starts disabled until the caret listener sees non-blank text.
      okButton.setEnabled(false);

      renameDialog.addWindowListener(new WindowAdapter() {

        public void windowClosing(WindowEvent e) {
          renameDialog.dispose();
        }
      });

      //Show the rename dialog
      renameDialog.getContentPane().add(dialogContainer);
      renameDialog.show();
    } else if (source == this.addTagButton) {
      // Reset on every opening so that the flag matches the checkbox, which starts selected, even
      // if an earlier add dialog cleared it.
      associateWithAllEntities = true;
      //add tag
      final ThemedDialog addDialog = new ThemedDialog(FrameUtil.getFrame(this), IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.title"), true);
      // Larger than the rename dialog (400 by 155) to make room for the extra checkbox row.
      addDialog.setSize(400, 155);
      addDialog.setResizable(false);

      final Container dialogContainer = new ThemedPanel();
      final ThemedTextField tagNameField = new ThemedTextField();
      final ThemedButton okButton = new ThemedButton(IAResourceBundle.getValue("Designer.Customizer.ok"));
      final ThemedButton cancelButton = new ThemedButton(IAResourceBundle.getValue("Designer.Customizer.cancel"));

      // Its listener copies the selection into associateWithAllEntities, the field the OK handler
      // reads when it creates the tag.
      final ThemedCheckBox associateCheck = new ThemedCheckBox(IAResourceBundle.getValue("Designer.Project.Advanced.manageTags.add.associate"));

      associateCheck.setSelected(true);
      associateCheck.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (associateCheck.isSelected()) {
            associateWithAllEntities = true;
          } else {
            associateWithAllEntities = false;
          }
        }
      });

      tagNameField.addCaretListener(new CaretListener() {

        public void caretUpdate(CaretEvent e) {
          if (tagNameField.getText() == null || tagNameField.getText().trim().equals("")) {
            okButton.setEnabled(false);
          } else {
            okButton.setEnabled(true);
          }
        }
      });

      okButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (e.getSource() == okButton && (tagNameField.getText() != null || !tagNameField.getText().equals(""))) {
            // The name checks match the rename dialog: too long first, then valid and unique, then
            // invalid characters, then duplicate. Rejections clear the field and keep the dialog
            // open.
            String nameEntered = tagNameField.getText().trim();
            boolean containsDuplicateTagName = getInstaller().isDuplicateTagName(nameEntered);
            boolean validName = Tag.isValidName(nameEntered);
            boolean longName = (nameEntered.length() > 30);
            if (longName) {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.longName"));
              tagNameField.setText("");
            } else if (!containsDuplicateTagName && validName) {
              // The new tag is added to the installer and the list, then selected, so the refresh
              // at the end keeps it highlighted.
              Tag tag = Tag.generateNewTag(nameEntered);
              getInstaller().addTagToInstaller(tag);
              tagsList.addEntry(tag);
              if (tagsList.getEntryCount() > 0) {
                tagsList.selectEntry(tag);
              }
              // When association is on, the tag joins every build configuration and all
              // install-related entities. Otherwise only a minimal set is tied to it, with the
              // second argument false.
              if (associateWithAllEntities) {
                //iterate through build configurations to associate the tag with them
                Enumeration enum1 = getInstaller().getBuildConfigurations().elements();
                while (enum1.hasMoreElements()) {
                  BuildConfiguration buildConfiguration = (BuildConfiguration) enum1.nextElement();
                  buildConfiguration.associateTagToConfiguration(tag);
                }

                getInstaller().associateNewTagWithAllInstallRelatedEntities(tag);
              } else {
                getInstaller().associateNewTagWithMinimalInstallRelatedEntities(tag, false);
              }
              // Since the name entered has been approved, we can dispose of
              // this dialog
              addDialog.dispose();
              // The dialog closes only after a name is accepted and the tag fully added; the frame
              // refresh then shows the new tag elsewhere in the designer.
              refreshParentFrame();
            } else if (!validName) {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.invalidChars"));
              tagNameField.setText("");
            } else {
              JOptionPane.showMessageDialog(null, IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.duplicate"));
              tagNameField.setText("");
            }
          }
        }
      });

      cancelButton.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          if (e.getSource() == cancelButton) {
            // Dispose of the AddDialog
            addDialog.dispose();
          }
        }
      });

      // The prompt is on row 0, the name field on row 1, the association checkbox on row 2 and the
      // buttons on row 3, anchored to the bottom right.
      GridBagConstraints addDialogConstraints = new GridBagConstraints(0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0);
      dialogContainer.add(new ThemedLabel(IAResourceBundle.getValue("Designer.BuildConfiguration.Tags.ManageTags.addDialog.label")), addDialogConstraints);
      addDialogConstraints.gridx = 0;
      addDialogConstraints.gridy = 1;
      addDialogConstraints.gridwidth = GridBagConstraints.REMAINDER;
      addDialogConstraints.gridheight = 1;
      dialogContainer.add(tagNameField, addDialogConstraints);
      addDialogConstraints.gridx = 0;
      addDialogConstraints.gridy = 2;
      addDialogConstraints.gridwidth = GridBagConstraints.REMAINDER;
      addDialogConstraints.gridheight = 1;
      dialogContainer.add(associateCheck, addDialogConstraints);

      JPanel buttonPanel = new JPanel();
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      addDialogConstraints.gridx = 2;
      addDialogConstraints.gridy = 3;
      addDialogConstraints.gridwidth = GridBagConstraints.REMAINDER;
      addDialogConstraints.gridheight = 1;
      addDialogConstraints.anchor = GridBagConstraints.SOUTHEAST;
      addDialogConstraints.fill = GridBagConstraints.NONE;
      dialogContainer.add(buttonPanel, addDialogConstraints);

      cancelButton.setDialogStyle(true);
      okButton.setDialogStyle(true);
      // OK starts disabled, as in the rename dialog, until the caret listener sees non-blank text.
      okButton.setEnabled(false);

      addDialog.addWindowListener(new WindowAdapter() {

        public void windowClosing(WindowEvent e) {
          addDialog.dispose();
        }
      });

      // The branch ends here; refreshTagControls at the end of actionPerformed runs next for this
      // event.
      addDialog.getContentPane().add(dialogContainer);
      addDialog.show();
    }
    // Runs after every event that is not ignored, even ones unrelated to tags. The list is rebuilt
    // from the installer and the current selection is kept.
    refreshTagControls(getInstaller());
  }

  /**
   * Copies the installer's settings into the controls. The feature checks can be used only while
   * maintenance support is on. Synchronized, and it brackets its work with updatingControls so the
   * combo events it triggers are dropped.
   */
  public synchronized void setup() {
    MaintModeConfiguration maintModeConfigs = getInstaller().getMaintModeConfigs();
    boolean maintModeEnabledInInstaller = maintModeConfigs.isMaintModeSupportEnabled();
    // Raised before any control changes, and lowered only after the instance and tag refreshes
    // below, which include the combo changes.
    updatingControls = true;
    enableMaintenanceCheck.setSelected(maintModeEnabledInInstaller);
    addFeaturesCheck.setSelected(maintModeConfigs.isAddFeaturesEnabled());
    removeFeaturesCheck.setSelected(maintModeConfigs.isRemoveFeaturesEnabled());
    repairInstallationCheck.setSelected(maintModeConfigs.isRepairInstallsEnabled());
    uninstallProductCheck.setSelected(maintModeConfigs.isUninstProductEnabled());

    addFeaturesCheck.setEnabled(maintModeEnabledInInstaller);
    removeFeaturesCheck.setEnabled(maintModeEnabledInInstaller);
    repairInstallationCheck.setEnabled(maintModeEnabledInInstaller);
    uninstallProductCheck.setEnabled(maintModeEnabledInInstaller);

    // The WOW64 checks are set from the installer, and the selection change alone does not reach
    // actionPerformed, so no dirty flags are set.
    wow64InstallCheck.setSelected(getInstaller().isEnableWOW64Install());
    wow64UninstallCheck.setSelected(getInstaller().isEnableWOW64Uninstall());
    wow64ServicesCheck.setSelected(getInstaller().isEnableWOW64Services());

    // When rollback is off, the host's rollback options are also disabled. When it is on, the host
    // is left as it is; only the rollback check's own handler enables the options.
    if (getInstaller().isRollbackEnabledProject()) {
      rollbackCheck.setSelected(true);
    } else {
      rollbackCheck.setSelected(false);
      ((DesignerFrame) super.designerHost).disableRollbackOptions();
    }

    // The instance controls depend on both maintenance support and the instance management flag,
    // so they are refreshed after the maintenance checks are set.
    refreshInstanceControls(getInstaller());

    refreshTagControls(getInstaller());

    // Lowered only after all control updates, so the combo events fired inside
    // refreshInstanceControls are ignored.
    updatingControls = false;
  }

  /**
   * Sets the instance controls from the model. The enable check can be used only while maintenance
   * support is on, and it shows the stored management flag either way. The radios are enabled only
   * when that flag is set. A radio shows as selected only when maintenance support is on, so with
   * it off none is selected whatever the stored type.
   */
  private void refreshInstanceControls(Installer installer) {
    InstanceDefinition instanceDefinition = installer.getInstanceDefinition();
    // Four cases from the two flags. Maintenance support decides whether the check can be used,
    // and the instance management flag decides whether it is ticked.
    if (installer.getMaintModeConfigs().isMaintModeSupportEnabled() && instanceDefinition.isEnableInstanceManagement()) {
      enableInstanceManagementCheck.setEnabled(true);
      enableInstanceManagementCheck.setSelected(true);
    } else if (installer.getMaintModeConfigs().isMaintModeSupportEnabled() && !instanceDefinition.isEnableInstanceManagement()) {
      enableInstanceManagementCheck.setEnabled(true);
      enableInstanceManagementCheck.setSelected(false);
    } else if (!installer.getMaintModeConfigs().isMaintModeSupportEnabled() && instanceDefinition.isEnableInstanceManagement()) {
      enableInstanceManagementCheck.setEnabled(false);
      enableInstanceManagementCheck.setSelected(true);
    } else {
      enableInstanceManagementCheck.setEnabled(false);
      enableInstanceManagementCheck.setSelected(false);
    }

    // The check was just set from the same flag, so in practice this follows the stored instance
    // management flag. The count field starts disabled here, and the type branches below may
    // enable it.
    if (instanceDefinition.isEnableInstanceManagement() && enableInstanceManagementCheck.isSelected()) {
      singleInstancesRadio.setEnabled(true);
      multipleInstancesRadio.setEnabled(true);
      restrictInstancesRadio.setEnabled(true);
      maxInstancesField.setEnabled(false);

    } else {
      singleInstancesRadio.setEnabled(false);
      multipleInstancesRadio.setEnabled(false);
      restrictInstancesRadio.setEnabled(false);
      maxInstancesField.setEnabled(false);
    }

    // Type 1 example with maintenance on: the single radio is selected, the restrict radio is not,
    // so the field stays disabled, and a stored count of -1 shows as "0".
    if (instanceDefinition.getInstanceType() == 1) {
      singleInstancesRadio.setSelected(installer.getMaintModeConfigs().isMaintModeSupportEnabled());
      multipleInstancesRadio.setSelected(false);
      restrictInstancesRadio.setSelected(false);
      maxInstancesField.setEnabled(restrictInstancesRadio.isSelected());
      int numInstances = instanceDefinition.getNumInstances();
      if (numInstances == -1) {
        maxInstancesField.setText("" + 0);
      } else {
        maxInstancesField.setText("" + numInstances);
      }
    } else if (instanceDefinition.getInstanceType() == 2) {
      singleInstancesRadio.setSelected(false);
      multipleInstancesRadio.setSelected(installer.getMaintModeConfigs().isMaintModeSupportEnabled());
      restrictInstancesRadio.setSelected(false);
      maxInstancesField.setEnabled(restrictInstancesRadio.isSelected());
      int numInstances = instanceDefinition.getNumInstances();
      if (numInstances == -1) {
        maxInstancesField.setText("" + 0);
      } else {
        maxInstancesField.setText("" + numInstances);
      }

    } else if (instanceDefinition.getInstanceType() == 3) {
      singleInstancesRadio.setSelected(false);
      multipleInstancesRadio.setSelected(false);
      // Only the restricted type can enable the count field, and only when the restrict radio
      // ended up selected with maintenance support on.
      restrictInstancesRadio.setSelected(installer.getMaintModeConfigs().isMaintModeSupportEnabled());
      maxInstancesField.setEnabled(restrictInstancesRadio.isSelected() && installer.getMaintModeConfigs().isMaintModeSupportEnabled());
      if (instanceDefinition.getNumInstances() == -1) {
        maxInstancesField.setText("" + 0);
      } else {
        maxInstancesField.setText("" + instanceDefinition.getNumInstances());
      }
    }

    // Unrecognised stored values match no case and leave the combo's current selection unchanged;
    // the same holds for the version-part mapping below.
    int instanceDefinitionBy = getInstaller().getInstanceDefinition().getInstanceDefinitionBy();
    if (instanceDefinitionBy == 10) {
      instanceDefinitionByCombo.setSelectedIndex(0);
    } else if (instanceDefinitionBy == 11) {
      instanceDefinitionByCombo.setSelectedIndex(1);
    }

    int versionPartIdentifiesInstance = getInstaller().getInstanceDefinition().getVersionPartIdentifiesInstance();
    if (versionPartIdentifiesInstance == 20) {
      versionPartCombo.setSelectedIndex(0);
    } else if (versionPartIdentifiesInstance == 21) {
      versionPartCombo.setSelectedIndex(1);
    } else if (versionPartIdentifiesInstance == 22) {
      versionPartCombo.setSelectedIndex(2);
    } else if (versionPartIdentifiesInstance == 23) {
      versionPartCombo.setSelectedIndex(3);
    }

    // Both combos can be used only when instance management and maintenance support are both on.
    if (getInstaller().getInstanceDefinition().isEnableInstanceManagement() && getInstaller().getMaintModeConfigs().isMaintModeSupportEnabled()) {
      instanceDefinitionByCombo.setEnabled(true);
      versionPartCombo.setEnabled(true);
    } else {
      instanceDefinitionByCombo.setEnabled(false);
      versionPartCombo.setEnabled(false);
    }

    // This last check alone decides versionPartCombo: it is enabled exactly when the definition-by
    // combo shows index 1, whatever the earlier step set.
    if (instanceDefinitionByCombo.getSelectedIndex() == 1) {
      versionPartCombo.setEnabled(true);
    } else {
      versionPartCombo.setEnabled(false);
    }

  }

  //Passes the installer to the enclosing designer frame, if there is one.
  private void refreshParentFrame() {
    // Called after maintenance, feature, instance management and tag changes. WOW64, rollback,
    // radio and combo changes only mark the project dirty. If the enclosing frame is not a
    // DesignerFrame, nothing happens.
    Frame f = FrameUtil.getFrame(this);
    if (f instanceof DesignerFrame) {
      ((DesignerFrame) f).refreshInstaller(getInstaller(), false);
    }
  }
}
