/*
 * Customizes the designer panel for an action that lets the end user pick install sets, product
 * features, or both. Three radio buttons in one ButtonGroup select the mode, and actionPerformed
 * writes it to the action as three boolean properties: customize, bundlesOnly and installSetsOnly.
 * setup reads those flags back to select a radio and enable the matching controls. Two titled
 * sub-panels hold the install-sets title and the features title, which handleFocusGained stores on
 * the edited object. The configure button opens a dialog that edits the installer's custom install
 * set, cached in customInstallSet and re-read from the installer by refresh2; widgets are built
 * once, while setup may run many times.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.ConstraintPanel;
import unnamed.DesignerFonts;
import unnamed.FieldFocusEvent;
import unnamed.FieldFocusListener;
import unnamed.GridBagPanel;
import unnamed.InputField;
import unnamed.ModalDialog;
import unnamed.PanelBorder;
import unnamed.PanelStyler;
import unnamed.RadioButton;
import unnamed.SizedButton;
import unnamed.TextColors;
import unnamed.TextLabel;
import unnamed.WindowUtil;

public class AChooseInstallSetAction extends InstallPanelActionDashboard
  implements ActionListener, FieldFocusListener
{
  private TextLabel selectPanelLabel;
  private TextLabel bundlesTitleLabel;
  private TextLabel titleLabel;
  private InputField bundlesField;
  private InputField titleField;
  private RadioButton chooseCustomizeRadio;
  private RadioButton bundlesOnlyRadio;
  private RadioButton installSetsOnlyRadio;
  private SizedButton configureButton;
  private ButtonGroup buttonGroup;
  private InstallSet customInstallSet;
  private ChooseInstallSetAction chooseInstallSetAction;
  private ConstraintPanel featuresPanel;
  private ConstraintPanel installSetsPanel;
  /**
   * Makes setup capture the installer's custom install set only on its first call.
   */
  private boolean initialized = false;

  public AChooseInstallSetAction()
  {
    super(ChooseInstallSetAction.customizerKey);

    setFont(DesignerFonts.normalFont);

    // Widgets are built, laid out and wired once here; their values come later from setup.
    createPanels();
    layoutPanel();
    addListeners();
    PanelStyler.applyStyle(this.panel);
  }

  private void createPanels()
  {
    this.buttonGroup = new ButtonGroup();

    this.selectPanelLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.selectPanelDisplay"));

    this.bundlesTitleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.bundlesField = new InputField(15);

    this.titleLabel = new TextLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.titleField = new InputField(15);

    this.installSetsOnlyRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSetsOnly"));
    this.installSetsOnlyRadio.setSelected(true);
    this.chooseCustomizeRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSetChooseProductDisplay"));
    this.bundlesOnlyRadio = new RadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseProductFeaturesOnly"));

    this.buttonGroup.add(this.installSetsOnlyRadio);
    this.buttonGroup.add(this.chooseCustomizeRadio);
    this.buttonGroup.add(this.bundlesOnlyRadio);

    this.configureButton = new SizedButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.configureCustomInstallset"));

    this.installSetsPanel = new ConstraintPanel();
    this.installSetsPanel.setBackground(getBackground());
    // Titled border whose text has a trailing space, left-justified on the top edge (TitledBorder
    // LEFT and TOP).
    this.installSetsPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), new StringBuffer().append(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSets")).append(" ").toString(), 1, 2, DesignerFonts.titleFont));

    layoutInstallSetsPanel();

    this.featuresPanel = new ConstraintPanel();
    this.featuresPanel.setBackground(getBackground());
    this.featuresPanel.setBorder(BorderFactory.createTitledBorder(new PanelBorder(), new StringBuffer().append(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseProductFeatures")).append(" ").toString(), 1, 2, DesignerFonts.titleFont));

    layoutFeaturesPanel();
  }

  private void layoutFeaturesPanel()
  {
    this.featuresPanel.addConstrained(this.bundlesTitleLabel, 0, 0, 1, 1, 0, new Insets(10, 5, 0, 0), 18, 2.0D, 1.0D);
    this.featuresPanel.addConstrained(this.bundlesField, 0, 0, 0, 1, 2, new Insets(10, 50, 0, 5), 18, 10.0D, 0.0D);
  }

  private void layoutInstallSetsPanel()
  {
    this.installSetsPanel.addConstrained(this.titleLabel, 0, 0, 1, 2, 0, new Insets(10, 5, 0, 0), 18, 1.0D, 0.0D);
    this.installSetsPanel.addConstrained(this.titleField, 0, 1, 0, 1, 2, new Insets(10, 50, 0, 5), 18, 10.0D, 0.0D);
    this.installSetsPanel.addConstrained(this.configureButton, 0, 2, 1, 1, 0, new Insets(10, 50, 0, 5), 17, 10.0D, 2.0D);
  }

  public void layoutPanel() {
    int i = 0;
    // Rows 0 to 3 stack the prompt label and the three mode radios; row 4 holds both sub-panels
    // side by side.
    this.panel.addConstrained(this.selectPanelLabel, 0, i, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0.0D, 0.5D);
    i++;

    this.panel.addConstrained(this.installSetsOnlyRadio, 0, i, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    i++;

    this.panel.addConstrained(this.chooseCustomizeRadio, 0, i, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    i++;

    this.panel.addConstrained(this.bundlesOnlyRadio, 0, i, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    i++;

    this.panel.addConstrained(this.installSetsPanel, 0, i, 1, 1, 1, new Insets(3, 5, 0, 10), 18, 1.0D, 1.0D);
    this.panel.addConstrained(this.featuresPanel, 1, i, 1, 1, 1, new Insets(3, 5, 0, 10), 18, 2.0D, 1.0D);
    i++;
  }

  private void addListeners()
  {
    this.bundlesField.addFieldFocusListener(this);
    this.titleField.addFieldFocusListener(this);
    this.chooseCustomizeRadio.addActionListener(this);
    this.bundlesOnlyRadio.addActionListener(this);
    this.installSetsOnlyRadio.addActionListener(this);
    this.configureButton.addActionListener(this);
  }

  /**
   * Either title field stores its current text on the edited object as "bundlesTitle" or "title"
   * and drops the placeholder colour; any other source only refreshes the tree.
   */
  public void handleFocusGained(FieldFocusEvent paramFieldFocusEvent) {
    Component localComponent = (Component)paramFieldFocusEvent.getSource();

    if (localComponent == this.bundlesField) {
      setPropertyValue(this.editedObject, "bundlesTitle", null, this.bundlesField.getText());
      this.bundlesField.setForeground(TextColors.normalTextColor());
    } else if (localComponent == this.titleField) {
      setPropertyValue(this.editedObject, "title", null, this.titleField.getText());
      this.titleField.setForeground(TextColors.normalTextColor());
    }

    refreshTree();
  }

  public void actionPerformed(ActionEvent paramActionEvent) {
    Component localComponent = (Component)paramActionEvent.getSource();

    // Each radio writes all three flags, so no stale flag survives a mode change. Install sets
    // only gives customize=false, bundlesOnly=false, installSetsOnly=true (the clicked radio is
    // selected); choose-and-customize gives true, false, false; features only gives true, true,
    // false. setup then re-reads the flags to set the radios and enabled states.
    if (localComponent == this.installSetsOnlyRadio) {
      setPropertyValue(getAction(), "customize", null, new Boolean(false));
      setPropertyValue(getAction(), "bundlesOnly", null, new Boolean(false));
      setPropertyValue(getAction(), "installSetsOnly", null, new Boolean(this.installSetsOnlyRadio.isSelected()));
      refresh2();
      refreshTree();
      setup();
    } else if (localComponent == this.chooseCustomizeRadio) {
      setPropertyValue(getAction(), "customize", null, new Boolean(true));
      setPropertyValue(getAction(), "bundlesOnly", null, new Boolean(false));
      setPropertyValue(getAction(), "installSetsOnly", null, new Boolean(false));
      refresh2();
      refreshTree();
      setup();
    } else if (localComponent == this.bundlesOnlyRadio) {
      setPropertyValue(getAction(), "customize", null, new Boolean(true));
      setPropertyValue(getAction(), "bundlesOnly", null, new Boolean(true));
      setPropertyValue(getAction(), "installSetsOnly", null, new Boolean(false));
      refresh2();
      refreshTree();
      setup();
    } else if (localComponent == this.configureButton) {
      // The dialog edits the installer's custom install set, and refresh2 re-reads it from the
      // installer afterwards.
      showCustomInstallSetDialog();
      refresh2();
    }
  }

  public void showCustomInstallSetDialog()
  {
    ModalDialog localModalDialog = new ModalDialog(WindowUtil.parentFrame(this), true);

    GridBagPanel localGridBagPanel = new GridBagPanel();

    SizedButton localSizedButton = new SizedButton(IAResourceBundle.getValue("Designer.Customizer.ok"), new String[] { IAResourceBundle.getValue("Designer.Customizer.ok"), IAResourceBundle.getValue("Designer.Customizer.cancel") });

    InstallSetCust localInstallSetCust = new InstallSetCust(new StringBuffer().append(" ").append(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.customInstallset")).append(" ").toString(), IAResourceBundle.getValue("InstallSet.custom.ImagePath"), IAResourceBundle.getValue("InstallSet.custom.ImageName"));

    // The dialog edits the cached customInstallSet object itself, not a copy made here.
    localInstallSetCust.setObject(this.customInstallSet);

    localSizedButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent paramAnonymousActionEvent) {
        localModalDialog.setVisible(false);
        localModalDialog.dispose();

        // After the dialog closes, the installer's custom install set is replaced only if it is no
        // longer the same object as the cached one. The tree, the controls and the features panel
        // are then refreshed.
        if (AChooseInstallSetAction.this.getInstaller().getCustomInstallSet() != AChooseInstallSetAction.getInstallSet(AChooseInstallSetAction.this)) {
          AChooseInstallSetAction.this.getInstaller().setCustomInstallSet(AChooseInstallSetAction.getInstallSet(AChooseInstallSetAction.this));
        }

        AChooseInstallSetAction.this.refreshTree();
        AChooseInstallSetAction.this.setup();
        AChooseInstallSetAction.refreshFromAction(AChooseInstallSetAction.this);
      }
    });
    localGridBagPanel.addConstrained(localInstallSetCust, 0, 0, 0, 1, 1, new Insets(5, 10, 0, 10), 18, 1.0D, 1.0D);
    localGridBagPanel.addConstrained(localSizedButton, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), 14, 1.0D, 0.0D);

    localGridBagPanel.setBackground(localInstallSetCust.getBackground());
    localModalDialog.getContentPane().setBackground(localInstallSetCust.getBackground());
    localModalDialog.getContentPane().add(localGridBagPanel);

    localModalDialog.pack();
    // pack() runs first, then the dialog gets a fixed 575 by 350 size that cannot be resized.
    localModalDialog.setSize(575, 350);
    localModalDialog.setResizable(false);
    localModalDialog.setVisible(true);
  }

  public void setup()
  {
    super.setup();

    // The edited action must be a ChooseInstallSetAction or this cast throws ClassCastException.
    this.chooseInstallSetAction = ((ChooseInstallSetAction)getAction());

    // Only the first call caches the installer's custom install set; refresh2 below re-reads it on
    // every call anyway.
    if (!this.initialized) {
      this.initialized = true;
      this.customInstallSet = this.chooseInstallSetAction.getInstaller().getCustomInstallSet();
    }

    refresh2();

    boolean bool1 = this.chooseInstallSetAction.getCustomize();
    boolean bool2 = this.chooseInstallSetAction.getBundlesOnly();
    boolean bool3 = this.chooseInstallSetAction.isInstallSetsOnly();

    // Order matters because the radios share a ButtonGroup and the last one selected wins. In
    // features-only mode, customize and bundlesOnly are both true, so chooseCustomizeRadio is
    // selected first and then replaced by bundlesOnlyRadio.
    this.chooseCustomizeRadio.setSelected(bool1);
    this.bundlesOnlyRadio.setSelected(bool2);
    this.installSetsOnlyRadio.setSelected(bool3);

    // Enabling follows the selected radio: title controls in customize or install-sets-only mode,
    // and the configure button and features title in customize or features-only mode. For example,
    // features only disables the title label and field and enables the other three.
    this.titleLabel.setEnabled((this.chooseCustomizeRadio.isSelected()) || (this.installSetsOnlyRadio.isSelected()));
    this.titleField.setEnabled((this.chooseCustomizeRadio.isSelected()) || (this.installSetsOnlyRadio.isSelected()));

    this.configureButton.setEnabled((this.chooseCustomizeRadio.isSelected()) || (this.bundlesOnlyRadio.isSelected()));
    this.bundlesTitleLabel.setEnabled((this.chooseCustomizeRadio.isSelected()) || (this.bundlesOnlyRadio.isSelected()));
    this.bundlesField.setEnabled((this.chooseCustomizeRadio.isSelected()) || (this.bundlesOnlyRadio.isSelected()));

    String str1 = this.chooseInstallSetAction.getBundlesTitle();

    // A null or blank title shows InstallPanelAction.defaultTitleText in the default colour as a
    // placeholder; a real title uses the normal colour.
    if ((str1 == null) || (str1.trim().equals(""))) {
      this.bundlesField.setText(InstallPanelAction.defaultTitleText);
      this.bundlesField.setForeground(TextColors.defaultTextColor());
    } else {
      this.bundlesField.setText(str1);
      this.bundlesField.setForeground(TextColors.normalTextColor());
    }

    String str2 = this.chooseInstallSetAction.getTitle();

    if ((str2 == null) || (str2.trim().equals(""))) {
      this.titleField.setText(InstallPanelAction.defaultTitleText);
      this.titleField.setForeground(TextColors.defaultTextColor());
    } else {
      this.titleField.setText(str2);
      this.titleField.setForeground(TextColors.normalTextColor());
    }
  }

  private void refresh2()
  {
    // Re-reads the custom install set from the installer, then re-validates and repaints the
    // features panel so its layout reflects any change.
    this.customInstallSet = getInstaller().getCustomInstallSet();
    this.featuresPanel.invalidate();
    this.featuresPanel.validate();
    this.featuresPanel.repaint();
  }

  /**
   * Property-change events are ignored; the panel reloads its values in setup().
   */
  public void propertyChange(PropertyChangeEvent paramPropertyChangeEvent)
  {
  }

  // Accessors used by the dialog's OK button listener.
  public static InstallSet getInstallSet(AChooseInstallSetAction paramAChooseInstallSetAction)
  {
    return paramAChooseInstallSetAction.customInstallSet;
  }

  public static void refreshFromAction(AChooseInstallSetAction paramAChooseInstallSetAction)
  {
    // Gives static access to the private refresh2 of the given customizer.
    paramAChooseInstallSetAction.refresh2();
  }
}
