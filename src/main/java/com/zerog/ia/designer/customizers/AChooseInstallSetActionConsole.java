/*
 * Edits a console choose-install-set action bean in the designer, using three radio buttons and
 * two title fields. The constructor builds the components, lays them out, then registers this
 * object as their listener. setup copies the bean's customize, bundlesOnly and installSetsOnly
 * flags and its two titles into the controls. A radio click writes all three flags back together,
 * refreshes the tree, then calls setup again so the radios and enabled fields match the bean. A
 * committed title is written to the bean's title or bundlesTitle property.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseInstallSetActionConsole;
import com.zerog.ia.installer.actions.InstallConsoleAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import unnamed.DesignerBorder;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerRadioButton;
import unnamed.DesignerTextField;
import unnamed.GridBagPanel;
import unnamed.PanelStyler;
import unnamed.TextCommitEvent;
import unnamed.TextCommitListener;

public class AChooseInstallSetActionConsole extends ActionDashboard implements ActionListener, TextCommitListener {
  private DesignerLabel bundlesTitleLabel;

  private DesignerLabel installSetsTitleLabel;

  private DesignerTextField installSetsTitleField;

  private DesignerTextField bundlesTitleField;

  private PropertyChangeSupport propertyChangeSupport = null;

  /**
   * Set from the bean on each setup call and null before the first one; the event handlers use
   * getBean() or bean instead.
   */
  private ChooseInstallSetActionConsole action;

  private DesignerRadioButton customizeRadio;

  private DesignerRadioButton bundlesOnlyRadio;

  private DesignerRadioButton installSetsOnlyRadio;

  private ButtonGroup buttonGroup;

  private DesignerLabel selectPanelLabel;

  private GridBagPanel bundlesPanel;

  private GridBagPanel installSetsPanel;

  public AChooseInstallSetActionConsole() {
    // Uses the customizer name declared by the console action class.
    this(ChooseInstallSetActionConsole.CUSTOMIZER_NAME);
  }

  public AChooseInstallSetActionConsole(String name) {
    super(name);
    setFont(DesignerFonts.DEFAULT_FONT);
    // The order matters: layout and listener registration read the fields created here, and would
    // throw NullPointerException if run first.
    initComponents();
    layoutMainPanel();
    addListeners();
    PanelStyler.apply(super.panel);
  }

  private void layoutBundlesPanel() {
    // layoutInstallSetsPanel uses the same placement, so the two bordered panels look alike.
    this.bundlesPanel.addComponent(this.bundlesTitleLabel, 0, 0, 1, 1, 0, new Insets(10, 5, 0, 0), 18, 2.0D, 1.0D);
    this.bundlesPanel.addComponent(this.bundlesTitleField, 0, 0, 0, 1, 2, new Insets(10, 50, 0, 5), 18, 10.0D, 0.0D);
  }

  private void layoutInstallSetsPanel() {
    this.installSetsPanel.addComponent(this.installSetsTitleLabel, 0, 0, 1, 1, 0, new Insets(10, 5, 0, 0), 18, 2.0D, 1.0D);
    this.installSetsPanel.addComponent(this.installSetsTitleField, 0, 0, 0, 1, 2, new Insets(10, 50, 0, 5), 18, 10.0D, 0.0D);
  }

  private void layoutMainPanel() {
    int row = 0;
    super.panel.addComponent(this.selectPanelLabel, 0, row, 1, 1, 0, new Insets(3, 10, 0, 0), 17, 0.0D, 0.15D);
    row++;
    super.panel.addComponent(this.installSetsOnlyRadio, 0, row, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.customizeRadio, 0, row, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.bundlesOnlyRadio, 0, row, 0, 1, 2, new Insets(0, 10, 0, 0), 17, 1.0D, 0.0D);
    row++;
    // Both bordered panels go on the same row, one in each column, so they appear side by side
    // below the three radios.
    super.panel.addComponent(this.installSetsPanel, 0, row, 1, 1, 1, new Insets(3, 5, 0, 10), 18, 1.0D, 1.0D);
    super.panel.addComponent(this.bundlesPanel, 1, row, 1, 1, 1, new Insets(3, 5, 0, 10), 18, 2.0D, 1.0D);
    row++;
  }

  private void addListeners() {
    this.installSetsTitleField.addTextCommitListener(this);
    this.bundlesTitleField.addTextCommitListener(this);
    this.customizeRadio.addActionListener(this);
    this.bundlesOnlyRadio.addActionListener(this);
    this.installSetsOnlyRadio.addActionListener(this);
  }

  private void initComponents() {
    this.buttonGroup = new ButtonGroup();
    this.selectPanelLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.selectPanelDisplay"));
    this.bundlesTitleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.installSetsTitleField = new DesignerTextField(15);
    this.installSetsTitleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.bundlesTitleField = new DesignerTextField(15);
    this.installSetsOnlyRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSetsOnly"));
    // Initial choice, shown until setup reads the bean's own flags.
    this.installSetsOnlyRadio.setSelected(true);
    this.customizeRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSetChooseProductDisplay"));
    this.bundlesOnlyRadio = new DesignerRadioButton(IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseProductFeaturesOnly"));
    // Grouping makes the radios exclusive: selecting one clears the others, and setSelected(false)
    // on the selected one is ignored.
    this.buttonGroup.add(this.installSetsOnlyRadio);
    this.buttonGroup.add(this.customizeRadio);
    this.buttonGroup.add(this.bundlesOnlyRadio);
    this.installSetsPanel = new GridBagPanel();
    this.installSetsPanel.setBackground(getBackground());
    this.installSetsPanel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseInstallSets") + " ", 1, 2, DesignerFonts.TITLE_FONT));
    // Must run after installSetsPanel is created, because the layout adds components to it.
    layoutInstallSetsPanel();
    this.bundlesPanel = new GridBagPanel();
    this.bundlesPanel.setBackground(getBackground());
    this.bundlesPanel.setBorder(BorderFactory.createTitledBorder(new DesignerBorder(), IAResourceBundle.getValue("Designer.Customizer.ChooseInstallSetAction.chooseProductFeatures") + " ", 1, 2, DesignerFonts.TITLE_FONT));
    layoutBundlesPanel();
  }

  public void setup() {
    // The bean must be a ChooseInstallSetActionConsole, or the cast throws ClassCastException.
    this.action = (ChooseInstallSetActionConsole)getBean();
    boolean customize = this.action.getCustomize();
    boolean bundlesOnly = this.action.getBundlesOnly();
    boolean installSetsOnly = this.action.isInstallSetsOnly();
    // Because of the button group, a later true wins over an earlier one. For example, the flags
    // true, true, false select customize, then bundlesOnly, which clears customize, and the final
    // false is ignored. If all three flags are false, the radio that was already selected stays
    // selected.
    this.customizeRadio.setSelected(customize);
    this.bundlesOnlyRadio.setSelected(bundlesOnly);
    this.installSetsOnlyRadio.setSelected(installSetsOnly);
    // Enabling is based on the radios' final state, not on the raw flags. In the true, true, false
    // case, customize is true but its radio is clear, so the install-set title is disabled and the
    // bundles title is enabled.
    this.installSetsTitleLabel.setEnabled(this.customizeRadio.isSelected() || this.installSetsOnlyRadio.isSelected());
    this.installSetsTitleField.setEnabled(this.customizeRadio.isSelected() || this.installSetsOnlyRadio.isSelected());
    this.bundlesTitleLabel.setEnabled(this.customizeRadio.isSelected() || this.bundlesOnlyRadio.isSelected());
    this.bundlesTitleField.setEnabled(this.customizeRadio.isSelected() || this.bundlesOnlyRadio.isSelected());
    // A blank title shows the default title in the placeholder color.
    String title = this.action.getTitle();
    if (title == null || title.trim().equals("")) {
      this.installSetsTitleField.setText(InstallConsoleAction.DEFAULT_TITLE);
      this.installSetsTitleField.setForeground(DesignerColors.getPlaceholderTextColor());
    } else {
      this.installSetsTitleField.setText(title);
      this.installSetsTitleField.setForeground(DesignerColors.getNormalTextColor());
    }
    title = this.action.getBundlesTitle();
    // The bundles title follows the same blank rule on its own, so either field can show the
    // default while the other shows real text.
    if (title == null || title.trim().equals("")) {
      this.bundlesTitleField.setText(InstallConsoleAction.DEFAULT_TITLE);
      this.bundlesTitleField.setForeground(DesignerColors.getPlaceholderTextColor());
    } else {
      this.bundlesTitleField.setText(title);
      this.bundlesTitleField.setForeground(DesignerColors.getNormalTextColor());
    }
  }

  public void handleEvent(TextCommitEvent event) {
    Component source = (Component)event.getSource();
    if (source == this.installSetsTitleField) {
      // Stores the field text exactly as committed, so an untouched default title is saved as the
      // title; the color switch ends the placeholder look.
      setBeanProperty(super.bean, "title", null, this.installSetsTitleField.getText());
      this.installSetsTitleField.setForeground(DesignerColors.getNormalTextColor());
    } else if (source == this.bundlesTitleField) {
      setBeanProperty(super.bean, "bundlesTitle", null, this.bundlesTitleField.getText());
      this.bundlesTitleField.setForeground(DesignerColors.getNormalTextColor());
    }
    // Runs after a commit from either field.
    refreshTree();
  }

  public void actionPerformed(ActionEvent event) {
    Component source = (Component)event.getSource();
    // Each branch writes all three flags as one combination: install sets only is false, false,
    // true; customize is true, false, false; bundles only is true, true, false. Here
    // installSetsOnly takes the radio's state, which is selected after the click.
    if (source == this.installSetsOnlyRadio) {
      setBeanProperty(getBean(), "customize", null, new Boolean(false));
      setBeanProperty(getBean(), "bundlesOnly", null, new Boolean(false));
      setBeanProperty(getBean(), "installSetsOnly", null, new Boolean(this.installSetsOnlyRadio.isSelected()));
      refreshTree();
      // Reloads the controls from the bean, so the radios and enabled title fields follow the
      // flags just written.
      setup();
    } else if (source == this.customizeRadio) {
      setBeanProperty(getBean(), "customize", null, new Boolean(true));
      setBeanProperty(getBean(), "bundlesOnly", null, new Boolean(false));
      setBeanProperty(getBean(), "installSetsOnly", null, new Boolean(false));
      refreshTree();
      setup();
    } else if (source == this.bundlesOnlyRadio) {
      setBeanProperty(getBean(), "customize", null, new Boolean(true));
      setBeanProperty(getBean(), "bundlesOnly", null, new Boolean(true));
      setBeanProperty(getBean(), "installSetsOnly", null, new Boolean(false));
      refreshTree();
      setup();
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (this.propertyChangeSupport != null)
      this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (this.propertyChangeSupport != null)
      this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public void propertyChange(PropertyChangeEvent event) {}
}
