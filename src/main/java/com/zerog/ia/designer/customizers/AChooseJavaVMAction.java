/*
 * Edits a choose-Java-VM install panel action bean in the designer. It has a title field, a prompt
 * field, three option checkboxes and an HTML hint label. The constructor creates the components,
 * places them row by row, then registers this object as their listener. setup calls the superclass
 * setup, then copies the bean's title, header and three flags into the controls. Text commits and
 * checkbox clicks write single properties back through setBeanProperty.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseJavaVMAction;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.DesignerCheckBox;
import unnamed.DesignerColors;
import unnamed.DesignerFonts;
import unnamed.DesignerLabel;
import unnamed.DesignerTextField;
import unnamed.PanelStyler;
import unnamed.TextCommitEvent;
import unnamed.TextCommitListener;

public class AChooseJavaVMAction extends InstallPanelActionDashboard implements ActionListener, TextCommitListener {
  private DesignerLabel titleLabel;

  private DesignerLabel promptLabel;

  private DesignerTextField titleField;

  private DesignerTextField headerField;

  private DesignerCheckBox offerInstallVMCheckBox;

  private DesignerCheckBox searchOtherLocationsCheckBox;

  private DesignerCheckBox specificExeCheckBox;

  private ChooseJavaVMAction action;

  private DesignerLabel hintLabel;

  public AChooseJavaVMAction() {
    super(ChooseJavaVMAction.CUSTOMIZER_NAME);
    setFont(DesignerFonts.DEFAULT_FONT);
    // The order matters: createPanels and updateState use the components that addTabs creates.
    addTabs();
    createPanels();
    updateState();
    PanelStyler.apply(super.panel);
  }

  /**
   * Only creates and labels the components; placing them happens in createPanels.
   */
  private void addTabs() {
    this.titleLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.title"));
    this.titleField = new DesignerTextField(35);
    this.promptLabel = new DesignerLabel(IAResourceBundle.getValue("Designer.Customizer.prompt"));
    this.headerField = new DesignerTextField(35);
    this.offerInstallVMCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.offerInstallVMoption"));
    this.searchOtherLocationsCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.allowSearchInOtherLocations"));
    this.specificExeCheckBox = new DesignerCheckBox(IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.allowChooseSpecificExe"));
    // Wrapping the text in html tags makes the label render it as HTML, which lets long hint text
    // wrap.
    this.hintLabel = new DesignerLabel("<html>" + IAResourceBundle.getValue("Designer.Customizer.AChooseJavaVMAction.hint") + "</html>");
  }

  /**
   * The row counter goes up after each line, so the title pair, the prompt pair, the three
   * checkboxes and the hint are stacked in that order.
   */
  public void createPanels() {
    int row = 0;
    super.panel.addComponent(this.titleLabel, 0, row, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0D, 0.0D);
    super.panel.addComponent(this.titleField, 1, row, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.promptLabel, 0, row, 1, 1, 0, new Insets(5, 10, 0, 0), 17, 0.0D, 0.0D);
    super.panel.addComponent(this.headerField, 1, row, 0, 1, 2, new Insets(5, 5, 0, 10), 17, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.offerInstallVMCheckBox, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.searchOtherLocationsCheckBox, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 18, 1.0D, 0.0D);
    row++;
    super.panel.addComponent(this.specificExeCheckBox, 0, row, 0, 1, 2, new Insets(5, 10, 0, 10), 18, 1.0D, 0.0D);
    row++;
    // The hint is the last component added, below all the checkboxes.
    super.panel.addComponent(this.hintLabel, 0, row, 0, 1, 2, new Insets(10, 10, 0, 10), 18, 1.0D, 1.0D);
  }

  /**
   * Only registers listeners, despite the name; it changes no state and must run after addTabs.
   */
  private void updateState() {
    this.titleField.addTextCommitListener(this);
    this.headerField.addTextCommitListener(this);
    this.offerInstallVMCheckBox.addActionListener(this);
    this.searchOtherLocationsCheckBox.addActionListener(this);
    this.specificExeCheckBox.addActionListener(this);
  }

  public void handleEvent(TextCommitEvent event) {
    Component source = (Component)event.getSource();
    if (source == this.titleField) {
      // Only a title commit resets the color and refreshes the tree; a header commit just stores
      // the text.
      setBeanProperty(this.bean, "title", null, this.titleField.getText());
      this.titleField.setForeground(DesignerColors.getNormalTextColor());
      refreshTree();
    } else if (source == this.headerField) {
      setBeanProperty(this.bean, "header", null, this.headerField.getText());
    }
  }

  public void actionPerformed(ActionEvent event) {
    Component source = (Component)event.getSource();
    // Each checkbox maps to one boolean property, which takes the box's current selection;
    // clicking one leaves the others' properties unchanged.
    if (source == this.offerInstallVMCheckBox)
      setBeanProperty(getBean(), "userHasVMChoice", null, new Boolean(this.offerInstallVMCheckBox.isSelected()));
    if (source == this.searchOtherLocationsCheckBox)
      setBeanProperty(getBean(), "allowSearchInOtherLocations", null, new Boolean(this.searchOtherLocationsCheckBox.isSelected()));
    if (source == this.specificExeCheckBox)
      setBeanProperty(getBean(), "allowChooseSpecificExe", null, new Boolean(this.specificExeCheckBox.isSelected()));
  }

  public void setup() {
    // The superclass setup runs first, before this class reads the bean.
    super.setup();
    // The bean must be a ChooseJavaVMAction, or the cast throws ClassCastException.
    this.action = (ChooseJavaVMAction)getBean();
    // A blank title shows the default title in the placeholder color.
    String title = this.action.getTitle();
    if (title == null || title.trim().equals("")) {
      this.titleField.setText(InstallPanelAction.DEFAULT_TITLE);
      this.titleField.setForeground(DesignerColors.getPlaceholderTextColor());
    } else {
      this.titleField.setText(title);
      this.titleField.setForeground(DesignerColors.getNormalTextColor());
    }
    // Unlike the title, the header gets no default text or placeholder color.
    this.headerField.setText(this.action.getHeader());
    this.offerInstallVMCheckBox.setSelected(this.action.getUserHasVMChoice());
    this.searchOtherLocationsCheckBox.setSelected(this.action.getAllowSearchInOtherLocations());
    this.specificExeCheckBox.setSelected(this.action.getAllowChooseSpecificExe());
  }
}
